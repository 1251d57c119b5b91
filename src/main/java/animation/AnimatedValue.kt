package animation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import units.Dimension

/**
 * A size that moves to its target over time, one frame at a time, or jumps to it.
 */
class AnimatedValue(initial: Dimension) {
    private val current = MutableStateFlow(initial)
    private val target = MutableStateFlow(initial)

    /** The size now. */
    val state: StateFlow<Dimension> = current

    /** The size it is moving to, or holds. */
    val targetState: StateFlow<Dimension> = target

    suspend fun snapTo(value: Dimension) {
        target.value = value
        current.value = value
    }

    suspend fun animateTo(value: Dimension, spec: TimedSpec) {
        val start = current.value.value
        target.value = value
        delay(spec.delayMillis.toLong())
        val frames = (spec.durationMillis / FRAME_MILLIS).coerceAtLeast(1)
        for (frame in 1..frames) {
            delay(FRAME_MILLIS.toLong())
            val fraction = spec.easing(frame.toFloat() / frames)
            current.value = Dimension(start + (value.value - start) * fraction)
        }
        current.value = value
    }

    private companion object {
        const val FRAME_MILLIS = 16
    }
}
