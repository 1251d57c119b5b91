/*
 * Reads the app's package info anew on each call and turns any failure into null rather than an
 * exception. The SDK versions come from applicationInfo and so always have a value.
 */
package ir.dorravo.internal.utils.common

import android.content.Context

/**
 * The host app's package facts, read from the package manager.
 */
class ApplicationInfoHelper(private val context: Context) {
    /** What the app stamp reports; null when the package can't be read. */
    class ApplicationDetails(
        val packageName: String,
        val appVersion: String?,
        val installationTime: Long,
        val lastUpdateTime: Long,
        val installer: String?
    )

    /**
     * Any error from the package manager becomes null, which the getters below pass on.
     */
    private fun packageInfo() = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()

    fun getApplicationDetails(): ApplicationDetails? = packageInfo()?.let {
        // The installer is looked up separately; if that lookup fails, only the installer becomes
        // null.
        ApplicationDetails(
            it.packageName,
            it.versionName,
            it.firstInstallTime,
            it.lastUpdateTime,
            runCatching { context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName }.getOrNull()
        )
    }

    fun getApplicationVersion(): String? = packageInfo()?.versionName

    /**
     * Null when package info can't be read.
     */
    fun getApplicationVersionCode(): Long? = packageInfo()?.longVersionCode

    fun getApplicationTargetSDKVersion(): Int = context.applicationInfo.targetSdkVersion

    fun getApplicationMinSDKVersion(): Int = context.applicationInfo.minSdkVersion
}
