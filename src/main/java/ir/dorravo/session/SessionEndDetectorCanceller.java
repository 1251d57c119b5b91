/*
 * Function1 that ignores its Boolean argument and cancels the unique WorkManager work named
 * metrix_session_end_detector, using the flow's context. That is the name
 * SessionEndDetectorScheduler enqueues under.
 */
package ir.dorravo.session;


public final class SessionEndDetectorCanceller extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SessionFlow sessionFlow;

    public SessionEndDetectorCanceller(SessionFlow sessionFlow) {
        super(1);
        this.sessionFlow = sessionFlow;
    }

    @Override
    public Object invoke(Object it) {
        invoke(((Boolean) it).booleanValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * If nothing is queued under that name, WorkManager's cancelUniqueWork has nothing to cancel.
     */
    public final void invoke(boolean it) {
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(this.sessionFlow.context);
        workManager.cancelUniqueWork("metrix_session_end_detector");
    }
}
