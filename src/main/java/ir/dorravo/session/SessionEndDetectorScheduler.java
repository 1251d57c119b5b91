package ir.dorravo.session;

import androidx.work.b0_2;
import androidx.work.t_2;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class SessionEndDetectorScheduler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SessionFlow this$0;

    public SessionEndDetectorScheduler(SessionFlow $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public Object invoke(Object p1) {
        invoke(((Boolean) p1).booleanValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The Boolean argument is ignored. The unique work name must match the one
     * SessionEndDetectorCanceller uses.
     */
    public final void invoke(boolean it) {
        SessionFlow sessionFlow = this.this$0;
        b0_2 request = new t_2(SessionEndDetectorTask.class).a("metrix_session_end_detector").a("metrix")
                .a(f8.a_2.z0(sessionFlow.sessionIdProvider.getSessionNumber(), "SessionNumber: "))
                .c(sessionFlow.serverConfig.getConfig().getSessionEndThreshold().toMillis(), TimeUnit.MILLISECONDS);
        j4.k_2.F(sessionFlow.context).D("metrix_session_end_detector", Collections.singletonList(request.b())).D();
    }
}
