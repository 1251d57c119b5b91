package ir.dorravo.referrer

/** The app stores an install referrer can come from. */
enum class DeviceStoreSourceType {
    CAFEBAZAAR
}
