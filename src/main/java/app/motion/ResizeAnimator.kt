/*
 * Moves sizesController's target to viewHeight. It animates with an elevation spec only when
 * visible and an interaction applies; otherwise it snaps.
 */
package app.motion

import animation.AnimatedValue
import animation.TimedSpec
import interaction.FocusEvent
import interaction.HoverEvent
import interaction.InputEvent
import interaction.PressEvent
import specs.ElevationSpecs
import units.Dimension

suspend fun ResizeAnimator(
    sizesController: AnimatedValue,
    viewHeight: Float,
    isVisible: Boolean,
    stateSizes: StateSizes,
    stateType: InputEvent?
) {
    val currentHeight = sizesController.targetState.value.value
    // Returns early when the target already equals viewHeight.
    if (Dimension.isSame(currentHeight, viewHeight)) {
        return
    }
    if (!isVisible) {
        sizesController.snapTo(Dimension(viewHeight))
    } else {
        // Infers the interaction being left by matching the current height against the state
        // sizes. Pressed is checked first, so it wins if sizes coincide.
        val resolvedType: InputEvent? = when {
            Dimension.isSame(currentHeight, stateSizes.pressed) -> PressEvent(0L)
            Dimension.isSame(currentHeight, stateSizes.hovered) -> HoverEvent()
            Dimension.isSame(currentHeight, stateSizes.focused) -> FocusEvent()
            else -> null
        }

        // The incoming event picks the spec; otherwise the event being left does.
        val interpolator: TimedSpec? = when {
            // A non-null stateType of another event kind yields null here, even if resolvedType
            // matched, because this branch is taken first.
            stateType != null -> when (stateType) {
                is PressEvent, is HoverEvent, is FocusEvent -> ElevationSpecs.incoming
                else -> null
            }

            resolvedType != null -> when (resolvedType) {
                is PressEvent -> ElevationSpecs.outgoing
                is HoverEvent -> ElevationSpecs.hoverOutgoing
                is FocusEvent -> ElevationSpecs.outgoing
                else -> null
            }

            else -> null
        }

        // With no spec, for example when the height matches no state size and stateType is null,
        // the value jumps instantly.
        if (interpolator != null) {
            sizesController.animateTo(Dimension(viewHeight), interpolator)
        } else {
            sizesController.snapTo(Dimension(viewHeight))
        }
    }
}
