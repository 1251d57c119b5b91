package ir.dorravo.device

/**
 * The screen as the device stamp reports it.
 */
class ScreenInfo(
    private val sizeClass: Int?,
    private val width: Int?,
    private val height: Int?,
    private val density: Int?,
    private val orientation: String?,
    private val long: String?
) {
    fun toMap(): Map<String, Any?> = mapOf(
        "size" to sizeClass,
        "width" to width,
        "height" to height,
        "density" to density,
        "orientation" to orientation,
        "long" to long
    )
}
