package ir.dorravo.session;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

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
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(SessionEndDetectorTask.class).addTag("metrix_session_end_detector").addTag("metrix")
                .addTag("SessionNumber: " + sessionFlow.sessionIdProvider.getSessionNumber())
                .setInitialDelay(sessionFlow.serverConfig.getConfig().getSessionEndThreshold().toMillis(), TimeUnit.MILLISECONDS);
        WorkManager.getInstance(sessionFlow.context).beginUniqueWork("metrix_session_end_detector", ExistingWorkPolicy.REPLACE, Collections.singletonList(request.build())).enqueue();
    }
}
