/*
 * Robolectric tests of SDK startup against a local analytics server whose config sets the post
 * trigger count and the crash DSN. The companion starts the server before any test in the class
 * and stops it after the last, so every test shares one server and its record of requests. The
 * tests check that the SDK starts with the app, merges the fetched config with its defaults,
 * receives activity lifecycle callbacks, reports an error that carries a throwable as a crash, and
 * does not fetch a fresh config again. A second class runs with the server unreachable and expects
 * every default to hold.
 */
package ir.dorravo.internal

import analyticsserver.AnalyticsServer
import android.app.Activity
import ir.dorravo.parcel.awaitConfigSettled
import ir.dorravo.parcel.startAnalytics
import ir.dorravo.parcel.stopAnalytics
import ir.dorravo.di.MetrixComponent
import ir.dorravo.di.MetrixComponentHolder
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.rx.justDo
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    companion object {
        private val server = AnalyticsServer()

        @BeforeClass
        @JvmStatic
        fun startServer() = startAnalytics(server, """{"eventsPostTriggerCount": 7, "sentryDSN": "crash"}""")

        @AfterClass
        @JvmStatic
        fun stopServer() = stopAnalytics(server)
    }

    @Test
    fun theSdkStartsWithTheAppAndFetchesItsConfig() {
        assertNotNull(MetrixInternals.getComponent(MetrixComponent::class.java))
        awaitConfigSettled()
        val config = MetrixComponentHolder.metrixInternalComponent.serverConfig().config
        assertEquals(7, config.eventsPostTriggerCount)
        assertEquals("crash", config.sentryDSN)
        // what the server left out keeps its default
        assertEquals(50, config.maxEventAttributesCount)
        // The most recent request the server saw is expected to be the config fetch, on the app's
        // config path.
        assertEquals("/v1/apps/keepa-pwa/config", server.received.last().first.path)
    }

    @Test
    fun theActivityLifecycleReachesTheSdk() {
        val resumed = mutableListOf<String>()
        // The subscription is made before the activity is built so that its resume is seen; a
        // plain Activity is reported under the name Activity.
        MetrixComponentHolder.lifecycleComponent.lifecycle().onActivityResumed().justDo { resumed.add(it) }
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(listOf("Activity"), resumed)
    }

    @Test
    fun anErrorWithAThrowableIsReportedAsACrash() {
        awaitConfigSettled()
        // An error log that carries a throwable is sent to the server as a crash report, with the
        // whole cause chain, down to the root RuntimeException.
        Mlog.error("Event", "Restoring events failed", IllegalStateException("kaboom", RuntimeException("root")))
        val deadline = System.currentTimeMillis() + 5000
        // The crash report is sent asynchronously, so the test polls every 50 ms for up to five
        // seconds.
        while (server.posted("crash").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val report = server.posted("crash").single()
        assertTrue(report.contains("\"message\":\"kaboom\""))
        assertTrue(report.contains("\"type\":\"java.lang.IllegalStateException\""))
        assertTrue(report.contains("\"type\":\"java.lang.RuntimeException\""))
        assertTrue(report.contains("\"hostPackageName\":\"ir.pelnenix.pwa\""))
        assertTrue(report.contains("\"releaseChannel\":\"stable\""))
    }

    @Test
    fun aFreshConfigIsNotFetchedAgain() {
        awaitConfigSettled()
        // The request count is taken before asking again; if it is unchanged afterwards, the fresh
        // config was not fetched a second time.
        val before = server.received.size
        MetrixComponentHolder.metrixInternalComponent.serverConfig().checkConfigStatus()
        awaitConfigSettled()
        assertEquals(before, server.received.size)
    }
}

@RunWith(RobolectricTestRunner::class)
class SdkStartWithoutServerTest {
    @Test
    fun theDefaultsHoldWhenTheServerIsDown() {
        awaitConfigSettled()
        val config = MetrixComponentHolder.metrixInternalComponent.serverConfig().config
        // With the server unreachable, the config equals a freshly built SDKConfig, so every field
        // keeps its default.
        assertEquals(SDKConfig(), config)
    }
}
