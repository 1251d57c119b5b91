package ir.dorravo.referrer.cafebazaar.communicators.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Receives the store app's referrer broadcast and hands it to each waiting connector.
 */
class ClientReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != BroadcastReceiverConnector.ACTION_REFERRER) return
        val referrer = intent.extras ?: return
        connectors.forEach { it.onReferrerReceived(referrer) }
    }

    companion object {
        /** The connectors waiting for an answer. */
        @JvmStatic
        val connectors = CopyOnWriteArrayList<BroadcastConnector>()
    }
}
