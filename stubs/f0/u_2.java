/*
 * Stand-in for Jetpack Compose's helpers: the restart flags pass through unchanged, and a rectangle
 * is made from an offset and a size (each two floats packed in a long, x or width in the high bits).
 */
package f0;

import x0.d_2;

public final class u_2 {
    private u_2() {}

    public static int L(int flags) {
        return flags;
    }

    public static d_2 e(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new d_2(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
}
