/*
 * Stand-in for Jetpack Compose's node helpers: a composition local's current value, read
 * observation, semantics invalidation, the focused-bounds notice and the pop of a node stack.
 */
package p1;

import f0.o1_2;
import h0.e_2;
import kotlin.jvm.functions.Function0;
import r0.n_2;
import s.u0_2;

public final class g_2 {
    private g_2() {}

    /** The local's current value; locals are app-wide values here. */
    public static Object h(n_2 node, o1_2 local) {
        return local.getValue();
    }

    /** Runs the block; nothing here re-runs it when what it read changes. */
    public static void o(n_2 node, Function0 block) {
        block.invoke();
    }

    /** There is no accessibility tree here to build again. */
    public static void m(n_2 node) {
    }

    /** Tells the observers under the key that the node's focused bounds changed. */
    public static void i(n_2 node, u0_2 key) {
        key.a.add(node);
    }

    /** The node on top of the stack, taken off it; null when there is none. */
    public static n_2 e(e_2 stack) {
        return stack == null || stack.b == 0 ? null : (n_2) stack.a[--stack.b];
    }
}
