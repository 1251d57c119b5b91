/*
 * Fetches the install referrer through Cafebazaar and reports it to a ReferrerListener.
 * requestReferrer first rejects installed Cafebazaar builds below a minimum version code, then
 * either reuses a live connection or starts one. It tries an AIDL service binding first and falls
 * back to a broadcast connector registered with ClientReceiver. When a connector signals readiness
 * through the package's callback classes, handleConnected reads the referrer, notifies the
 * listener and sends the install begin time back. It then tears the connector down and returns the
 * state to DISCONNECTED.
 */
package ir.dorravo.referrer.cafebazaar.connection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import ir.dorravo.internal.ExecutorsKt;
import ir.dorravo.internal.log.Mlog;
import ir.dorravo.internal.utils.common.Time;
import ir.dorravo.internal.utils.common.TimeKt;
import ir.dorravo.referrer.ReferrerData;
import ir.dorravo.referrer.cafebazaar.communicators.broadcast.BroadcastConnector;
import ir.dorravo.referrer.cafebazaar.communicators.broadcast.BroadcastReceiverConnector;
import ir.dorravo.referrer.cafebazaar.communicators.broadcast.ClientReceiver;
import ir.dorravo.referrer.connection.connector.Connector;
import ir.dorravo.referrer.connection.connector.aidl.AidlConnector;

import kotlin.jvm.internal.Intrinsics;

public final class CafebazaarConnection {
    private final Context context;
    /**
     * Moves from DISCONNECTED to CONNECTING in connect, to CONNECTED in handleConnected, and back
     * to DISCONNECTED once that read finishes.
     */
    private ConnectionState state;
    private Connector connector;
    /**
     * Listener of the latest requestReferrer call; a later call replaces it, so only the last
     * caller hears the result of a pending connection.
     */
    private ReferrerListener listener;

    public CafebazaarConnection(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.state = ConnectionState.DISCONNECTED;
    }

    // Accessors for the callback classes of this package.
    public static final Connector getConnector(CafebazaarConnection connection) {
        return connection.connector;
    }

    public static final ReferrerListener getListener(CafebazaarConnection connection) {
        return connection.listener;
    }

    public static final void onConnectionReady(CafebazaarConnection connection) {
        connection.handleConnected();
    }

    public static final boolean tryConnect(CafebazaarConnection connection) {
        return connection.connect();
    }

    private boolean isConnected() {
        // Requires both the state and a non-null connector, because the state alone can say
        // CONNECTED while no connector is set.
        return state == ConnectionState.CONNECTED && this.connector != null;
    }

    private boolean connect() {
        state = ConnectionState.CONNECTING;

        // The AIDL binding is tried first; its callback runs handleConnected once the service is
        // bound.
        AidlConnector firstConnector = new AidlConnector(context, new ServiceConnectionCallback(
                this
        ));
        if (firstConnector.connect()) {
            connector = firstConnector;
            return true;
        } else {
            // Fallback path: the broadcast connector is added to ClientReceiver's shared list so
            // incoming broadcasts can reach it, and its callback likewise leads to
            // handleConnected.
            BroadcastReceiverConnector secondConnector = new BroadcastReceiverConnector(context, new ConnectionReceiverCallback(this));
            ClientReceiver.getConnectors().add(secondConnector);
            connector = secondConnector;
            return true;
        }
    }

    public void requestReferrer(ReferrerListener referrerListener) {
        Intrinsics.checkNotNullParameter(referrerListener, "referrerListener");
        // An installed Cafebazaar older than the required version fails the request at once,
        // without touching the connection state or the listener field.
        if (isBazaarOutdated(context)) {
            referrerListener.onFailure();
        } else {
            listener = referrerListener;

            if (isConnected()) {
                // We have an ongoing successful connection. Check and read proper data.
                handleConnected();

            } else if (state == ConnectionState.CONNECTING || connect()) {
                // Do nothing here,
                // Wait for connection result, on success/failure an event will be triggered.

            } else {
                // No service found for connection, we must try again later...
                ExecutorsKt.cpuExecutor(TimeKt.seconds(3L), new RetryConnectionTask(this));
            }
        }
    }

    private void handleConnected() {
        // State is set to CONNECTED first, so the isConnected check below depends only on whether
        // a connector is set.
        state = ConnectionState.CONNECTED;
        ReferrerDataReader dataReader = new ReferrerDataReader(this);

        ReferrerData referrerData;
        if (!isConnected()) {
            Mlog.INSTANCE.error("Referrer", "Cafebazaar", "Cafebazaar service was not connected on usage.");
            referrerData = null;
        } else {
            referrerData = dataReader.invoke();
        }

        if (referrerData != null) {
            if (listener != null) {
                listener.onSuccess(referrerData);
            }

            Time installBegin = referrerData.getInstallBeginTime();

            // Pass the fetched install begin time back to the connector in use.
            if (installBegin != null) {
                Connector currentConnector = connector;
                if (currentConnector != null) {
                    currentConnector.setInstallBeginTime(installBegin);
                }
            }
        } else {
            if (listener != null) {
                listener.onFailure();
            }
        }

        // We'll close any ongoing connections in any case.
        Connector currentConnector = connector;
        if (currentConnector != null) {
            // A broadcast connector is removed from ClientReceiver's list so it stops receiving
            // broadcasts; an AIDL connector is unbound through disconnect.
            if (currentConnector instanceof BroadcastConnector) {
                ClientReceiver.Companion companion = ClientReceiver.Companion;
                ClientReceiver.getConnectors().remove((BroadcastConnector) currentConnector);
            } else if (currentConnector instanceof AidlConnector) {
                ((AidlConnector) currentConnector).disconnect();
            }
        }

        // Mark the connection as finished.
        state = ConnectionState.DISCONNECTED;
    }


    private boolean isBazaarOutdated(Context context) {
        // A lookup failure leaves packageInfo null, and a missing package counts as not outdated,
        // so the request goes on to connect.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo("com.farsitel.bazaar", 0);
        } catch (Exception e) {
            // Treated as Cafebazaar not being installed.
        }
        if (packageInfo == null) {
            return false;
        }
        long versionCode;
        // API 28 added the long version code; older releases only expose the int versionCode
        // field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            versionCode = packageInfo.getLongVersionCode();
        else
            versionCode = packageInfo.versionCode;
        return versionCode < 1700300L;
    }


    public enum ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

}
