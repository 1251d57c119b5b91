package app.motion

/** A control's size in each input state. */
data class StateSizes(val pressed: Float, val hovered: Float, val focused: Float)
