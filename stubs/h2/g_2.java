/*
 * Stand-in for Jetpack Compose's integer offset arithmetic: x in the high and y in the low 32 bits.
 */
package h2;

public final class g_2 {
    private g_2() {}

    public static long c(long a, long b) {
        return ((long) ((int) (a >> 32) + (int) (b >> 32)) << 32) | (((int) a + (int) b) & 0xffffffffL);
    }
}
