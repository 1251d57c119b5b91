package ir.dorravo.internal.sentry.model

/** One throwable of the crash's cause chain. */
data class ExceptionModel(val type: String?, val value: String?, val stackTrace: StackTraceModel)
