package ir.dorravo.internal.sentry.model

/** A throwable's frames, innermost call first. */
data class StackTraceModel(val frames: List<FrameModel>)
