package ir.dorravo.internal.sentry.model

/** The report's searchable tags. */
data class TagsModel(
    val brand: String?,
    val packageName: String,
    val targetSdkVersion: Int,
    val minSdkVersion: Int,
    val releaseChannel: String,
    val level: String,
    val osVersion: String?,
    val isRooted: Boolean
)
