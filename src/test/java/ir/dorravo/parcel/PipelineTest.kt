/*
 * End-to-end Robolectric tests of the event pipeline against a local analytics server. Its config
 * sets a post trigger count of one and tight limits: two attributes per event, eight bytes per
 * attribute, and two pending custom events. Each test restarts the SDK as a new process would,
 * then drives the tracker or the parcel manager and checks the server's recorded posts or the
 * event store. idleUntil moves main-looper time forward so that WorkManager, instrumented through
 * the Config annotation, can run the sending work.
 */
package ir.dorravo.parcel

import analyticsserver.AnalyticsServer
import ir.dorravo.UserInfoHolderProvider
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.SystemEvent
import ir.dorravo.referrer.connection.connector.aidl.AidlConnector
import ir.dorravo.session.SessionEndTimeStorageProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.work"])
class PipelineTest {
    companion object {
        private val server = AnalyticsServer()

        @BeforeClass
        @JvmStatic
        fun startServer() = startAnalytics(server,
            """{"eventsPostTriggerCount": 1, "maxEventAttributesCount": 2, "maxEventAttributesLength": 8, "maxPendingCustom": 2}""")

        @AfterClass
        @JvmStatic
        fun stopServer() = stopAnalytics(server)
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aCustomEventReachesTheServerInAStampedParcel() {
        restartSdk(app)
        // a second start reads the fetched config when it builds the pipeline
        restartSdk(app)
        // The sending work waits for a validated connection, so one is set up before the event is
        // sent.
        connectValidated(app)
        val tracker = EventSenderProvider.INSTANCE.get()
        tracker.sendCustomEvent("purchase", mapOf("plan" to "gold"))
        // idleUntil(120) allows up to 1200 steps of 100 ms of main-looper time for the post to
        // arrive.
        assertTrue(idleUntil(120) { server.posted("events").any { it.contains("purchase") } })
        val parcel = server.posted("events").single { it.contains("purchase") }
        assertTrue(parcel, parcel.contains(""""name":"purchase""""))
        assertTrue(parcel, parcel.contains(""""stringAttributes":{"plan":"gold"}"""))
        // The posted parcel must contain a key for each of these context sections, besides the
        // event itself.
        listOf("acquisitionInfo", "appInfo", "referrerInfo", "locationInfo", "connectionInfo", "deviceInfo",
            "simInfo", "userInfo", "systemAttributes", "userAttributes", "referrers", "config"
        ).forEach { assertTrue(it, parcel.contains(""""$it":""")) }
        // the server's user id is kept and the sent event dropped
        assertTrue(idleUntil(5) {
            UserInfoHolderProvider.INSTANCE.get().userId.isNotEmpty() &&
                ParcelManagerProvider.INSTANCE.get().eventStore.collectEvents().isEmpty()
        })
        // the next parcel carries that id, and the server keeps it for this device
        val userId = UserInfoHolderProvider.INSTANCE.get().userId
        tracker.sendCustomEvent("renewal", emptyMap())
        assertTrue(idleUntil(120) {
            server.posted("events").any { it.contains("renewal") } &&
                ParcelManagerProvider.INSTANCE.get().eventStore.collectEvents().isEmpty()
        })
        // In the second parcel, userInfo holds only the user id kept from the server's earlier
        // reply.
        assertTrue(server.posted("events").single { it.contains("renewal") }.contains(""""userInfo":{"userId":"$userId"}"""))
        assertEquals(userId, UserInfoHolderProvider.INSTANCE.get().userId)
    }

    @Test
    fun withoutTheStoreAppEventsAreSentAfterTheReferrersDelay() {
        // The referrer service action cannot be bound, so no referrer answers, and the event goes
        // out only after the referrers' delay.
        shadowOf(app).declareActionUnbindable(AidlConnector.SERVICE_ACTION)
        restartSdk(app)
        restartSdk(app)
        connectValidated(app)
        EventSenderProvider.INSTANCE.get().sendCustomEvent("nostore", emptyMap())
        assertTrue(idleUntil(120) { server.posted("events").any { it.contains("nostore") } })
    }

    @Test
    fun anUnsentEventIsRestoredAfterARestartAndSent() {
        restartSdk(app)
        restartSdk(app)
        // The post count is taken now, so that a later rise shows the restored event was sent.
        val sent = server.posted("events").size
        // stored, but the process ends before any send
        ParcelManagerProvider.INSTANCE.get().storeEvent(
            CustomEvent("kept", "s", 1, ir.dorravo.internal.utils.common.now(), DispatchMode.BUFFER, "kept", emptyMap(), emptyMap(), null)
        )
        Thread.sleep(1500)
        // The connection comes only after the sleep, so the event is written to preferences but
        // cannot be sent before the restart.
        connectValidated(app)
        restartSdk(app)
        assertTrue(idleUntil(120) { server.posted("events").size > sent })
        assertTrue(server.posted("events").last().contains(""""id":"kept""""))
    }

    @Test
    fun systemEventsCarryTheTokenAndTheLastSessionEnd() {
        restartSdk(app)
        val tracker = EventSenderProvider.INSTANCE.get()
        val store = ParcelManagerProvider.INSTANCE.get().eventStore
        // A null token and an empty deeplink each add no event, as the empty store below shows.
        tracker.reportFcmToken(null)
        tracker.reportDeeplink("")
        assertTrue(store.collectEvents().isEmpty())
        // With a session id and a last session end of 777 ms set, the deeplink event carries
        // last_session 777.
        tracker.sessionIdProvider.sessionId = "s"
        SessionEndTimeStorageProvider.INSTANCE.get().setLastSessionEndTime(ir.dorravo.internal.utils.common.millis(777))
        tracker.reportFcmToken("token")
        tracker.reportDeeplink("link")
        // Sorting by id2 gives a fixed order, with the token event first and the deeplink event
        // second, as the assertions expect.
        val events = store.collectEvents().map { it as SystemEvent }.sortedBy { it.id2 }
        assertEquals(mapOf("token" to "token"), events[0].data)
        assertEquals(mapOf("metrix_token" to "link", "last_session" to "777"), events[1].data)
    }

    @Test
    fun eventsPastTheLimitsAreRefused() {
        restartSdk(app)
        restartSdk(app)
        val tracker = EventSenderProvider.INSTANCE.get()
        val store = ParcelManagerProvider.INSTANCE.get().eventStore
        // Three attributes go over the limit of two, so this event is refused.
        tracker.sendCustomEvent("many", mapOf("a" to "1", "b" to "2", "c" to "3"))
        // eight bytes at most: "é" takes two
        tracker.sendCustomEvent("long", mapOf("ééééé" to "1"))
        // The nine-character value is over the eight-byte limit, so it is refused too and no event
        // is stored for it.
        tracker.setUserAttributes(mapOf("k" to "123456789"))
        assertTrue(store.collectEvents().isEmpty())
        // Four é take eight bytes, exactly the limit, so this event is kept.
        tracker.sendCustomEvent("fits", mapOf("éééé" to "1"))
        assertEquals("fits", (store.collectEvents().single() as CustomEvent).name)
    }

    @Test
    fun aDuplicateIdOrAnEventPastItsTypesPendingLimitIsDropped() {
        restartSdk(app)
        restartSdk(app)
        val poster = ParcelManagerProvider.INSTANCE.get()
        fun event(id: String) = CustomEvent(id, "s", 1, ir.dorravo.internal.utils.common.now(), DispatchMode.BUFFER, "x", emptyMap(), emptyMap(), null)
        // The repeated id 1 is dropped, 1 and 2 fill the pending limit of two, and 3 and 4 are
        // refused.
        poster.storeEvent(event("1"))
        poster.storeEvent(event("1"))
        poster.storeEvent(event("2"))
        poster.storeEvent(event("3"))
        poster.storeEvent(event("4"))
        assertEquals(listOf("1", "2"), poster.eventStore.collectEvents().map { it.id }.sorted())
        // the two drops within half a second are logged as one line
        Thread.sleep(800)
        val warnings = org.robolectric.shadows.ShadowLog.getLogsForTag("Metrix").filter { it.msg.contains("too many events") }
        // Only the two refusals, for events 3 and 4, are counted in the aggregated warning, which
        // also reports the pending count of two.
        assertEquals(listOf("[EventStore] Ignoring 2 events with type custom, too many events of this type are already pending {Pending Count=2}"),
            warnings.map { it.msg })
    }
}
