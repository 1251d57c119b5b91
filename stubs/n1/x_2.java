/*
 * Stand-in for Jetpack Compose's pinnable-container local; no list here pins its items.
 */
package n1;

import f0.o1_2;

public final class x_2 {
    public static final o1_2 a = new o1_2(null);

    private x_2() {}
}
