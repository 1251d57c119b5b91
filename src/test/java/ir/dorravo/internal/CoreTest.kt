/*
 * Robolectric tests of shared plumbing: the Mlog logger and its aggregation, relays with their
 * filter, count and debounce operators, error handling in relay subscribers, and the Debouncer.
 * Before each test the setup waits for the config to settle and then clears ShadowLog, so the log
 * checks see only lines written during the test. Log lines are read back from ShadowLog under the
 * tag Metrix.
 */
package ir.dorravo.internal

import android.util.Log
import ir.dorravo.internal.debounce.Debouncer
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.millis
import ir.dorravo.internal.utils.common.rx.BehaviorRelay
import ir.dorravo.internal.utils.common.rx.PublishRelay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.parcel.awaitConfigSettled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    @Before
    fun clearLog() {
        awaitConfigSettled()
        ShadowLog.clear()
    }

    private fun metrixLines() = ShadowLog.getLogsForTag("Metrix")

    @Test
    fun loggerWritesLevelTagsMessageDataAndThrowable() {
        // The expected format puts the tag in brackets, then the message, then the data pairs in
        // braces as key=value.
        Mlog.info("Event", "sent", "Count" to 2)
        // When several tags are given, they share one pair of brackets, separated by commas, as
        // the second line's expected text shows.
        Mlog.error("Referrer", "Cafebazaar", "not connected")
        Mlog.warn("Config", "failed", IllegalStateException("boom"))
        val lines = metrixLines()
        assertEquals(Log.INFO, lines[0].type)
        assertEquals("[Event] sent {Count=2}", lines[0].msg)
        assertEquals("[Referrer, Cafebazaar] not connected", lines[1].msg)
        assertEquals(Log.WARN, lines[2].type)
        // The throwable's class and message are added to the logged text, so only a contains check
        // is made.
        assertTrue(lines[2].msg.contains("java.lang.IllegalStateException: boom"))
    }

    @Test
    fun aggregatedLinesWithinTheWindowAreWrittenAsOne() {
        // Three warnings under the same aggregation key within 300 ms become one line. The block
        // rewrites the message with the number of gathered logs, while the data of the first
        // warning, n=0, is kept.
        repeat(3) {
            Mlog.warn.message("dropped").withTag("EventStore").withData("n", it)
                .aggregate("drop", millis(300)) {
                    message("dropped ${logs.size}")
                }.log()
        }
        // The sleep outlasts the 300 ms window, so the aggregated line has been written before the
        // check.
        Thread.sleep(700)
        assertEquals(listOf("[EventStore] dropped 3 {n=0}"), metrixLines().map { it.msg })
        // a lone line is written as it is
        Mlog.warn.message("once").withTag("T").aggregate("drop", millis(100)) { message("never") }.log()
        // 400 ms is past the 100 ms window, so the lone line has been written by now.
        Thread.sleep(400)
        assertEquals("[T] once", metrixLines().last().msg)
    }

    @Test
    fun relaysFilterCountAndDebounce() {
        val relay = PublishRelay<Int>()
        val even = CopyOnWriteArrayList<Int>()
        val everyThird = CopyOnWriteArrayList<Int>()
        val quiet = CopyOnWriteArrayList<Int>()
        // All three chains subscribe to the same relay, so each value from 1 to 7 reaches every
        // chain.
        relay.filter { it % 2 == 0 }.justDo { even.add(it) }
        // emitEvery(3) passes every third value, which out of seven values gives 3 and 6.
        relay.emitEvery(3).justDo { everyThird.add(it) }
        relay.debounce(millis(300)).justDo { quiet.add(it) }
        (1..7).forEach { relay.accept(it) }
        // The filter and emitEvery lists are already full straight after the accepts, with no
        // waiting; only the debounce result needs the sleep.
        assertEquals(listOf(2, 4, 6), even)
        assertEquals(listOf(3, 6), everyThird)
        Thread.sleep(700)
        // The values arrive less than 300 ms apart, so only the last one, 7, comes through the
        // debounce.
        assertEquals(listOf(7), quiet)
    }

    @Test
    fun aBehaviorRelayGivesANewSubscriberTheLatestValue() {
        val relay = BehaviorRelay<Boolean>()
        val seen = mutableListOf<Boolean>()
        relay.accept(false)
        relay.accept(true)
        relay.justDo { seen.add(it) }
        relay.accept(false)
        // The late subscriber first gets the latest value, true, and then each later value; the
        // earlier false is not replayed.
        assertEquals(listOf(true, false), seen)
    }

    @Test
    fun aFailingSubscriberIsLoggedAndTheRelayGoesOn() {
        val relay = PublishRelay<Int>()
        val seen = mutableListOf<Int>()
        // With a tag given, an exception thrown by the subscriber is caught and logged as an error
        // under that tag, and the subscription keeps receiving later values.
        relay.justDo("Session") { if (it == 1) throw IllegalArgumentException("bad") else seen.add(it) }
        relay.accept(1)
        relay.accept(2)
        assertEquals(listOf(2), seen)
        assertTrue(metrixLines().single { it.type == Log.ERROR }.msg.startsWith("[Session] Error in relay subscriber"))
    }

    @Test
    fun theDebouncerFiresOnceAfterTheLastSchedule() {
        val fired = AtomicInteger()
        val done = CountDownLatch(1)
        val debouncer = Debouncer(millis(200)).apply {
            callback = { fired.incrementAndGet(); done.countDown() }
        }
        // Each of the three schedules restarts the 200 ms wait, so the callback runs once. The
        // extra 300 ms sleep checks that no second run follows.
        repeat(3) { debouncer.schedule() }
        assertTrue(done.await(2, TimeUnit.SECONDS))
        Thread.sleep(300)
        assertEquals(1, fired.get())
    }
}
