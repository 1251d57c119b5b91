/*
 * Builds a Sentry-style crash event from a throwable plus app, device, OS, user and tag details,
 * then posts it to the configured DSN through NetworkCourier. All details are gathered inside one
 * try block, so an exception from any helper swaps the whole event for an empty SentryCrashModel
 * instead of dropping the report. buildExceptions turns the cause chain into exception entries
 * with their stack frames.
 */
package ir.dorravo.internal.crashreport

import android.content.Context
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.device.EmulatorDetector
import ir.dorravo.internal.network.NetworkCourier
import ir.dorravo.internal.sentry.model.AppModel
import ir.dorravo.internal.sentry.model.ContextModel
import ir.dorravo.internal.sentry.model.DeviceModel
import ir.dorravo.internal.sentry.model.ExceptionModel
import ir.dorravo.internal.sentry.model.FrameModel
import ir.dorravo.internal.sentry.model.ModulesModel
import ir.dorravo.internal.sentry.model.OSModel
import ir.dorravo.internal.sentry.model.SdkModel
import ir.dorravo.internal.sentry.model.SentryCrashModel
import ir.dorravo.internal.sentry.model.StackTraceModel
import ir.dorravo.internal.sentry.model.TagsModel
import ir.dorravo.internal.sentry.model.UserModel
import ir.dorravo.internal.utils.common.AdvertisingInfoProvider
import ir.dorravo.internal.utils.common.ApplicationInfoHelper
import ir.dorravo.internal.utils.common.DeviceInfoHelper
import ir.dorravo.internal.utils.common.justCall
import java.util.Locale

internal class CrashReporter(
    private val context: Context,
    private val networkCourier: NetworkCourier,
    private val applicationInfoHelper: ApplicationInfoHelper,
    private val deviceInfoHelper: DeviceInfoHelper,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val reportDataProvider: ReportDataProvider,
    private val config: ServerConfig
) {
    fun report(e: Throwable, className: String, lineNumber: Int) {
        // Read outside the try, so a failure here propagates instead of falling back to the empty
        // event.
        val sentryDSN = config.config.sentryDSN
        val sentryMsg: SentryCrashModel = try {
            // Uses the throwable's own message, else its direct cause's message, else an empty
            // string.
            val message = e.message ?: e.cause?.message ?: ""
            // The same fixed version string fills the modules, SDK and event fields.
            val modulesModel = ModulesModel("1.5.1")
            val sdkModel = SdkModel(
                "1.5.1",
                100500199
            )
            // Names, versions and SDK levels come from the host application.
            val appModel = AppModel(
                context.applicationContext.applicationInfo.name,
                applicationInfoHelper.getApplicationVersion(),
                applicationInfoHelper.getApplicationVersionCode(),
                hostPackageName = context.applicationContext.packageName,
                targetSdkVersion = applicationInfoHelper.getApplicationTargetSDKVersion(),
                minSdkVersion = applicationInfoHelper.getApplicationMinSDKVersion()
            )
            val deviceInfo = DeviceModel(
                deviceInfoHelper.deviceModel,
                deviceInfoHelper.deviceModel?.uppercase(Locale.ENGLISH),
                deviceInfoHelper.cpuAbiFromSupportedAbis,
                deviceInfoHelper.deviceManufacturer,
                deviceInfoHelper.screenOrientation,
                deviceInfoHelper.deviceBrand,
                reportDataProvider.getMemorySize(),
                reportDataProvider.getFreeMemory(),
                reportDataProvider.isLowMemory(),
                isEmulator = EmulatorDetector.isEmulator(),
                screenDensity = deviceInfoHelper.screenDensity,
                deviceId = reportDataProvider.getDeviceId()
            )
            val osInfo = OSModel(
                name = "Android",
                version = deviceInfoHelper.osVersion,
                compatibleModuleName = deviceInfoHelper.osVersionCode,
                isRooted = deviceInfoHelper.isRooted
            )
            val userInfo = UserModel(
                userId = advertisingInfoProvider.getAdvertisingInfo()?.advertisingId
            )
            val contextModel =
                ContextModel(
                    sdkModel,
                    appModel,
                    osInfo,
                    deviceInfo,
                    userInfo
                )
            val tagsModel = TagsModel(
                deviceInfoHelper.deviceBrand,
                context.applicationContext.packageName,
                targetSdkVersion = applicationInfoHelper.getApplicationTargetSDKVersion(),
                minSdkVersion = applicationInfoHelper.getApplicationMinSDKVersion(),
                releaseChannel = ReleaseChannel.STABLE.toString(),
                level = "error",
                osVersion = deviceInfoHelper.osVersion,
                isRooted = deviceInfoHelper.isRooted
            )
            val exceptions = buildExceptions(e)
            SentryCrashModel(
                message,
                "1.5.1",
                modulesModel,
                contextModel,
                tagsModel,
                exception = exceptions
            )
        } catch (exception: Exception) {
            // Any Exception while collecting yields an empty event that is still sent; Errors are
            // not caught and escape report.
            SentryCrashModel()
        }
        // Sends whichever model the try produced.
        networkCourier.reportCrash(
            url = sentryDSN,
            crash = sentryMsg
        )
            .justCall()
    }

    /**
     * Collects the throwable and its causes, outermost first, capped at five: a throwable with six
     * nested causes yields entries for itself and its first four causes. The cap also bounds a
     * cyclic cause chain.
     */
    private fun buildExceptions(throwable: Throwable): List<ExceptionModel> {
        val exceptions = mutableListOf<Throwable>()
        exceptions.add(throwable)
        var ex: Throwable? = throwable.cause
        while (ex != null && exceptions.size < 5) {
            exceptions.add(ex)
            ex = ex.cause
        }
        // Each entry's type is the canonical class name, null for anonymous or local classes, and
        // each frame puts the class name in both of the first two FrameModel fields.
        return exceptions.map { exception ->
            ExceptionModel(
                type = exception.javaClass.canonicalName,
                value = exception.message,
                stackTrace = StackTraceModel(frames = exception.stackTrace.map { e ->
                    FrameModel(
                        e.className,
                        e.className,
                        e.isNativeMethod,
                        e.methodName,
                        e.lineNumber
                    )
                })
            )
        }
    }

    enum class ReleaseChannel {
        DEVELOPMENT,
        ALPHA,
        BETA,
        STABLE;

        /**
         * Lowercases the constant name with the default locale, e.g. BETA becomes beta.
         */
        override fun toString(): String {
            return name.lowercase(Locale.getDefault())
        }
    }
}
