/*
 * Stand-in for Jetpack Compose's restart-flags helper: the flags pass through unchanged.
 */
package f0;

public final class u_2 {
    private u_2() {}

    public static int L(int flags) {
        return flags;
    }
}
