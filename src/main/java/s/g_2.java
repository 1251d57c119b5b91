/*
 * Coroutine body that creates the owner's u.c_2 once: when owner.A is still null, it launches an
 * a_2 coroutine in the owner's scope for the request p, if one exists, then stores the new object
 * in owner.A.
 */
package s;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class g_2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final j_2 owner;

    public g_2(j_2 owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new g_2(owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        g_2 coroutine = (g_2) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A is set even when p is null, so later runs find it set and do nothing.
        if (owner.A == null) {
            u.c_2 data = new u.c_2();
            u.g_2 request = owner.p;
            if (request != null) {

                BuildersKt.launch(owner.g0(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new a_2(request, data, null));
            }
            owner.A = data;
        }
        return Unit.INSTANCE;
    }
}
