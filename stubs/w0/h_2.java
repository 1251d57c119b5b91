/*
 * Stand-in for Jetpack Compose's focus properties: whether the node can take focus.
 */
package w0;

public final class h_2 {
    public boolean canFocus = true;

    public void d(boolean canFocus) {
        this.canFocus = canFocus;
    }
}
