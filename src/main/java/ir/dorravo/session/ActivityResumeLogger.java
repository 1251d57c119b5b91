package ir.dorravo.session;

import ir.dorravo.internal.log.MetrixLogger;
import ir.dorravo.internal.log.Mlog;

public final class ActivityResumeLogger extends aa.h_2 implements z9.c_2 {
    public final SessionFlow this$0;

    public ActivityResumeLogger(SessionFlow $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((String) p1);
        return n9.o_2.a;
    }

    /**
     * trackActivity runs before logging, so the logged activity list already includes this resume.
     */
    public final void invoke(String activity) {
        f8.a_2.y(activity, "activity");
        this.this$0.trackActivity(activity);
        MetrixLogger metrixLogger = Mlog.INSTANCE;
        n9.i_2[] pairs = new n9.i_2[3];
        SessionFlow sessionFlow = this.this$0;
        pairs[0] = new n9.i_2("Session Id", sessionFlow.sessionIdProvider.sessionId);
        pairs[1] = new n9.i_2("Session Number", Integer.valueOf(sessionFlow.sessionIdProvider.getSessionNumber()));
        pairs[2] = new n9.i_2("Last Activity", o9.p_2.e1(sessionFlow.activities));
        metrixLogger.info("Session", "SessionFlow was updated due to activity resume", pairs);
        // onResume runs after logging, so the log shows the state as it was before onResume.
        SessionFlow.onResume(this.this$0);
    }
}
