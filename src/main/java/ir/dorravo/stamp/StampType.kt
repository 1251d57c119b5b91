package ir.dorravo.stamp

/**
 * The stamps a parcel carries, in the order EventTypeRegistry builds them, each under its name in
 * the parcel's metaData.
 */
enum class StampType(val stampName: String) {
    ACQUISITION_INFO_STAMP("acquisitionInfo"),
    APP_INFO_STAMP("appInfo"),
    REFERRER_INFO_STAMP("referrerInfo"),
    LOCATION_INFO_STAMP("locationInfo"),
    CONNECTION_INFO_STAMP("connectionInfo"),
    DEVICE_INFO_STAMP("deviceInfo"),
    SIM_INFO_STAMP("simInfo"),
    USER_INFO_STAMP("userInfo"),
    SYSTEM_ATTRIBUTES_STAMP("systemAttributes"),
    USER_GLOBAL_ATTRIBUTES_STAMP("userAttributes"),
    REFERRERS_LIST_STAMP("referrers"),
    CONFIG_STAMP("config")
}
