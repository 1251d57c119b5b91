package ir.dorravo.di

import android.content.Context
import ir.dorravo.AttributesHolder
import ir.dorravo.AttributionHolder
import ir.dorravo.RetryPolicy
import ir.dorravo.UserInfoHolder
import ir.dorravo.UserInfoHolderProvider
import ir.dorravo.device.AppStateStorage
import ir.dorravo.device.DeviceIdentifiers
import ir.dorravo.device.DeviceIdentifiersProvider
import ir.dorravo.device.InstanceProvider
import ir.dorravo.device.LocationFetcher
import ir.dorravo.device.LocationFetcherProvider
import ir.dorravo.device.NetworkInfo
import ir.dorravo.device.NetworkInfoProvider
import ir.dorravo.device.TelephonyInfoProvider
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.referrer.ReferrerStore

/**
 * The SDK instance that the stamps read their live values through, registered in MetrixInternals
 * by the start. The device objects come from their providers, which build each once.
 */
class MetrixComponent(context: Context, storage: MetrixStorage, internal: MetrixInternalComponent) {
    private val deviceInfo = internal.deviceInfoHelper()
    private val retry = RetryPolicy()
    private val attributionHolder = AttributionHolder(storage)
    private val attributes = AttributesHolder()
    private val referrers = ReferrerStore(storage)

    val applicationInfoHelper = ApplicationInfoHelper(context)

    /** The referrer of the store the app came from. */
    val referrer: ReferrerStore get() = referrers

    /** The telephony manager and context that the SIM stamp reads. */
    val telephonyInfoProvider = TelephonyInfoProvider(context)

    fun networkInfo(): NetworkInfo = NetworkInfoProvider.INSTANCE.get()

    fun deviceInfoHelper() = deviceInfo

    fun deviceIdentifiers(): DeviceIdentifiers = DeviceIdentifiersProvider.INSTANCE.get()

    fun location(): LocationFetcher = LocationFetcherProvider.INSTANCE.get()

    fun connection(): AppStateStorage = InstanceProvider.INSTANCE.get()

    fun retryPolicy() = retry

    fun userIdProvider(): UserInfoHolder = UserInfoHolderProvider.INSTANCE.get()

    fun attribution() = attributionHolder

    fun attributesHolder() = attributes

    fun referrerStore() = referrers
}
