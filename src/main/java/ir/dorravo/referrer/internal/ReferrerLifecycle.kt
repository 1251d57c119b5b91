package ir.dorravo.referrer.internal

import ir.dorravo.internal.utils.common.LifecycleState

/**
 * Lets SDK parts wait until the install referrer retrieval has ended, with data or without.
 */
class ReferrerLifecycle {
    private val retrieval = LifecycleState()

    fun waitForReferrerData(onDataReady: () -> Any?) = retrieval.wait { onDataReady() }

    fun referrerRetrievalEnded() = retrieval.complete()
}
