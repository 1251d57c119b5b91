/*
 * Robolectric tests that MetrixStorage keeps its values in the app's metrix_storage shared
 * preferences. Int, boolean and object properties, plus a stored list, written through one storage
 * instance are read back by a new instance. A second test plants unparsable text under the same
 * keys and checks that reads fall back to the defaults.
 */
package ir.dorravo.internal

import android.content.Context
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.millis
import ir.dorravo.internal.utils.common.seconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val app = RuntimeEnvironment.getApplication()

    private class Holder(storage: MetrixStorage) {
        // Each delegate takes a key, and a default that is returned when nothing readable is
        // stored under that key.
        var count by storage.storedInt("count", -1)
        var first by storage.storedBoolean("first", true)
        var time by storage.storedObject("time", millis(0), Time::class.java)
    }

    @Test
    fun valuesSurviveANewStartOnTheSameAppData() {
        Holder(MetrixStorage(app, MetrixMoshi())).apply {
            assertEquals(-1, count)
            count = 5
            first = false
            time = seconds(3)
        }
        // The list's adds are followed by save, and a separate instance later reads the saved
        // entries back in the same order.
        MetrixStorage(app, MetrixMoshi()).createStoredList("list", Time::class.java).apply {
            add(millis(1))
            add(millis(2))
            save()
        }
        val again = MetrixStorage(app, MetrixMoshi())
        Holder(again).apply {
            assertEquals(5, count)
            assertFalse(first)
            // seconds(3) reads back as 3000 ms, so the stored Time value converts back to the same
            // duration.
            assertEquals(3000L, time.toMillis())
        }
        assertEquals(listOf(millis(1), millis(2)), again.createStoredList("list", Time::class.java).toList())
    }

    @Test
    fun anUnreadableEntryGivesTheDefault() {
        app.getSharedPreferences("metrix_storage", Context.MODE_PRIVATE).edit()
            .putString("time", "not json").putString("list", "{").commit()
        val storage = MetrixStorage(app, MetrixMoshi())
        assertEquals(millis(0), Holder(storage).time)
        assertEquals(emptyList<Time>(), storage.createStoredList("list", Time::class.java).toList())
    }
}
