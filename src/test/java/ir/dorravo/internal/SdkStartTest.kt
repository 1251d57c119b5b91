package ir.dorravo.internal

import analyticsserver.AnalyticsServer
import android.app.Activity
import ir.dorravo.analytics.AnalyticsClientProvider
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Waits until the started SDK's config is settled, fetched or not. */
fun awaitConfigSettled() {
    val settled = CountDownLatch(1)
    MetrixComponentHolder.metrixInternalComponent.globalLifecycle().waitForConfigUpdate { settled.countDown() }
    assertTrue(settled.await(10, TimeUnit.SECONDS))
}

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    companion object {
        private val server = AnalyticsServer()
        private val setting: String? = System.getProperty(MetrixInitializer.ANALYTICS_URL)

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.config = """{"eventsPostTriggerCount": 7, "sentryDSN": "crash"}"""
            System.setProperty(MetrixInitializer.ANALYTICS_URL, server.start())
            AnalyticsClientProvider.client = null
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
            System.setProperty(MetrixInitializer.ANALYTICS_URL, setting)
            AnalyticsClientProvider.client = null
        }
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
        assertEquals("/v1/apps/keepa-pwa/config", server.received.last().first.path)
    }

    @Test
    fun theActivityLifecycleReachesTheSdk() {
        val resumed = mutableListOf<String>()
        MetrixComponentHolder.lifecycleComponent.lifecycle().onActivityResumed().justDo { resumed.add(it) }
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(listOf("Activity"), resumed)
    }

    @Test
    fun anErrorWithAThrowableIsReportedAsACrash() {
        awaitConfigSettled()
        Mlog.error("Event", "Restoring events failed", IllegalStateException("kaboom", RuntimeException("root")))
        val deadline = System.currentTimeMillis() + 5000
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
        val before = server.received.size
        MetrixComponentHolder.metrixInternalComponent.serverConfig().checkConfigStatus()
        awaitConfigSettled()
        assertEquals(before, server.received.size)
    }
}

@RunWith(RobolectricTestRunner::class)
class SdkStartWithoutServerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun pointAtAStoppedServer() {
            val server = AnalyticsServer()
            val url = server.start()
            server.close()
            System.setProperty(MetrixInitializer.ANALYTICS_URL, url)
            AnalyticsClientProvider.client = null
        }

        private val setting: String? = System.getProperty(MetrixInitializer.ANALYTICS_URL)

        @AfterClass
        @JvmStatic
        fun clear() {
            System.setProperty(MetrixInitializer.ANALYTICS_URL, setting)
            AnalyticsClientProvider.client = null
        }
    }

    @Test
    fun theDefaultsHoldWhenTheServerIsDown() {
        awaitConfigSettled()
        val config = MetrixComponentHolder.metrixInternalComponent.serverConfig().config
        assertEquals(SDKConfig(), config)
    }
}
