package ir.dorravo.session;

import ir.dorravo.internal.log.MetrixLogger;
import ir.dorravo.internal.log.Mlog;

import java.util.ArrayList;
import java.util.Collections;

public final class ActivityDurationErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SessionFlow this$0;

    public ActivityDurationErrorLogger(SessionFlow $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Logs with session id and number first, then any details carried by a SessionException; other
     * throwables add nothing.
     */
    public final void invoke(Throwable e) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        MetrixLogger metrixLogger = Mlog.INSTANCE;
        p7.z_2 pairBuilder = new p7.z_2(0);
        SessionFlow sessionFlow = this.this$0;
        ((ArrayList) pairBuilder.b).add(new kotlin.Pair("Session Id", sessionFlow.sessionIdProvider.sessionId));
        ((ArrayList) pairBuilder.b).add(new kotlin.Pair("Session Number", Integer.valueOf(sessionFlow.sessionIdProvider.getSessionNumber())));
        SessionException sessionException = null;
        if (e instanceof SessionException) {
            sessionException = (SessionException) e;
        }
        kotlin.Pair[] extraPairs = sessionException == null ? null : sessionException.details;
        if (extraPairs == null) {
            extraPairs = new kotlin.Pair[0];
        }
        ArrayList pairList = (ArrayList) pairBuilder.b;
        // For example, 3 details give 5 pairs in total: id, number, then the 3 details in their
        // original order.
        if (true ^ (extraPairs.length == 0)) {
            int size = pairList.size();
            pairList.ensureCapacity(extraPairs.length + size);
            Collections.addAll(pairList, extraPairs);
        }
        int pairCount = ((ArrayList) pairBuilder.b).size();
        metrixLogger.error("Session", "Error trying to update activity duration in sessionFlow", e, (kotlin.Pair[]) ((ArrayList) pairBuilder.b).toArray(new kotlin.Pair[pairCount]));
        // onPause still runs after the error, so pause handling is not skipped.
        SessionFlow.onPause(this.this$0);
    }
}
