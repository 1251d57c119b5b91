package ir.dorravo.session;

import ir.dorravo.internal.log.MetrixLogger;
import ir.dorravo.internal.log.Mlog;

public final class ActivityDurationLogger extends aa.h_2 implements z9.c_2 {
    public final SessionFlow this$0;

    public ActivityDurationLogger(SessionFlow $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((String) p1);
        return n9.o_2.a;
    }

    /**
     * finishActivity runs first so the logged name and duration come from the updated activity
     * list.
     */
    public final void invoke(String activity) {
        f8.a_2.y(activity, "activity");
        this.this$0.finishActivity(activity);
        MetrixLogger metrixLogger = Mlog.INSTANCE;
        n9.i_2[] pairs = new n9.i_2[4];
        SessionFlow sessionFlow = this.this$0;
        pairs[0] = new n9.i_2("Session Id", sessionFlow.sessionIdProvider.sessionId);
        pairs[1] = new n9.i_2("Session Number", Integer.valueOf(sessionFlow.sessionIdProvider.getSessionNumber()));
        // The cast assumes the activity list holds SessionActivity entries.
        pairs[2] = new n9.i_2("Activity", ((SessionActivity) o9.p_2.e1(sessionFlow.activities)).activityName);
        pairs[3] = new n9.i_2("Duration", ((SessionActivity) o9.p_2.e1(sessionFlow.activities)).activityDuration);
        metrixLogger.trace("Session", "Activity duration was updated in the sessionFlow", pairs);
        SessionFlow.onPause(this.this$0);
    }
}
