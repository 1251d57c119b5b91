package app.motion

import androidx.compose.ui.graphics.Color

/** A colour as the screen's state holds it. */
class ColorState(val value: Color)
