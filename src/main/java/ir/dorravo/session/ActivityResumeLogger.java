/*
 * Resume callback that takes an activity name. It records the name in SessionFlow through
 * trackActivity and logs at info level the session id, the number and the whole last activity
 * entry (the object, not its name). It then calls SessionFlow.onResume.
 */
package ir.dorravo.session;

import ir.dorravo.internal.log.MetrixLogger;
import ir.dorravo.internal.log.Mlog;

public final class ActivityResumeLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SessionFlow sessionFlow;

    public ActivityResumeLogger(SessionFlow sessionFlow) {
        super(1);
        this.sessionFlow = sessionFlow;
    }

    @Override
    public Object invoke(Object activity) {
        invoke((String) activity);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(String activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // trackActivity must run first so that last() sees the new entry; on an empty activities
        // list, last() throws NoSuchElementException.
        this.sessionFlow.trackActivity(activity);
        MetrixLogger metrixLogger = Mlog.INSTANCE;
        kotlin.Pair[] pairs = new kotlin.Pair[3];
        pairs[0] = new kotlin.Pair("Session Id", sessionFlow.sessionIdProvider.sessionId);
        pairs[1] = new kotlin.Pair("Session Number", Integer.valueOf(sessionFlow.sessionIdProvider.getSessionNumber()));
        pairs[2] = new kotlin.Pair("Last Activity", kotlin.collections.CollectionsKt.last(sessionFlow.activities));
        metrixLogger.info("Session", "SessionFlow was updated due to activity resume", pairs);
        SessionFlow.onResume(this.sessionFlow);
    }
}
