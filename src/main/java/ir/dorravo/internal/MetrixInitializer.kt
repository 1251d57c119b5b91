package ir.dorravo.internal

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.work.Configuration
import androidx.work.WorkManager
import ir.dorravo.di.MetrixComponent
import ir.dorravo.di.MetrixComponentHolder
import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.crashreport.CrashReporter
import ir.dorravo.internal.crashreport.ReportDataProvider
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.network.NetworkCourier
import ir.dorravo.internal.network.ServiceGenerator
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.referrer.ReferrerData
import ir.dorravo.referrer.cafebazaar.connection.CafebazaarConnection
import ir.dorravo.referrer.cafebazaar.connection.ReferrerListener
import ir.dorravo.referrer.di.ReferrerComponent
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.session.ReferrerServiceProvider

/**
 * Starts the SDK: the app's onCreate calls [start] once.
 */
object MetrixInitializer {
    /** The app's manifest setting (meta-data) for the SDK's app id. */
    const val APP_ID = "ir.dorravo.APP_ID"

    /**
     * The setting for the analytics address; without it the address in the code holds. A JVM
     * system property of the same name, for runs and tests on this machine, comes first.
     */
    const val ANALYTICS_URL = "ir.dorravo.ANALYTICS_URL"

    /** The analytics server in the code, where crash reports go too. */
    private const val ANALYTICS_DEFAULT_URL = "https://analytics.service.example/"

    /** Builds the SDK's components from the app's context and registers them. */
    fun start(context: Context) {
        if (!WorkManager.isInitialized()) {
            // the SDK's work runs in the app's own process, named after its package
            WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(context.packageName).build())
        }
        val settings = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        ServiceGenerator.baseUrlSetting = System.getProperty(ANALYTICS_URL) ?: settings?.getString(ANALYTICS_URL)
        val moshi = MetrixMoshi()
        val storage = MetrixStorage(context, moshi)
        val globalLifecycle = MetrixGlobalLifecycle()
        val serverConfig = ServerConfig(settings?.getString(APP_ID).orEmpty(), storage, globalLifecycle)
        val internal = MetrixInternalComponent(
            moshi, serverConfig, globalLifecycle, AdvertisingInfoProvider(context), DeviceInfoHelper(context)
        )
        MetrixComponentHolder.metrixInternalComponent = internal
        Mlog.crashReporter = CrashReporter(
            context,
            ServiceGenerator.createService(ANALYTICS_DEFAULT_URL, NetworkCourier::class.java, moshi),
            ApplicationInfoHelper(context),
            internal.deviceInfoHelper(),
            internal.advertisingInfoProvider(),
            ReportDataProvider(context),
            serverConfig
        )
        val referrerLifecycle = ReferrerLifecycle()
        MetrixComponentHolder.referrerComponent = ReferrerComponent(context, storage, referrerLifecycle)
        MetrixComponentHolder.lifecycleComponent = LifecycleComponent(Lifecycle().also {
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(it)
        })
        val component = MetrixComponent(context, storage, internal)
        MetrixInternals.registerComponent(MetrixComponent::class.java, component)
        CafebazaarConnection(context).requestReferrer(object : ReferrerListener {
            override fun onSuccess(referrerData: ReferrerData) {
                component.referrerStore().save(referrerData)
                referrerLifecycle.referrerRetrievalEnded()
            }

            override fun onFailure() = referrerLifecycle.referrerRetrievalEnded()
        })
        // the session flow, and through it the event pipeline, follows the app's activities
        ReferrerServiceProvider.INSTANCE.get()
        globalLifecycle.preInitCompleted()
        serverConfig.checkConfigStatus()
    }
}
