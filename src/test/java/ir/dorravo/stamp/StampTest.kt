/*
 * Writes every stamp into one JSON object keyed by its stamp name and checks the values each stamp
 * reads from the running SDK, the device, and the attributes and referrer stored beforehand.
 * stampsJson writes through the SDK's Moshi and parses the result back with a plain Moshi into
 * maps, so JSON numbers come back as Double. The OAID case restarts the SDK so the device stamp is
 * built again with the service's new answer, and a plain JUnit class shows that reading a stamp
 * with no started SDK throws.
 */
package ir.dorravo.stamp

import android.telephony.SubscriptionManager
import com.squareup.moshi.JsonWriter
import com.uodis.opendevice.OaidService
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.utils.common.millis
import ir.dorravo.referrer.DeviceStoreSourceType
import ir.dorravo.referrer.ReferrerData
import ir.dorravo.di.MetrixComponentHolder
import ir.dorravo.parcel.restartSdk
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/** Every stamp, in StampType order. */
val allStamps = listOf(
    AcquisitionInfoStamp.INSTANCE, AppInfoStamp, ReferrerInfoStamp, LocationInfoStamp.INSTANCE,
    ConnectionInfoStamp.INSTANCE, DeviceInfoStamp.INSTANCE, SimInfoStamp, UserInfoStamp.INSTANCE,
    SystemAttributesStamp.INSTANCE, UserGlobalAttributesStamp.INSTANCE, ReferrerListStamp.INSTANCE, ConfigStamp.INSTANCE
)

private fun stampsJson(): Map<String, Any?> {
    // Each stamp is written with the Moshi instance held by the SDK's internal component.
    val moshi = MetrixComponentHolder.metrixInternalComponent.metrixMoshi().moshi
    val buffer = Buffer()
    // use closes the writer, which flushes its output into buffer before it is parsed below.
    JsonWriter.of(buffer).use { writer ->
        writer.beginObject()
        allStamps.forEach {
            writer.name(it.type.stampName)
            it.writeJson(moshi, writer)
        }
        writer.endObject()
    }
    // A plain Moshi reads untyped JSON numbers as Double, which is why the checks compare 1000.0
    // and test that the timestamp is a Double.
    return Moshi.Builder().build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        .fromJson(buffer)!!
}

@RunWith(RobolectricTestRunner::class)
class StampTest {
    @Test
    fun eachStampWritesItsLiveValues() {
        val metrix = MetrixInternals.getComponent(MetrixComponent::class.java)!!
        // The attribute and referrer stored here are what the userAttributes, referrerInfo and
        // referrers entries are expected to echo: plan=gold, CAFEBAZAAR and 1000 as ibt.
        metrix.attributesHolder().userAttributes["plan"] = "gold"
        metrix.referrerStore().save(
            ReferrerData(true, DeviceStoreSourceType.CAFEBAZAAR.name, millis(1000), millis(2000), "utm_source=ad")
        )
        val sims = RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager::class.java)
        // One active subscription with id 1, which SimInfoStamp reports as activeSubscription at
        // the end.
        shadowOf(sims).setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo())
        // Fails if allStamps drifts from StampType's order or membership.
        assertEquals(StampType.values().map { it.stampName }, allStamps.map { it.type.stampName })
        val json = stampsJson()
        val device = json["deviceInfo"] as Map<*, *>
        assertEquals("android", device["os"])
        assertEquals(35.0, device["osVersion"])
        assertEquals("00000000-0000-0000-0000-000000000000", device["androidAdId"])
        assertTrue((device["screen"] as Map<*, *>).containsKey("width"))
        assertEquals("ir.pelnenix.pwa", (json["appInfo"] as Map<*, *>)["packageName"])
        assertEquals(mapOf("plan" to "gold"), json["userAttributes"])
        val referrer = json["referrerInfo"] as Map<*, *>
        assertEquals(true, referrer["available"])
        // ibt carries the 1000 passed to millis for the saved referrer, parsed back as 1000.0.
        assertEquals(1000.0, referrer["ibt"])
        assertEquals("CAFEBAZAAR", ((json["referrers"] as List<*>).single() as Map<*, *>)["store"])
        // the user has no id before the server gives one, so it is left out
        assertEquals(emptyMap<String, Any?>(), json["userInfo"])
        assertTrue((json["config"] as Map<*, *>)["timestamp"] is Double)
        assertTrue((json["connectionInfo"] as Map<*, *>).containsKey("connectionType"))
        // read afresh: the written stamp keeps the values of its first use
        assertEquals(1, SimInfoStamp.values["activeSubscription"])
    }

    @Test
    fun theDeviceStampCarriesTheOaidThatTheDevicesServiceAnswers() {
        // Set before restartSdk so the restarted SDK sees this answer; the finally puts device
        // back to null for other tests.
        OaidService.device = OaidService("a1b2-oaid", true)
        try {
            restartSdk(RuntimeEnvironment.getApplication())
            val device = stampsJson()["deviceInfo"] as Map<*, *>
            assertEquals(listOf("a1b2-oaid", true), listOf(device["oaid"], device["limitedOaid"]))
        } finally {
            OaidService.device = null
        }
    }
}

/** Outside Robolectric's app no SDK has started. */
class StampWithoutSdkTest {
    @Test(expected = MetrixException::class)
    fun aStampThrowsWhenTheSdkHasNotStarted() {
        // The precondition is checked first: no component is registered, so the values read below
        // must throw MetrixException, which @Test(expected) requires.
        assertNull(MetrixInternals.getComponent(MetrixComponent::class.java))
        UserInfoStamp.INSTANCE.values
    }
}
