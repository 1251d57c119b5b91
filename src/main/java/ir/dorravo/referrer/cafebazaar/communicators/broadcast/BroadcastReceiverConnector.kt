/*
 * Gets the install referrer from the store app through broadcasts rather than a bound service.
 * Construction sends the request and queues a fallback on cpuExecutor with a three-second time.
 * Whichever comes first, a matching reply from ClientReceiver or the fallback, flips ended and
 * runs onConnected, and the other is then ignored. After the fallback, getReferrerBundle stays
 * null. Replies arrive only while the connector is in ClientReceiver.connectors.
 */
package ir.dorravo.referrer.cafebazaar.communicators.broadcast

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.seconds
import ir.dorravo.referrer.connection.connector.Connector
import ir.dorravo.referrer.connection.connector.aidl.AidlConnector
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Asks the store app for the referrer by broadcast; onConnected runs once, when its answer comes
 * or, with no answer within the connection's retry delay, without a bundle.
 */
class BroadcastReceiverConnector(private val context: Context, private val onConnected: () -> Unit) :
    Connector, BroadcastConnector {
    @Volatile
    private var referrer: Bundle? = null
    private val ended = AtomicBoolean()

    init {
        context.sendBroadcast(
            Intent(ACTION_GET_REFERRER).setPackage(AidlConnector.STORE_PACKAGE)
                .putExtra(EXTRA_PACKAGE_NAME, context.packageName)
        )
        cpuExecutor(seconds(3)) { if (ended.compareAndSet(false, true)) onConnected() }
    }

    override fun onReferrerReceived(referrer: Bundle) {
        // A reply without package_name defaults to this app's own name, so it is accepted. A reply
        // naming another app is dropped.
        if (referrer.getString(EXTRA_PACKAGE_NAME, context.packageName) != context.packageName) return
        if (!ended.compareAndSet(false, true)) return
        // The bundle is stored before onConnected runs, so the callback can already read it
        // through getReferrerBundle.
        this.referrer = referrer
        onConnected()
    }

    override fun getReferrerBundle(): Bundle? = referrer

    override fun setInstallBeginTime(time: Time) {
        context.sendBroadcast(
            Intent(ACTION_SET_INSTALL_BEGIN_TIME).setPackage(AidlConnector.STORE_PACKAGE)
                .putExtra(EXTRA_PACKAGE_NAME, context.packageName)
                .putExtra(EXTRA_INSTALL_BEGIN_TIME, time.toMillis())
        )
    }

    companion object {
        const val ACTION_GET_REFERRER = "com.farsitel.bazaar.referrer.GET_REFERRER"
        const val ACTION_REFERRER = "com.farsitel.bazaar.referrer.REFERRER"
        const val ACTION_SET_INSTALL_BEGIN_TIME = "com.farsitel.bazaar.referrer.SET_INSTALL_BEGIN_TIME"
        const val EXTRA_PACKAGE_NAME = "package_name"
        const val EXTRA_INSTALL_BEGIN_TIME = "install_begin_time"
    }
}
