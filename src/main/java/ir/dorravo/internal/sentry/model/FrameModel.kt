package ir.dorravo.internal.sentry.model

/** One stack frame. */
data class FrameModel(
    val module: String,
    val fileName: String,
    val isNative: Boolean,
    val function: String,
    val lineNumber: Int
)
