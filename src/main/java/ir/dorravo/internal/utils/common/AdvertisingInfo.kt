package ir.dorravo.internal.utils.common

/** The device's advertising id and whether the user limited ad tracking. */
data class AdvertisingInfo(val advertisingId: String?, val isLimitAdTrackingEnabled: Boolean?)
