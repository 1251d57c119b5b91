/*
 * Hands out the single instances built at start, so every caller shares one Moshi, one config, one
 * set of start-up stages and the same device helpers. It creates nothing itself.
 */
package ir.dorravo.internal.di

import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.DeviceInfoHelper

/**
 * The SDK's internal parts, built once by its start.
 */
class MetrixInternalComponent(
    private val moshi: MetrixMoshi,
    private val config: ServerConfig,
    private val lifecycle: MetrixGlobalLifecycle,
    private val advertisingInfo: AdvertisingInfoProvider,
    private val deviceInfo: DeviceInfoHelper
) {
    fun metrixMoshi() = moshi

    /**
     * Shared so that all parts see the same stored config and the same refresh guard.
     */
    fun serverConfig() = config

    fun globalLifecycle() = lifecycle

    fun advertisingInfoProvider() = advertisingInfo

    fun deviceInfoHelper() = deviceInfo
}
