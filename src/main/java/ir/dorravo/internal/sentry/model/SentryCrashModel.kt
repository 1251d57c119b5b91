package ir.dorravo.internal.sentry.model

/** A crash report as the crash server takes it; every part is optional. */
data class SentryCrashModel(
    val message: String? = null,
    val release: String? = null,
    val modules: ModulesModel? = null,
    val contexts: ContextModel? = null,
    val tags: TagsModel? = null,
    val exception: List<ExceptionModel>? = null
)
