package ir.dorravo.session;

import ir.dorravo.internal.log.MetrixLogger;
import ir.dorravo.internal.log.Mlog;

public final class ActivityResumeLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SessionFlow this$0;

    public ActivityResumeLogger(SessionFlow $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((String) p1);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * trackActivity runs before logging, so the logged activity list already includes this resume.
     */
    public final void invoke(String activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        this.this$0.trackActivity(activity);
        MetrixLogger metrixLogger = Mlog.INSTANCE;
        kotlin.Pair[] pairs = new kotlin.Pair[3];
        SessionFlow sessionFlow = this.this$0;
        pairs[0] = new kotlin.Pair("Session Id", sessionFlow.sessionIdProvider.sessionId);
        pairs[1] = new kotlin.Pair("Session Number", Integer.valueOf(sessionFlow.sessionIdProvider.getSessionNumber()));
        pairs[2] = new kotlin.Pair("Last Activity", kotlin.collections.CollectionsKt.last(sessionFlow.activities));
        metrixLogger.info("Session", "SessionFlow was updated due to activity resume", pairs);
        // onResume runs after logging, so the log shows the state as it was before onResume.
        SessionFlow.onResume(this.this$0);
    }
}
