package ir.dorravo.session;

import k.p2_2;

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
        j4.k_2 workManager = j4.k_2.F(this.this$0.context);
        s4.b_2 cancelTask = new s4.b_2(workManager, "metrix_session_end_detector", true);
        ((p2_2) workManager.g).g(cancelTask);
    }
}
