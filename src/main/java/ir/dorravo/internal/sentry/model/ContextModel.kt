package ir.dorravo.internal.sentry.model

/** What surrounded the crash. */
data class ContextModel(
    val sdk: SdkModel,
    val app: AppModel,
    val os: OSModel,
    val device: DeviceModel,
    val user: UserModel
)
