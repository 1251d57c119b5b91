package ir.dorravo.device.oaid

import android.content.Context
import com.uodis.opendevice.OaidService

/**
 * The device's open anonymous device id (OAID) service, where the device has one.
 */
class OpenDeviceIdentifierService(private val context: Context) {
    fun getOaid(): String? = OaidService.connect(context)?.oaid

    fun isOaidTrackLimited(): Boolean? = OaidService.connect(context)?.isOaidTrackLimited
}
