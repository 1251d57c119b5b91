/*
 * Keeps the SDK config in storage and decides when to refresh it. checkConfigStatus compares the
 * time since the last successful fetch with the config's own update interval. When still fresh, it
 * marks the config stage done at once. Otherwise it fetches on the background thread and keeps the
 * result only for a successful response with a body. It marks the stage done in every outcome, so
 * every check that isn't skipped for a running fetch completes that stage.
 */
package ir.dorravo.internal

import ir.dorravo.analytics.AnalyticsClientProvider
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.millis
import ir.dorravo.internal.utils.common.nowMillis
import ir.dorravo.internal.utils.common.seconds
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The SDK config: the stored one from the analytics server, else the defaults. A check refreshes
 * it from the server when it is older than its update interval.
 */
class ServerConfig(
    private val appId: String,
    storage: MetrixStorage,
    private val globalLifecycle: MetrixGlobalLifecycle
) {
    /**
     * Read from and written to storage on every access; a missing or unreadable entry yields the
     * SDKConfig defaults.
     */
    private var storedConfig by storage.storedObject("sdk_config", SDKConfig(), SDKConfig::class.java)
    /**
     * Zero stands for never fetched, so with a real clock the first check always fetches.
     */
    private var lastUpdateTime by storage.storedObject("sdk_config_update_time", millis(0), Time::class.java)
    private val updating = AtomicBoolean(false)

    @get:JvmName("config")
    val config: SDKConfig
        get() = storedConfig

    fun getConfig(): SDKConfig = storedConfig

    fun checkConfigStatus() {
        // E.g. last update at 10:00 and a one-hour interval: a check at 10:30 sees 30 minutes,
        // under 60, so no request is made.
        if (nowMillis() - lastUpdateTime.toMillis() < config.configUpdateInterval.toMillis()) {
            globalLifecycle.configUpdated()
            return
        }
        // Only one fetch runs at a time; a caller that loses here returns without marking the
        // stage, which the running fetch's finally does.
        if (!updating.compareAndSet(false, true)) return
        cpuExecutor {
            try {
                val response = AnalyticsClientProvider.instance.get().analyticsApi.getConfig(appId).execute()
                val fetched = response.body()
                if (response.isSuccessful && fetched != null) {
                    storedConfig = fetched
                    lastUpdateTime = millis(nowMillis())
                    Mlog.debug("Config", "SDK config updated", "Config" to fetched)
                } else {
                    Mlog.warn("Config", "SDK config request failed", "Code" to response.code())
                }
            } catch (e: Exception) {
                Mlog.warn("Config", "SDK config could not be fetched, the last one holds", e)
            } finally {
                // Released before the stage is marked, so any later check may start a new fetch.
                updating.set(false)
                globalLifecycle.configUpdated()
            }
        }
    }
}

/** The SDK's settings that the analytics server gives; each has a default. */
data class SDKConfig(
    val sdkEnabled: Boolean = true,
    val configUpdateInterval: Time = Time(1, TimeUnit.HOURS),
    val eventsPostThrottleTime: Time = seconds(30),
    val eventsPostTriggerCount: Int = 100,
    val maxPendingSessionStart: Int = 500,
    val maxPendingSessionStop: Int = 500,
    val maxPendingCustom: Int = 500,
    val maxPendingMetrixMessage: Int = 500,
    val maxEventAttributesCount: Int = 50,
    val maxEventAttributesLength: Int = 512,
    val sessionEndThreshold: Time = seconds(30),
    val sentryDSN: String = ""
)
