/*
 * Stand-in for Jetpack Compose's bring-into-view job of a focused node: no scrolling parent here
 * moves it, so the job ends at once.
 */
package s;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class e0_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final f0_2 node;

    public e0_2(f0_2 node, Continuation continuation) {
        super(2, continuation);
        this.node = node;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new e0_2(node, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((e0_2) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
