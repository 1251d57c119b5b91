/*
 * Error callback for the session update on activity resume. It logs the throwable at error level
 * with the session id and number, then calls SessionFlow.onResume so resume handling still runs.
 */
package ir.dorravo.session;

import ir.dorravo.internal.log.MetrixLogger;
import ir.dorravo.internal.log.Mlog;

public final class ActivityResumeErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SessionFlow sessionFlow;

    public ActivityResumeErrorLogger(SessionFlow sessionFlow) {
        super(1);
        this.sessionFlow = sessionFlow;
    }

    @Override
    public Object invoke(Object e) {
        invoke((Throwable) e);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Throwable e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        MetrixLogger metrixLogger = Mlog.INSTANCE;
        kotlin.Pair[] pairs = new kotlin.Pair[2];
        pairs[0] = new kotlin.Pair("Session Id", sessionFlow.sessionIdProvider.sessionId);
        pairs[1] = new kotlin.Pair("Session Number", Integer.valueOf(sessionFlow.sessionIdProvider.getSessionNumber()));
        metrixLogger.error("Session", "Error trying to update session flow on activity resume", e, pairs);
        SessionFlow.onResume(this.sessionFlow);
    }
}
