package animation

/**
 * How an animation runs: its length, its delay and its easing of the fraction of time passed.
 */
class TimedSpec(val durationMillis: Int, val delayMillis: Int = 0, val easing: (Float) -> Float = { it })
