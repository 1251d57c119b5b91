package ir.dorravo.parcel

import analyticsserver.AnalyticsServer
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import ir.dorravo.UserInfoHolderProvider
import ir.dorravo.analytics.AnalyticsClientProvider
import ir.dorravo.device.DeviceIdentifiersProvider
import ir.dorravo.device.InstanceProvider
import ir.dorravo.device.LocationFetcherProvider
import ir.dorravo.device.NetworkInfoProvider
import ir.dorravo.device.oaid.OpenDeviceIdentifierClientProvider
import ir.dorravo.device.oaid.OpenDeviceIdentifierServiceProvider
import ir.dorravo.di.MetrixComponentHolder
import ir.dorravo.internal.MetrixInitializer
import ir.dorravo.limits.MetrixConfigProvider
import ir.dorravo.session.ActivityTrackerProvider
import ir.dorravo.session.ReferrerServiceProvider
import ir.dorravo.session.SessionEndTimeStorageProvider
import ir.dorravo.session.SessionStateProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.Assert.assertTrue
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The pom's analytics setting: a closed port on this machine. */
private val closedPortSetting: String? = System.getProperty(MetrixInitializer.ANALYTICS_URL)

/** Starts the analytics stand-in on this machine with [config] and points the SDK at it. */
fun startAnalytics(server: AnalyticsServer, config: String) {
    server.config = config
    System.setProperty(MetrixInitializer.ANALYTICS_URL, server.start())
    AnalyticsClientProvider.client = null
}

/** Stops the stand-in and points the SDK back at the pom's setting. */
fun stopAnalytics(server: AnalyticsServer) {
    server.close()
    System.setProperty(MetrixInitializer.ANALYTICS_URL, closedPortSetting)
    AnalyticsClientProvider.client = null
}

/** Waits until the started SDK's config is settled, fetched or not. */
fun awaitConfigSettled() {
    val settled = CountDownLatch(1)
    MetrixComponentHolder.metrixInternalComponent.globalLifecycle().waitForConfigUpdate { settled.countDown() }
    assertTrue(settled.await(10, TimeUnit.SECONDS))
}

/**
 * Starts the SDK afresh on the test's app, as a new process would: the earlier start's activity
 * callbacks, the providers' kept objects and WorkManager's instance are dropped first.
 */
fun restartSdk(app: Application) {
    app.unregisterActivityLifecycleCallbacks(MetrixComponentHolder.lifecycleComponent.lifecycle())
    ParcelManagerProvider.instance = null
    EventStoreProvider.cached = null
    EventTypeRegistryProvider.cached = null
    EventSenderProvider.cached = null
    MetrixConfigProvider.cached = null
    AnalyticsClientProvider.client = null
    UserInfoHolderProvider.cached = null
    ReferrerServiceProvider.instance = null
    ActivityTrackerProvider.value = null
    SessionStateProvider.value = null
    SessionEndTimeStorageProvider.value = null
    InstanceProvider.instance = null
    NetworkInfoProvider.instance = null
    LocationFetcherProvider.instance = null
    DeviceIdentifiersProvider.instance = null
    OpenDeviceIdentifierClientProvider.instance = null
    OpenDeviceIdentifierServiceProvider.instance = null
    WorkManagerImpl.setDelegate(null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    MetrixInitializer.start(app)
    shadowOf(Looper.getMainLooper()).idle()
    awaitConfigSettled()
}

/** A validated internet connection (Wi-Fi unless another transport is given), which the sender's network constraint waits for. */
fun connectValidated(app: Application, transport: Int = NetworkCapabilities.TRANSPORT_WIFI) {
    val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(capabilities).addTransportType(transport)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** Lets time pass on the main looper, in steps, until the condition holds or the time is up. */
fun idleUntil(maxSeconds: Long, condition: () -> Boolean): Boolean {
    repeat((maxSeconds * 10).toInt()) {
        if (condition()) return true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    return condition()
}
