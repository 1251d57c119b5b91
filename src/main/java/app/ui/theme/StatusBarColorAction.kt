/*
 * When invoked, paints the hosting Activity's status bar with the current color and sets the
 * light-icon appearance; view.context must be an Activity or the cast throws.
 */
package app.ui.theme

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.toArgb
import app.motion.ColorState
import insets.StatusBarAppearance

class StatusBarColorAction(
    private val view: View,
    private val colorSource: ColorState,
    private val lightStatusBars: Boolean
) : () -> Unit by {
    val window = (view.context as Activity).window
    window.statusBarColor = colorSource.value
        .toArgb()
    StatusBarAppearance(window).setLightStatusBars(lightStatusBars)
}
