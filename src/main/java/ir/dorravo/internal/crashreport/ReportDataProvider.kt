/*
 * Each memory getter queries ActivityManager afresh, so total, free and low-memory values from
 * separate calls can come from different moments.
 */
package ir.dorravo.internal.crashreport

import android.app.ActivityManager
import android.content.Context
import android.provider.Settings

/**
 * The device's memory state and id for a crash report.
 */
class ReportDataProvider(private val context: Context) {
    private fun memory() = ActivityManager.MemoryInfo().also {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
    }

    fun getMemorySize(): Long = memory().totalMem

    fun getFreeMemory(): Long = memory().availMem

    fun isLowMemory(): Boolean = memory().lowMemory

    /**
     * Null when the secure setting has no ANDROID_ID entry.
     */
    fun getDeviceId(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
