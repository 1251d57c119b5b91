package ir.dorravo.internal.sentry.model

/** The SDK module's version. */
data class ModulesModel(val metrixSdk: String)
