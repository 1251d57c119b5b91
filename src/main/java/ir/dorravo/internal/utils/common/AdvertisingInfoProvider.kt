package ir.dorravo.internal.utils.common

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import ir.dorravo.internal.log.Mlog

/**
 * Reads the advertising id from Play services; null when the service can't give it.
 */
class AdvertisingInfoProvider(private val context: Context) {
    fun getAdvertisingInfo(): AdvertisingInfo? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).let { AdvertisingInfo(it.id, it.isLimitAdTrackingEnabled) }
    } catch (e: Exception) {
        Mlog.warn("Device", "Advertising id unavailable", e)
        null
    }
}
