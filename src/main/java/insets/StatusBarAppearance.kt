package insets

import android.view.Window
import android.view.WindowInsetsController

/**
 * The status bar's icons: dark on a light bar, or light on a dark one.
 */
class StatusBarAppearance(private val window: Window) {
    fun setLightStatusBars(light: Boolean) {
        window.insetsController?.setSystemBarsAppearance(
            if (light) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }
}
