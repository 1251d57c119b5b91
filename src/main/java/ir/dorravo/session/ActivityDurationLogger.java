/*
 * Success callback that takes an activity name. It closes that activity through
 * SessionFlow.finishActivity and traces the session id and number, plus the name and duration of
 * the last entry in the flow's activity list. It then calls SessionFlow.onPause.
 */
package ir.dorravo.session;

import ir.dorravo.internal.log.MetrixLogger;
import ir.dorravo.internal.log.Mlog;

public final class ActivityDurationLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SessionFlow sessionFlow;

    public ActivityDurationLogger(SessionFlow sessionFlow) {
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
        // finishActivity runs before the pairs are built, so the traced last entry already shows
        // the update. CollectionsKt.last throws NoSuchElementException if the activities list is
        // empty.
        this.sessionFlow.finishActivity(activity);
        MetrixLogger metrixLogger = Mlog.INSTANCE;
        kotlin.Pair[] pairs = new kotlin.Pair[4];
        pairs[0] = new kotlin.Pair("Session Id", sessionFlow.sessionIdProvider.sessionId);
        pairs[1] = new kotlin.Pair("Session Number", Integer.valueOf(sessionFlow.sessionIdProvider.getSessionNumber()));
        pairs[2] = new kotlin.Pair("Activity", ((SessionActivity) kotlin.collections.CollectionsKt.last(sessionFlow.activities)).name);
        pairs[3] = new kotlin.Pair("Duration", ((SessionActivity) kotlin.collections.CollectionsKt.last(sessionFlow.activities)).duration);
        metrixLogger.trace("Session", "Activity duration was updated in the sessionFlow", pairs);
        SessionFlow.onPause(this.sessionFlow);
    }
}
