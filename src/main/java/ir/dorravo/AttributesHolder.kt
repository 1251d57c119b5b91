package ir.dorravo

/**
 * The attributes that every parcel carries: the app's tracker token and store, and the user's
 * own attributes.
 */
class AttributesHolder {
    @JvmField
    var trackerToken: String = ""

    @JvmField
    var store: String = ""

    @JvmField
    val userAttributes: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
}
