/*
 * Stand-in for Jetpack Compose's focus lambda (kind 3): requesting focus gives the node the active
 * focus state.
 */
package r;

import kotlin.jvm.functions.Function0;
import w0.b_2;
import w0.o_2;

public final class e0_2 implements Function0<Boolean> {
    public final int kind;
    public final b_2 node;

    public e0_2(int kind, b_2 node) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public Boolean invoke() {
        node.c0(o_2.Active);
        return true;
    }
}
