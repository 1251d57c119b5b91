package ir.dorravo.di

import android.content.Context
import ir.dorravo.AttributesHolder
import ir.dorravo.AttributionHolder
import ir.dorravo.RetryPolicy
import ir.dorravo.UserInfoHolder
import ir.dorravo.device.AppStateStorage
import ir.dorravo.device.DeviceIdentifiers
import ir.dorravo.device.LocationFetcher
import ir.dorravo.device.NetworkInfo
import ir.dorravo.device.TelephonyInfoProvider
import ir.dorravo.device.oaid.OpenDeviceIdentifierClient
import ir.dorravo.device.oaid.OpenDeviceIdentifierService
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.referrer.ReferrerStore

/**
 * The SDK instance that the stamps read their live values through, registered in MetrixInternals
 * by the start.
 */
class MetrixComponent(private val context: Context, storage: MetrixStorage, internal: MetrixInternalComponent) {
    private val deviceInfo = internal.deviceInfoHelper()
    private val network = NetworkInfo(context, deviceInfo)
    private val identifiers = DeviceIdentifiers(
        context, OpenDeviceIdentifierClient(OpenDeviceIdentifierService(context), context), internal.advertisingInfoProvider()
    )
    private val locationFetcher = LocationFetcher(context)
    private val appState = AppStateStorage(context)
    private val retry = RetryPolicy()
    private val userInfo = UserInfoHolder(storage)
    private val attributionHolder = AttributionHolder(storage)
    private val attributes = AttributesHolder()
    private val referrers = ReferrerStore(storage)

    val applicationInfoHelper = ApplicationInfoHelper(context)

    /** The referrer of the store the app came from. */
    val referrer: ReferrerStore get() = referrers

    /** The telephony manager and context that the SIM stamp reads. */
    val telephonyInfoProvider = TelephonyInfoProvider(context)

    fun context() = context

    fun networkInfo() = network

    fun deviceInfoHelper() = deviceInfo

    fun deviceIdentifiers() = identifiers

    fun location() = locationFetcher

    fun connection() = appState

    fun retryPolicy() = retry

    fun userIdProvider() = userInfo

    fun attribution() = attributionHolder

    fun attributesHolder() = attributes

    fun referrerStore() = referrers
}
