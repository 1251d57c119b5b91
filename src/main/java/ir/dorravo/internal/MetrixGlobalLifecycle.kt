package ir.dorravo.internal

import ir.dorravo.internal.utils.common.LifecycleState

/**
 * The SDK's start-up stages that its parts wait on: the SDK started (pre-init) and the server
 * config settled, fetched or not.
 */
class MetrixGlobalLifecycle {
    private val preInit = LifecycleState()
    private val configUpdate = LifecycleState()

    fun waitForPreInit(block: () -> Unit) = preInit.wait(block)

    fun waitForConfigUpdate(block: () -> Unit) = configUpdate.wait(block)

    fun preInitCompleted() = preInit.complete()

    fun configUpdated() = configUpdate.complete()
}
