/*
 * Drives f0_2, d0_2, b0_2 and g_2 through state changes and checks what lands in each u.g_2
 * source's list a, how many jobs get queued and what the shared j0_2.n.a list receives. Jobs
 * launched into QueuedScope wait in a list until runAll, so a test can count them before any runs.
 * Some state is static and shared between tests, so j0_2.n.a is cleared before use and the input
 * mode value is put back in a finally block.
 */
package s

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import w0.o_2

@RunWith(RobolectricTestRunner::class)
class FocusableNodeTest {
    /** A scope whose launched jobs wait in [queued] until the test runs them. */
    private class QueuedScope {
        val queued = ArrayList<Runnable>()
        /**
         * The executor only queues, so nothing launched in scope runs until runAll; the Job parent
         * lets scope.cancel cancel the launched jobs.
         */
        val scope = CoroutineScope(Executor { queued.add(it) }.asCoroutineDispatcher() + Job())

        fun runAll() {
            // Runs in FIFO order and keeps looping, so a runnable queued while another runs is
            // also run.
            while (queued.isNotEmpty()) queued.removeAt(0).run()
        }
    }

    /**
     * Reads a from a u.b_2 entry; the tests compare it by identity with an earlier u.a_2 entry in
     * the same list.
     */
    private fun unfocusOf(interaction: Any?) = (interaction as u.b_2).a

    @Test
    fun gainingAndLosingFocusEmitsInteractionsInOrderAndBringsIntoViewOnGain() {
        val source = u.g_2()
        val node = f0_2(source)
        val jobs = QueuedScope()
        node.scope = jobs.scope

        node.c0(o_2.Active)
        // single() fails unless exactly one entry, a u.a_2, was added, next to one queued job.
        val focus = source.a.single() as u.a_2
        assertEquals(1, jobs.queued.size)

        // Repeating the same state adds neither an entry nor a job.
        node.c0(o_2.Active)
        assertEquals(1, source.a.size)
        assertEquals(1, jobs.queued.size)

        // a new focused state closes the leftover focus before opening another
        node.c0(o_2.Captured)
        // Three entries now: the first u.a_2, a u.b_2 whose a is that first entry, then a new
        // u.a_2, with one more job queued.
        assertEquals(3, source.a.size)
        assertSame(focus, unfocusOf(source.a[1]))
        val second = source.a[2] as u.a_2
        assertEquals(2, jobs.queued.size)

        // Inactive closes the second entry with another u.b_2, clears interactionNode.o and queues
        // no job.
        node.c0(o_2.Inactive)
        assertSame(second, unfocusOf(source.a[3]))
        assertNull(node.interactionNode.o)
        assertEquals(2, jobs.queued.size)
        jobs.runAll()
    }

    @Test
    fun theKeyNodeHearsOnlyRealChangesAndOnGainOnlyWithAttachedCoordinates() {
        // j0_2.n.a is static and outlives a test, so it is emptied first to make the counts below
        // start at zero.
        j0_2.n.a.clear()
        val node = f0_2(null)
        node.focusedBoundsNode.m = true
        node.U(p1.f1_2().apply { attached = true })

        // Active then Captured leaves a single entry, focusedBoundsNode, and the Inactive after
        // them adds a second.
        node.c0(o_2.Active)
        node.c0(o_2.Captured)
        assertEquals(listOf(node.focusedBoundsNode), j0_2.n.a)
        node.c0(o_2.Inactive)
        assertEquals(2, j0_2.n.a.size)

        // With coordinates not marked attached, Active adds nothing but sets focusedBoundsNode.n,
        // while the following Inactive still adds an entry, three in all.
        node.U(p1.f1_2())
        node.c0(o_2.Active)
        assertEquals(2, j0_2.n.a.size)
        assertTrue(node.focusedBoundsNode.n)
        node.c0(o_2.Inactive)
        assertEquals(3, j0_2.n.a.size)
    }

    @Test
    fun switchingTheSourceClosesTheOpenFocusOnTheOldOne() {
        val old = u.g_2()
        val next = u.g_2()
        val node = f0_2(old)
        node.c0(o_2.Active)
        val focus = old.a[0]

        // The closing u.b_2 goes to the old source, and the Inactive after the switch adds nothing
        // to next.
        node.v0(next)
        assertSame(focus, unfocusOf(old.a[1]))
        node.c0(o_2.Inactive)
        assertTrue(next.a.isEmpty())
        // Active now emits on next, and setting next again adds no closing entry, so next holds
        // one entry.
        node.c0(o_2.Active)
        node.v0(next)
        assertEquals(1, next.a.size)
    }

    @Test
    fun anInteractionIsDeliveredAtOnceOrThroughAJobWhenAttached() {
        val node = d0_2()
        val source = u.g_2()
        val now = u.a_2()
        // With no scope set, the interaction reaches source.a within the call.
        node.s0(source, now)
        assertEquals(listOf(now), source.a)

        val jobs = QueuedScope()
        node.scope = jobs.scope
        // With a scope and m set, delivery waits in the queue until runAll.
        node.m = true
        val later = u.a_2()
        node.s0(source, later)
        assertEquals(1, source.a.size)
        jobs.runAll()
        assertEquals(listOf(now, later), source.a)

        // a job cancelled before it ran still hands its interaction over, once
        val cancelled = u.a_2()
        node.s0(source, cancelled)
        jobs.scope.cancel()
        jobs.runAll()
        assertEquals(listOf(now, later, cancelled), source.a)
    }

    @Test
    fun focusableUnlessTheInputModeIsTouch() {
        // The mode value lives in a static holder shared across tests, hence the reset to
        // h1.a_2(1) in finally.
        val mode = (q1.p1_2.k.value as h1.c_2).a
        val properties = w0.h_2()
        b0_2().b0(properties)
        assertFalse(properties.canFocus)
        mode.value = h1.a_2(2)
        try {
            b0_2().b0(properties)
            assertTrue(properties.canFocus)
        } finally {
            mode.value = h1.a_2(1)
        }
    }

    @Test
    fun hoverDataIsCreatedOnceAndItsRequestLaunchedOnce() {
        val source = u.g_2()
        // owner has source as p, while withoutRequest below has none.
        val owner = j_2().apply { p = source }
        val jobs = QueuedScope()
        owner.scope = jobs.scope
        // Invoking twice keeps the A from the first call and queues one delivery, so after runAll
        // source.a holds just that object.
        g_2(owner, null).invoke(owner.g0(), null)
        val data = owner.A
        g_2(owner, null).invoke(owner.g0(), null)
        assertSame(data, owner.A)
        jobs.runAll()
        assertEquals(listOf(data), source.a)

        val withoutRequest = j_2()
        g_2(withoutRequest, null).invoke(withoutRequest.g0(), null)
        // A is created even without p set.
        assertTrue(withoutRequest.A != null)
    }
}
