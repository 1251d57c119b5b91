package app.ui.theme

import android.app.Activity
import android.view.View
import androidx.compose.ui.graphics.toArgb
import app.motion.ColorState
import com.google.android.gms.internal.measurement.u5_2
import insets.StatusBarAppearance

class StatusBarColorAction(
    private val view: View,
    private val colorSource: ColorState,
    private val lightStatusBars: Boolean
) : () -> Unit by {
    /**
     * The view's context must be an Activity; any other context makes this cast throw
     * ClassCastException.
     */
    val window = (view.context as Activity).window
    window.statusBarColor = colorSource.value
        .toArgb()
    (u5_2.B(window).a_4 as StatusBarAppearance).setLightStatusBars(lightStatusBars)
}
