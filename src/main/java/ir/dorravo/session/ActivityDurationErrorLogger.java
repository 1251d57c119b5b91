/*
 * Error callback for the activity-duration update in SessionFlow. It logs the throwable at error
 * level under the Session tag with the session id and number, plus any detail pairs a
 * SessionException carries. It then still calls SessionFlow.onPause, so pause handling goes on
 * after the failure.
 */
package ir.dorravo.session;

import ir.dorravo.internal.log.MetrixLogger;
import ir.dorravo.internal.log.Mlog;

import java.util.ArrayList;
import java.util.Collections;

public final class ActivityDurationErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SessionFlow sessionFlow;

    public ActivityDurationErrorLogger(SessionFlow sessionFlow) {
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
        ArrayList pairBuilder = new ArrayList();
        pairBuilder.add(new kotlin.Pair("Session Id", sessionFlow.sessionIdProvider.sessionId));
        pairBuilder.add(new kotlin.Pair("Session Number", Integer.valueOf(sessionFlow.sessionIdProvider.getSessionNumber())));
        // Only a SessionException adds extra pairs. Any other throwable, or a null details array,
        // gives an empty array, so the log carries just the two session pairs.
        SessionException sessionException = null;
        if (e instanceof SessionException) {
            sessionException = (SessionException) e;
        }
        kotlin.Pair[] extraPairs = sessionException == null ? null : sessionException.details;
        if (extraPairs == null) {
            extraPairs = new kotlin.Pair[0];
        }
        if (extraPairs.length != 0) {
            // Grows the list once before appending. For example, 2 base pairs plus 3 details gives
            // capacity 5, and the details land in order after id and number.
            pairBuilder.ensureCapacity(extraPairs.length + pairBuilder.size());
            Collections.addAll(pairBuilder, extraPairs);
        }
        int pairCount = pairBuilder.size();
        metrixLogger.error("Session", "Error trying to update activity duration in sessionFlow", e, (kotlin.Pair[]) pairBuilder.toArray(new kotlin.Pair[pairCount]));
        SessionFlow.onPause(this.sessionFlow);
    }
}
