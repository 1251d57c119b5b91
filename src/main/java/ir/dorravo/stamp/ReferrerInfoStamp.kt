package ir.dorravo.stamp

import ir.dorravo.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.internal.MetrixInternals

internal object ReferrerInfoStamp : MapStamp() {
    private lateinit var metrix: MetrixComponent
    override fun getType(): StampType = StampType.REFERRER_INFO_STAMP

    override fun getValues(): MutableMap<String, Any?> {
        val metrix = MetrixInternals.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        this.metrix = metrix

        val referrerDataModel = metrix.referrer.getReferrerData()
        return mutableMapOf(
            "available" to referrerDataModel.availability,
            "ibt" to referrerDataModel.installBeginTime,
            "referralTime" to referrerDataModel.referralTime,
            "referrer" to referrerDataModel.referrer,
        )
    }
}
