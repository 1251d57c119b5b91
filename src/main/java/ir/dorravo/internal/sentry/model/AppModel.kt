package ir.dorravo.internal.sentry.model

/** The host app. */
data class AppModel(
    val appName: String?,
    val appVersion: String?,
    val appBuild: Long?,
    val hostPackageName: String,
    val targetSdkVersion: Int,
    val minSdkVersion: Int
)
