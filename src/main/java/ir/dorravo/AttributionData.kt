package ir.dorravo

/** Where the install came from, as the analytics server attributed it. */
data class AttributionData(
    val acquisitionSource: String? = null,
    val acquisitionCampaign: String? = null,
    val acquisitionAdSet: String? = null,
    val acquisitionAd: String? = null,
    val trackerToken: String? = null,
    val acquisitionSubId: String? = null
)
