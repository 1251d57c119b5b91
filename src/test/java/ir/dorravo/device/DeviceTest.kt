/*
 * Robolectric tests of the device readers. The location fetcher takes the newest last-known
 * location among the enabled providers, and returns null when no location permission is granted.
 * The connection reader returns mobile or Wi-Fi details depending on the active transport. A
 * formatter writes one MAC byte as hex. Shadows of the location, telephony and connectivity
 * services are set up before each reader is built, so the readers see only the values set here.
 */
package ir.dorravo.device

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import ir.dorravo.parcel.connectValidated
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a location with a fixed longitude so that only latitude and time vary; the latitude
     * then shows which location was chosen.
     */
    private fun fix(provider: String, lat: Double, time: Long) = Location(provider).apply {
        latitude = lat
        longitude = 51.4
        this.time = time
    }

    @Test
    fun theNewestLastKnownFixIsTaken() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // GPS is at time 1000 and network at 2000, so the network location, latitude 35.8, is the
        // newest and must be the one returned.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 35.7, 1000))
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 35.8, 2000))
        val info = LocationFetcher(app).fetchLocation()!!
        assertEquals(35.8, info.latitude!!, 0.0)
        // the geocoder here finds no address for it
        assertNull(info.addressInfo)
    }

    @Test
    fun withoutALocationPermissionThereIsNoFix() {
        // No permission is granted in this test, so the fetcher returns null; the MAC address read
        // in the same setting is also expected to be null.
        assertNull(LocationFetcher(app).fetchLocation())
        assertNull(NetworkInfo(app, ir.dorravo.internal.utils.common.DeviceInfoHelper(app)).macAddress)
    }

    @Test
    fun theConnectionKindGivesItsDetails() {
        connectValidated(app, NetworkCapabilities.TRANSPORT_CELLULAR)
        val telephony = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // The operator string is split after its first three digits, which gives mcc 432 and mnc
        // 11 in the assertion below.
        telephony.setNetworkOperator("43211")
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        // LAC 12 and CID 345 are expected back as gsmLac and gsmCid.
        telephony.setCellLocation(GsmCellLocation().apply { setLacAndCid(12, 345) })
        val mobile = ConnectionInfo.read(app) as ConnectionInfo.MobileConnectionInfo
        // Besides the raw values, this checks that LTE is reported as generation 4G.
        assertEquals(listOf("mobile", "LTE", "4G", "432", "11", 345, 12),
            listOf(mobile.connectionType, mobile.networkType, mobile.networkGeneration, mobile.mcc, mobile.mnc, mobile.gsmCid, mobile.gsmLac))
        // With the default transport, Wi-Fi, the reader returns Wi-Fi info, and the stored network
        // info reports the wifi connection type.
        connectValidated(app)
        assertTrue(ConnectionInfo.read(app) is ConnectionInfo.WifiConnectionInfo)
        assertEquals("wifi", AppStateStorage(app).getNetworkInfo().connectionType)
        assertEquals("keepa-pwa", AppStateStorage(app).getNetworkInfo().appId)
    }

    @Test
    fun aMacByteIsWrittenAsTwoHexDigitsAndAColon() {
        // Byte 10 becomes two uppercase hex digits, padded with a leading zero and followed by a
        // colon.
        assertEquals("0A:", MacByteFormatter.INSTANCE.invoke(10.toByte()))
    }
}
