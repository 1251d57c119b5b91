package s;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;

/**
 * h0 returns false for this node.
 */
public final class d0_2 extends r0.n_2 {
    public u.g_2 n;
    public u.a_2 o;

    @Override
    public final boolean h0() {
        return false;
    }

    /**
     * Delivers an interaction for source. When m is set, delivery is launched asynchronously;
     * otherwise it goes straight to source.b.
     */
    public final void s0(u.g_2 source, u.e_2 interaction) {
        if (m) {
            ContextScope scope = (ContextScope) g0();
            Job.Key key = Job.Key;
            Job job = (Job) scope.getCoroutineContext().get(key);
            // The handler is registered only when the scope's context holds a job under Job.Key.
            // With no job, a null handle is passed on.
            DisposableHandle handle = job != null ? job.invokeOnCompletion(new r.l0_2(5, source, interaction)) : null;
            BuildersKt.launch(g0(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new c0_2(source, interaction, handle, null));
        } else {
            // When m is false nothing is launched, and the interaction is emitted synchronously on
            // the caller's thread.
            source.b(interaction);
        }
    }
}
