package ir.dorravo.referrer

import ir.dorravo.internal.MetrixStorage

/**
 * The install referrers retrieved so far, one per store, kept in storage.
 */
class ReferrerStore(storage: MetrixStorage) {
    private val referrers = storage.createStoredList("referrer_data", ReferrerData::class.java)

    fun getAllReferrerData(): List<ReferrerData> = synchronized(referrers) { referrers.toList() }

    /** The first store's referrer; an unavailable one before any is retrieved. */
    fun getReferrerData(): ReferrerData = getAllReferrerData().firstOrNull() ?: ReferrerData()

    /** Keeps the store's referrer in place of the one it had. */
    fun save(data: ReferrerData) = synchronized(referrers) {
        referrers.removeAll { it.store == data.store }
        referrers.add(data)
        referrers.save()
    }
}
