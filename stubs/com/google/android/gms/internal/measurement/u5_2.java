/*
 * Stand-in for Jetpack Compose's size conversion (filed under this package by the build that shipped
 * it): an integer size, width and height in the high and low 32 bits, to a size of two packed floats.
 */
package com.google.android.gms.internal.measurement;

public final class u5_2 {
    private u5_2() {}

    public static long W(long size) {
        return ((long) Float.floatToRawIntBits((int) (size >> 32)) << 32)
                | (Float.floatToRawIntBits((int) size) & 0xffffffffL);
    }
}
