package ir.dorravo.internal.sentry.model

/** The operating system. */
data class OSModel(val name: String, val version: String?, val compatibleModuleName: Int, val isRooted: Boolean)
