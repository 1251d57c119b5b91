/*
 * Stand-in for Jetpack Compose's emit job of an interaction: it hands the interaction to its source,
 * then lets go of the completion handle that would have done so.
 */
package s;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DisposableHandle;

public class c0_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final u.g_2 source;
    public final u.e_2 interaction;
    public final DisposableHandle handle;

    public c0_2(u.g_2 source, u.e_2 interaction, DisposableHandle handle, Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.interaction = interaction;
        this.handle = handle;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new c0_2(source, interaction, handle, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((c0_2) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        source.b(interaction);
        if (handle != null) {
            handle.dispose();
        }
        return Unit.INSTANCE;
    }
}
