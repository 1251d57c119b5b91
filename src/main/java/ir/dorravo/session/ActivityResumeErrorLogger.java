package ir.dorravo.session;

import ir.dorravo.internal.log.MetrixLogger;
import ir.dorravo.internal.log.Mlog;

public final class ActivityResumeErrorLogger extends aa.h_2 implements z9.c_2 {
    public final SessionFlow this$0;

    public ActivityResumeErrorLogger(SessionFlow $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return n9.o_2.a;
    }

    /**
     * Logs the failure with the current session id and number, then still runs onResume so resume
     * handling continues after the error.
     */
    public final void invoke(Throwable e) {
        f8.a_2.y(e, "e");
        MetrixLogger metrixLogger = Mlog.INSTANCE;
        n9.i_2[] pairs = new n9.i_2[2];
        SessionFlow sessionFlow = this.this$0;
        pairs[0] = new n9.i_2("Session Id", sessionFlow.sessionIdProvider.sessionId);
        pairs[1] = new n9.i_2("Session Number", Integer.valueOf(sessionFlow.sessionIdProvider.getSessionNumber()));
        metrixLogger.error("Session", "Error trying to update session flow on activity resume", e, pairs);
        SessionFlow.onResume(this.this$0);
    }
}
