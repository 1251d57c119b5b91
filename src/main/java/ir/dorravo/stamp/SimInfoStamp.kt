package ir.dorravo.stamp

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object SimInfoStamp : LazyMapStamp() {
    private lateinit var metrix: MetrixComponent
    override fun getType(): StampType = StampType.SIM_INFO_STAMP

    @SuppressLint("HardwareIds", "MissingPermission")
    override fun getValues(): MutableMap<String, Any?> {
        val metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        this.metrix = metrix

        val retryPolicy = metrix.retryPolicy()
        val telephonyInfoProvider = metrix.telephonyInfoProvider

        // IMSI is read from the hidden system properties through reflection
        val imsi = retryPolicy.withImmediateRetry {
            try {
                val classLoader = telephonyInfoProvider.context.classLoader
                val systemProperties = classLoader.loadClass("android.os.SystemProperties")
                val telephonyProperties = classLoader.loadClass("android.telephony.TelephonyProperties")
                val getMethod = systemProperties.getMethod("get", String::class.java)
                val imsiField = telephonyProperties.getDeclaredField("PROPERTY_IMSI")
                getMethod.invoke(systemProperties, imsiField.get(null) as String) as String
            } catch (e: Throwable) {
                null
            }
        }

        val subscriberId = retryPolicy.withImmediateRetry {
            try {
                val context = telephonyInfoProvider.context
                if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    telephonyInfoProvider.telephonyManager.value?.subscriberId
                } else {
                    null
                }
            } catch (e: Throwable) {
                null
            }
        }
        val activeSubscription = try {
            val systemService = telephonyInfoProvider.context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)
            (systemService as SubscriptionManager).activeSubscriptionInfoCountMax
        } catch (e: Exception) {
            null
        }

        val carrier = try {
            telephonyInfoProvider.telephonyManager.value?.networkOperatorName
        } catch (e: Throwable) {
            null
        }
        return mutableMapOf(
            "imsi" to imsi,
            "subscriberId" to subscriberId,
            "activeSubscription" to activeSubscription,
            "carrier" to carrier
        )
    }
}
