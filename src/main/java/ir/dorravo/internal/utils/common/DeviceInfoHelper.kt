/*
 * Reads the framework afresh on every access and caches nothing, so values such as orientation and
 * window size reflect the moment of the call.
 */
package ir.dorravo.internal.utils.common

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import java.io.File

/**
 * The device's build, screen and root facts, read from the Android framework.
 */
class DeviceInfoHelper(private val context: Context) {
    /**
     * Fixes the Java getter name as getOSVersion instead of the default getOsVersion.
     */
    @get:JvmName("getOSVersion")
    val osVersion: String? get() = Build.VERSION.RELEASE

    @get:JvmName("getOSVersionCode")
    val osVersionCode: Int get() = Build.VERSION.SDK_INT

    val deviceModel: String? get() = Build.MODEL

    val deviceBrand: String? get() = Build.BRAND

    val deviceManufacturer: String? get() = Build.MANUFACTURER

    /**
     * The first supported ABI is the one the device prefers; null if the list is empty.
     */
    val cpuAbiFromSupportedAbis: String? get() = Build.SUPPORTED_ABIS.firstOrNull()

    /** Test-signed builds, or an su binary in a usual place. */
    val isRooted: Boolean
        get() = Build.TAGS?.contains("test-keys") == true ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }

    val screenOrientation: String?
        get() = when (context.resources.configuration.orientation) {
            // Other orientation values, including undefined, give null.
            Configuration.ORIENTATION_PORTRAIT -> "portrait"
            Configuration.ORIENTATION_LANDSCAPE -> "landscape"
            else -> null
        }

    val screenDensity: Int get() = context.resources.displayMetrics.densityDpi

    fun getScreenSize(): Point {
        // These are the current window's bounds in pixels, which can be smaller than the display,
        // e.g. in multi-window mode.
        val bounds = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds
        return Point(bounds.width(), bounds.height())
    }
}
