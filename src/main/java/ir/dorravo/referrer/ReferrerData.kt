package ir.dorravo.referrer

import ir.dorravo.internal.utils.common.Time

/** A store's install referrer: whether there was one, the store, its times and its payload. */
data class ReferrerData(
    val availability: Boolean = false,
    val store: String? = null,
    val installBeginTime: Time? = null,
    val referralTime: Time? = null,
    val referrer: String? = null
)
