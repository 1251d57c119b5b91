package specs

import animation.TimedSpec

/**
 * The elevation animations: into a pressed, hovered or focused state, and out of one.
 */
object ElevationSpecs {
    private val fastOutSlowIn: (Float) -> Float = { 1 - (1 - it) * (1 - it) }

    val incoming = TimedSpec(durationMillis = 120, easing = fastOutSlowIn)

    val outgoing = TimedSpec(durationMillis = 150, delayMillis = 0, easing = fastOutSlowIn)

    val hoverOutgoing = TimedSpec(durationMillis = 120, easing = fastOutSlowIn)
}
