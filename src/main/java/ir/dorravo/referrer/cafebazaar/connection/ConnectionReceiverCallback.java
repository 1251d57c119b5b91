/*
 * Callback handed to the broadcast connector: when invoked, it tells the owning
 * CafebazaarConnection that a connection is ready, which runs its handleConnected read and
 * teardown.
 */
package ir.dorravo.referrer.cafebazaar.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConnectionReceiverCallback extends Lambda<Unit> implements Function0<Unit> {

    public ConnectionReceiverCallback(CafebazaarConnection cafebazaarConnection) {
        super(0);
        this.connection = cafebazaarConnection;
    }

    final CafebazaarConnection connection;

    @Override
    public Unit invoke() {
        CafebazaarConnection.onConnectionReady(connection);
        return Unit.INSTANCE;
    }
}
