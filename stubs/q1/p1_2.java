/*
 * Stand-in for Jetpack Compose's composition locals: the input mode manager, in touch mode (1) at
 * first.
 */
package q1;

import f0.o1_2;
import h1.c_2;

public final class p1_2 {
    public static final o1_2 k = new o1_2(new c_2(1));

    private p1_2() {}
}
