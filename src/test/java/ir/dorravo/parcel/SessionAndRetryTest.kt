/*
 * Robolectric tests of session tracking, send retries and the WebView bridge, with the analytics
 * server unreachable. Each test restarts the SDK, then drives activities through Robolectric or
 * moves main-looper time with idleUntil so that WorkManager work, instrumented through the Config
 * annotation, runs. Setting up an activity stores a session start. Pausing enqueues a unique
 * session-end detector work, which stores a stop once the threshold passes. A resume before the
 * threshold cancels that work.
 */
package ir.dorravo.parcel

import android.app.Activity
import android.webkit.WebView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import ir.dorravo.internal.utils.common.now
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.messaging.SessionStopEvent
import ir.dorravo.session.ReferrerServiceProvider
import ir.dorravo.session.SessionEndTimeStorageProvider
import ir.dorravo.webbridge.MetrixBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The build points the SDK at a closed port: the analytics server is down here. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.work"])
class SessionAndRetryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun withTheServerDownAnEventIsKeptAndRetriedWithAGrowingDelay() {
        restartSdk(app)
        connectValidated(app)
        val poster = ParcelManagerProvider.INSTANCE.get()
        // The IMMEDIATE event leads to a post attempt that fails against the closed port, which
        // leaves the event stored.
        poster.storeEvent(CustomEvent("e", "s", 1, now(), DispatchMode.IMMEDIATE, "buy", emptyMap(), emptyMap(), null))
        // the first try waits 10 s, the retry 20 s
        assertTrue(idleUntil(25) { poster.getParcelPostRetryCount() == 1 })
        // Fifteen more seconds is short of the 20 s retry delay, so the count must still be 1;
        // within the following ten seconds the delay has passed and the count reaches 2.
        idleUntil(15) { false }
        assertEquals(1, poster.getParcelPostRetryCount())
        assertTrue(idleUntil(10) { poster.getParcelPostRetryCount() == 2 })
        // After two failed posts the event is still held in the store.
        assertEquals(listOf("e"), poster.eventStore.collectEvents().map { it.id })
    }

    @Test
    fun anActivityStartsASessionAndLeavingItPastTheThresholdEndsIt() {
        restartSdk(app)
        val flow = ReferrerServiceProvider.INSTANCE.get()
        val ids = mutableListOf<String>()
        // The listener records each new session id, so a single entry means exactly one session
        // began.
        flow.sessionIdProvider.sessionIdListener = ir.dorravo.session.SessionIdListener { ids.add(it) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        val store = ParcelManagerProvider.INSTANCE.get().eventStore
        val start = store.collectEvents().single() as SessionStartEvent
        // The session label is expected to be 16 characters long, and the start event has sequence
        // 0.
        assertEquals(16, start.label.length)
        assertEquals(0, start.sequenceId)
        assertEquals(listOf(start.label), ids)
        // Pausing the only activity enqueues the unique session-end detector work.
        activity.pause()
        val detector = WorkManager.getInstance(app).getWorkInfosForUniqueWork("metrix_session_end_detector").get()
        assertEquals(WorkInfo.State.ENQUEUED, detector.single().state)
        // Up to 35 s of looper time lets the detector run past the threshold; it then marks that a
        // new session is needed and stores a stop event.
        assertTrue(idleUntil(35) { flow.sessionIdProvider.needsNewSession && store.collectEvents().any { it is SessionStopEvent } })
        val stop = store.collectEvents().filterIsInstance<SessionStopEvent>().single()
        // The stop event's flow holds the name of the single activity visited in the session.
        assertEquals(listOf("Activity"), stop.flow)
        assertEquals(start.label, stop.label)
        // The stop time is also saved as the last session end, the value that deeplink events
        // report as last_session.
        assertEquals(stop.time, SessionEndTimeStorageProvider.INSTANCE.get().getLastSessionEndTime())
        assertTrue(flow.sessionIdProvider.needsNewSession)
    }

    @Test
    fun aResumeBeforeTheThresholdKeepsTheSession() {
        restartSdk(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        activity.pause()
        // Resuming before the threshold cancels the detector work, and idling the looper lets that
        // cancellation show in the work state.
        activity.resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val detector = WorkManager.getInstance(app).getWorkInfosForUniqueWork("metrix_session_end_detector").get()
        assertEquals(WorkInfo.State.CANCELLED, detector.single().state)
    }

    @Test
    fun thePageSendsItsEventThroughTheBridge() {
        restartSdk(app)
        val webView = WebView(app)
        // Registering adds the bridge as the WebView's JavaScript interface under
        // MetrixBridge.NAME.
        val bridge = MetrixBridge.registerAndGetInstance(webView)
        assertTrue(shadowOf(webView).getJavascriptInterface(MetrixBridge.NAME) === bridge)
        // Both calls take JSON text as a page would pass it, and the attributes are parsed into
        // maps.
        bridge.sendCustomEvent("signup", """{"plan":"gold"}""")
        bridge.setUserAttributes("""{"city":"Tabriz"}""")
        val event = ParcelManagerProvider.INSTANCE.get().eventStore.collectEvents()
            .filterIsInstance<CustomEvent>().single()
        assertEquals("signup", event.name)
        assertEquals(mapOf("plan" to "gold"), event.stringAttributes)
        assertEquals("Tabriz", ir.dorravo.internal.MetrixInternals.getComponent(ir.dorravo.di.MetrixComponent::class.java)!!
            .attributesHolder().userAttributes["city"])
        // Unregistering removes that interface from the WebView.
        MetrixBridge.unregister()
        assertNull(shadowOf(webView).getJavascriptInterface(MetrixBridge.NAME))
    }
}
