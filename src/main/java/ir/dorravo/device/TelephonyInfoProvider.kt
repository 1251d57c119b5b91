package ir.dorravo.device

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The app's context and the telephony manager, for the SIM stamp.
 */
class TelephonyInfoProvider(val context: Context) {
    val telephonyManager: Lazy<TelephonyManager?> = lazy {
        context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }
}
