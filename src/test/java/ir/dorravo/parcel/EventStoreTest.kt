/*
 * Robolectric tests of EventStore. Events are held in memory and written to the metrix_event_store
 * preferences only after a quiet period. A new store restores them with their fields, type counts
 * and known ids. Unparsable entries are removed from preferences. The last test checks that a
 * StampedParcel serializes its events together with its stamps under metaData. Each store is built
 * from the running SDK's server config and Moshi instance, so a second store over the same
 * preferences acts like the store after a restart.
 */
package ir.dorravo.parcel

import android.content.Context
import ir.dorravo.di.MetrixComponentHolder
import ir.dorravo.internal.utils.common.millis
import ir.dorravo.limits.MetrixConfig
import ir.dorravo.messaging.CustomEvent
import ir.dorravo.messaging.CustomParcelEvent
import ir.dorravo.messaging.Parcel
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.stamp.ConfigStamp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    private val app = RuntimeEnvironment.getApplication()
    private val internal = MetrixComponentHolder.metrixInternalComponent
    private val preferences = app.getSharedPreferences("metrix_event_store", Context.MODE_PRIVATE)

    private fun store() = EventStore(MetrixConfig(internal.serverConfig()), internal.metrixMoshi(), app)

    private fun custom(id: String, priority: DispatchMode) = CustomEvent(
        id, "session", 1, millis(5), priority, "purchase", mapOf("plan" to "gold"), mapOf("price" to 2.5), "keepa-pwa"
    )

    @Test
    fun storedEventsAreWrittenAfterAQuietSecondAndRestoredAfterARestart() {
        val first = store()
        // Nothing is written at once: preferences are still empty right after both stores, and
        // after 1.5 s both ids are present as keys.
        EventStore.`storeEvent$default`(first, custom("a", DispatchMode.WHENEVER), false, 2)
        EventStore.`storeEvent$default`(first, SessionStartEvent("b", "session", 1, millis(6), DispatchMode.IMMEDIATE, "wifi"), false, 2)
        assertTrue(preferences.all.isEmpty())
        Thread.sleep(1500)
        assertEquals(setOf("a", "b"), preferences.all.keys)

        val restarted = store()
        // Restoring reports IMMEDIATE because one restored event has that mode; when no event is
        // restored, as in the next test, it reports null.
        assertEquals(DispatchMode.IMMEDIATE, restarted.restoreEvents())
        val restored = restarted.collectEvents().associateBy { it.id }
        val event = restored["a"] as CustomEvent
        assertEquals(mapOf("plan" to "gold"), event.stringAttributes)
        assertEquals(millis(5), event.time)
        // Restoring rebuilds the per-type counts and the set of known ids as well as the events
        // themselves.
        assertEquals(1, restarted.typeCounts[EventType.SESSION_START])
        assertTrue(restarted.knownIds.containsAll(listOf("a", "b")))
    }

    @Test
    fun unparsableEntriesAreRemovedAndSentOnesDropped() {
        preferences.edit().putString("broken", "{not json").commit()
        val first = store()
        // The broken entry yields no event, so the result is null, and after the write delay its
        // key is gone from preferences.
        assertNull(first.restoreEvents())
        Thread.sleep(1500)
        assertTrue(preferences.all.isEmpty())

        EventStore.`storeEvent$default`(first, custom("c", DispatchMode.WHENEVER), false, 2)
        first.changeRelay.accept(EventReference.ById("c"))
        Thread.sleep(1500)
        assertTrue(preferences.all.isEmpty())
        // an unforced store of an unknown id writes nothing
        assertEquals(false, EventStore.`storeEvent$default`(first, custom("d", DispatchMode.WHENEVER), false, 0))
    }

    @Test
    fun aStampedParcelCarriesItsEventsAndStamps() {
        val event = CustomParcelEvent(EventType.CUSTOM_EVENT, "a", "session", 1, millis(5), "purchase", emptyMap(), emptyMap(), null)
        // parcel events are equal by id, like the events they come from
        assertEquals(event, CustomParcelEvent(EventType.CUSTOM_EVENT, "a", "other", 2, millis(6), "view", emptyMap(), emptyMap(), null))
        // ConfigStamp.INSTANCE is the only stamp, and it shows up under metaData as config with a
        // timestamp.
        val parcel = StampedParcel(Parcel("p", millis(9), listOf(event)), listOf(ConfigStamp.INSTANCE))
        val json = internal.metrixMoshi().adapter(Parcel::class.java).toJson(parcel)
        // A serialized event starts with eventType, written as custom for CUSTOM_EVENT, followed
        // by its id and label.
        assertTrue(json, json.startsWith("""{"id":"p","timestamp":9,"events":[{"eventType":"custom","id":"a","label":"session""""))
        assertTrue(json, json.contains(""""metaData":{"config":{"timestamp":"""))
        assertTrue(json, json.endsWith("}}}"))
    }
}
