/*
 * Stand-in for Jetpack Compose's input mode manager: the current mode, as a state.
 */
package h1;

import f0.o1_2;

public final class c_2 implements b_2 {
    public final o1_2 a;

    public c_2(int mode) {
        a = new o1_2(new a_2(mode));
    }
}
