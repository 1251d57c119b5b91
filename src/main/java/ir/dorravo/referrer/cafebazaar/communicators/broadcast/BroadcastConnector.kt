package ir.dorravo.referrer.cafebazaar.communicators.broadcast

import android.os.Bundle

/**
 * A connector that the store app answers by broadcast, through [ClientReceiver].
 */
interface BroadcastConnector {
    fun onReferrerReceived(referrer: Bundle)
}
