package ir.dorravo.lifecycle.di

import ir.dorravo.lifecycle.Lifecycle

/**
 * The activity lifecycle source, built by the SDK's start.
 */
class LifecycleComponent(private val lifecycle: Lifecycle) {
    fun lifecycle() = lifecycle
}
