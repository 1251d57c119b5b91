package ir.dorravo.internal.sentry.model

/** The reporting SDK's version name and code. */
data class SdkModel(val version: String, val versionCode: Int)
