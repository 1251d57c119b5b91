package ir.dorravo.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object AppInfoStamp : LazyMapStamp() {
    private lateinit var metrix: MetrixComponent
    override fun getType(): StampType = StampType.APP_INFO_STAMP

    override fun getValues(): MutableMap<String, Any?> {
        val metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        this.metrix = metrix

        val applicationInfoHelper = metrix.applicationInfoHelper
        val applicationInfo = applicationInfoHelper.getApplicationDetails()
        val versionCode = applicationInfoHelper.getApplicationVersionCode()
        return mutableMapOf(
            "versionCode" to versionCode,
            "versionName" to applicationInfo?.appVersion,
            "packageName" to applicationInfo?.packageName,
            "sdkVersion" to "1.5.1",
            "fit" to applicationInfo?.installationTime,
            "lut" to applicationInfo?.lastUpdateTime,
            "engineName" to "webview",
            "installer" to applicationInfo?.installer
        )
    }
}
