/*
 * Stand-in for Jetpack Compose's focus state.
 */
package w0;

public enum o_2 {
    Active, ActiveParent, Captured, Inactive;

    /** Whether the node itself has focus. */
    public boolean a() {
        return this == Active || this == Captured;
    }
}
