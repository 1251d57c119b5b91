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
        ArrayList pairBuilder = new ArrayList();
        SessionFlow sessionFlow = this.this$0;
        pairBuilder.add(new kotlin.Pair("Session Id", sessionFlow.sessionIdProvider.sessionId));
        pairBuilder.add(new kotlin.Pair("Session Number", Integer.valueOf(sessionFlow.sessionIdProvider.getSessionNumber())));
        SessionException sessionException = null;
        if (e instanceof SessionException) {
            sessionException = (SessionException) e;
        }
        kotlin.Pair[] extraPairs = sessionException == null ? null : sessionException.details;
        if (extraPairs == null) {
            extraPairs = new kotlin.Pair[0];
        }
        ArrayList pairList = pairBuilder;
        // For example, 3 details give 5 pairs in total: id, number, then the 3 details in their
        // original order.
        if (true ^ (extraPairs.length == 0)) {
            int size = pairList.size();
            pairList.ensureCapacity(extraPairs.length + size);
            Collections.addAll(pairList, extraPairs);
        }
        int pairCount = pairBuilder.size();
        metrixLogger.error("Session", "Error trying to update activity duration in sessionFlow", e, (kotlin.Pair[]) pairBuilder.toArray(new kotlin.Pair[pairCount]));
        // onPause still runs after the error, so pause handling is not skipped.
        SessionFlow.onPause(this.this$0);
    }
}
