/*
 * Stand-in for Jetpack Compose's focused-bounds observer node: its traverse key.
 */
package s;

public final class j0_2 {
    public static final u0_2 n = new u0_2();

    private j0_2() {}
}
