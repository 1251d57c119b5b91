package ir.dorravo.device.oaid

import android.content.Context
import ir.dorravo.device.OaidInfo

/**
 * Reads the OAID and its tracking limit from the device's OAID service.
 */
class OpenDeviceIdentifierClient(private val service: OpenDeviceIdentifierService, private val context: Context) {
    fun getOaidInfo(): OaidInfo = OaidInfo(service.getOaid(), service.isOaidTrackLimited())
}
