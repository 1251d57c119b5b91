/*
 * Deferred task scheduled by CafebazaarConnection that retries connecting and, if connect reports
 * failure, tells the current listener that the request failed.
 */
package ir.dorravo.referrer.cafebazaar.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Cafebazaar Connection task which tries to connect to Cafebazaar again
 */

final class RetryConnectionTask extends Lambda<Unit> implements Function0<Unit> {

    final CafebazaarConnection connection;

    public RetryConnectionTask(CafebazaarConnection cafebazaarConnection) {
        super(0);
        connection = cafebazaarConnection;
    }

    @Override
    public Unit invoke() {
        // The listener is read when the task runs, so the failure goes to whichever listener the
        // latest requestReferrer call set.
        if (!CafebazaarConnection.tryConnect(connection)) {
            ReferrerListener listener = CafebazaarConnection.getListener(connection);
            if (listener != null) {
                listener.onFailure();
            }
        }
        return Unit.INSTANCE;
    }
}
