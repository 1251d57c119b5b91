/*
 * Function1 that ignores its Boolean argument and enqueues SessionEndDetectorTask once, delayed by
 * the session end threshold from the server config.
 */
package ir.dorravo.session;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class SessionEndDetectorScheduler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SessionFlow sessionFlow;

    public SessionEndDetectorScheduler(SessionFlow sessionFlow) {
        super(1);
        this.sessionFlow = sessionFlow;
    }

    @Override
    public Object invoke(Object it) {
        invoke(((Boolean) it).booleanValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(boolean it) {
        // One tag carries the current session number; for example, session 4 gives "SessionNumber:
        // 4". The threshold Duration is converted to milliseconds for the initial delay.
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(SessionEndDetectorTask.class).addTag("metrix_session_end_detector").addTag("metrix")
                .addTag("SessionNumber: " + sessionFlow.sessionIdProvider.getSessionNumber())
                .setInitialDelay(sessionFlow.serverConfig.getConfig().getSessionEndThreshold().toMillis(), TimeUnit.MILLISECONDS);
        // REPLACE under the unique name cancels any pending detector, so each call restarts the
        // countdown instead of queuing a second task.
        WorkManager.getInstance(sessionFlow.context).beginUniqueWork("metrix_session_end_detector", ExistingWorkPolicy.REPLACE, Collections.singletonList(request.build())).enqueue();
    }
}
