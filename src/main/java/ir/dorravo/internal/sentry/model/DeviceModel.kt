package ir.dorravo.internal.sentry.model

/** The device the crash happened on. */
data class DeviceModel(
    val model: String?,
    val family: String?,
    val arch: String?,
    val manufacturer: String?,
    val orientation: String?,
    val brand: String?,
    val memorySize: Long?,
    val freeMemory: Long?,
    val lowMemory: Boolean?,
    val isEmulator: Boolean,
    val screenDensity: Int,
    val deviceId: String?
)
