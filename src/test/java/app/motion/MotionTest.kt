/*
 * Tests the resize animator, which moves a size to a target either over several frames or in one
 * jump, depending on visibility and on the state being entered or left. Also tests the load job
 * that copies every input event into a state list. Frames are counted by collecting the animated
 * value on an unconfined dispatcher, so each emission is recorded as it happens.
 */
package app.motion

import animation.AnimatedValue
import interaction.FocusEvent
import interaction.HoverEvent
import interaction.InputEvent
import interaction.InputSource
import interaction.MutableInputSource
import interaction.PressEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import snapshot.StateList
import units.Dimension

class MotionTest {
    /**
     * The start values 8, 6 and 4 used below match these sizes, while a start of 2 matches none
     * and jumps.
     */
    private val sizes = StateSizes(pressed = 8f, hovered = 4f, focused = 6f)

    /** The animation frames that a resize gives, 0 when it jumps. */
    private fun frames(from: Float, to: Float, visible: Boolean, entering: InputEvent?): Int = runBlocking {
        val value = AnimatedValue(Dimension(from))
        val seen = mutableListOf<Float>()
        val recording = launch(Dispatchers.Unconfined) { value.state.collect { seen.add(it.value) } }
        ResizeAnimator(value, to, visible, sizes, entering)
        // The animator returns once the target is reached, so this cancel only stops the
        // collector, whose collect would not finish by itself.
        recording.cancel()
        assertEquals(to, value.state.value.value)
        // Drops the starting value and, when anything followed it, the final emission on the
        // target. For example, 8 recorded values give 8 - 1 - 1 = 6, a jump [from, to] gives 0,
        // and an unchanged single value gives 1 - 1 - 0 = 0.
        seen.size - 1 - (if (seen.size > 1) 1 else 0)
    }

    @Test
    fun theEnteringOrLeftStatePicksTheAnimation() {
        // 120 ms in 16 ms frames, the last one landing on the target
        assertEquals(6, frames(0f, 8f, visible = true, entering = PressEvent(0L)))
        // Leaving the pressed size 8 or the focused size 6 takes eight frames, and leaving the
        // hovered size 4 takes six, the same as entering press.
        assertEquals(8, frames(8f, 0f, visible = true, entering = null))
        assertEquals(8, frames(6f, 0f, visible = true, entering = null))
        assertEquals(6, frames(4f, 0f, visible = true, entering = null))
    }

    @Test
    fun hiddenOrUnknownStatesJump() {
        // A hidden view, a start that matches no state size, and no change at all each give 0
        // frames.
        assertEquals(0, frames(0f, 8f, visible = false, entering = PressEvent(0L)))
        assertEquals(0, frames(2f, 0f, visible = true, entering = null))
        assertEquals(0, frames(3f, 3f, visible = true, entering = HoverEvent()))
    }

    @Test
    fun theLoadJobRecordsEachEventInOrder() = runBlocking {
        val source = MutableInputSource()
        val recorded = StateList()
        val job = launch { StateLoadJob(source, recorded) }
        // Lets the job start collecting before anything is emitted, so it sees all three events.
        yield()
        val events = listOf(PressEvent(1L), HoverEvent(), FocusEvent())
        events.forEach { source.emit(it) }
        withTimeout(1000) { while (recorded.size < 3) yield() }
        assertEquals(events, recorded.toList())
        job.cancel()
    }

    @Test(expected = ClassCastException::class)
    fun theLoadJobNeedsAMutableSource() = runBlocking {
        StateLoadJob(object : InputSource {
            override val events = emptyFlow<InputEvent>()
        }, StateList())
    }
}
