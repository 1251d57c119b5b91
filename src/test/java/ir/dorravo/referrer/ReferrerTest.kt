/*
 * Checks how the referrer is fetched from the CAFEBAZAAR store: through a bound service when one
 * answers the store's action, through a broadcast exchange when binding is refused, and as a
 * failure when the store package is installed at version code 1_700_299 or the bound service gives
 * nothing. Each request goes through a fresh CafebazaarConnection with a Result listener, and the
 * main looper is idled so queued callbacks run before outcomes are asserted. The store serves one
 * referrer with the times 1000 and 2000 and records each install-begin time reported back to it.
 */
package ir.dorravo.referrer

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import ir.dorravo.di.MetrixComponent
import ir.dorravo.di.MetrixComponentHolder
import ir.dorravo.internal.MetrixInitializer
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.utils.common.millis
import ir.dorravo.referrer.cafebazaar.communicators.broadcast.BroadcastReceiverConnector
import ir.dorravo.referrer.cafebazaar.connection.CafebazaarConnection
import ir.dorravo.referrer.cafebazaar.connection.ReferrerListener
import ir.dorravo.referrer.connection.connector.aidl.AidlConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storeapp.StoreReferrerService

@RunWith(RobolectricTestRunner::class)
class ReferrerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val store = StoreReferrerService("utm_source=ad", 1_000, 2_000)
    /**
     * The store's times 1_000 and 2_000 reappear as millis(1_000) and millis(2_000), with true
     * first and CAFEBAZAAR as the store name.
     */
    private val expected = ReferrerData(true, "CAFEBAZAAR", millis(1_000), millis(2_000), "utm_source=ad")

    /**
     * Records outcomes in call order, with null for a failure, so a one-element list shows exactly
     * one callback fired.
     */
    private class Result : ReferrerListener {
        val received = mutableListOf<ReferrerData?>()
        override fun onSuccess(referrerData: ReferrerData) {
            received.add(referrerData)
        }

        override fun onFailure() {
            received.add(null)
        }
    }

    private fun request(): Result = Result().also {
        CafebazaarConnection(app).requestReferrer(it)
        // Idling runs what the connection posted to the main looper, so received is complete when
        // request returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Registers what a bindService for the store's action and package connects to; with null, the
     * binding is registered without a service object.
     */
    private fun bindStore(service: StoreReferrerService?) = shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        Intent(AidlConnector.SERVICE_ACTION).setPackage(AidlConnector.STORE_PACKAGE),
        ComponentName(AidlConnector.STORE_PACKAGE, "ReferrerProviderService"),
        service
    )

    @Test
    fun theStartReadsTheReferrerFromTheStoresBinderService() {
        bindStore(store)
        MetrixInitializer.start(app)
        shadowOf(Looper.getMainLooper()).idle()
        val metrix = MetrixInternals.getComponent(MetrixComponent::class.java)!!
        assertEquals(expected, metrix.referrerStore().getReferrerData())
        // The install-begin time is reported back to the store as one entry: the app's own package
        // with 1000, the first of the two times served.
        assertEquals(listOf(app.packageName to 1_000L), store.installBeginTimes)
        var released = false
        // released is read with no idling in between, so the callback must run within the call
        // once referrer data is stored.
        MetrixComponentHolder.referrerComponent.referrerLifecycle().waitForReferrerData { released = true }
        assertTrue(released)
    }

    @Test
    fun withoutTheBinderServiceTheBroadcastExchangeAnswers() {
        // Refusing binds for the service action leaves the receiver registered below as the only
        // route to the referrer.
        shadowOf(app).declareActionUnbindable(AidlConnector.SERVICE_ACTION)
        app.registerReceiver(store.broadcastAnswerer(), IntentFilter().apply {
            addAction(BroadcastReceiverConnector.ACTION_GET_REFERRER)
            addAction(BroadcastReceiverConnector.ACTION_SET_INSTALL_BEGIN_TIME)
        })
        assertEquals(listOf(expected), request().received)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(app.packageName to 1_000L), store.installBeginTimes)
    }

    @Test
    fun anOutdatedStoreFailsAtOnce() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = AidlConnector.STORE_PACKAGE
            longVersionCode = 1_700_299
        })
        // No binding is set up here, and the single null shows the request failed without reaching
        // a service.
        assertEquals(listOf<ReferrerData?>(null), request().received)
    }

    @Test
    fun aServiceWithoutReferrerGivesAFailure() {
        bindStore(null)
        assertEquals(listOf<ReferrerData?>(null), request().received)
    }
}
