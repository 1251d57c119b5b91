/*
 * Stand-in for Jetpack Compose's growable vector: items added at its end.
 */
package h0;

import java.util.Arrays;

public final class e_2 {
    public Object[] a;
    public int b;

    public e_2(Object[] items) {
        a = items;
    }

    public void c(Object item) {
        if (b == a.length) {
            a = Arrays.copyOf(a, b * 2);
        }
        a[b++] = item;
    }
}
