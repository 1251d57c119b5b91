package ir.dorravo.session;


public final class SessionEndDetectorCanceller extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SessionFlow this$0;

    public SessionEndDetectorCanceller(SessionFlow $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public Object invoke(Object p1) {
        invoke(((Boolean) p1).booleanValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The argument is ignored. This name must stay equal to the one used by
     * SessionEndDetectorScheduler, or the scheduled task is never cancelled.
     */
    public final void invoke(boolean it) {
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(this.this$0.context);
        workManager.cancelUniqueWork("metrix_session_end_detector");
    }
}
