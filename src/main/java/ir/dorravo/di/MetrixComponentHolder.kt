package ir.dorravo.di

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.referrer.di.ReferrerComponent

/**
 * The SDK's components, set once by its start and read by the providers.
 */
object MetrixComponentHolder {
    lateinit var metrixInternalComponent: MetrixInternalComponent
    lateinit var referrerComponent: ReferrerComponent
    lateinit var lifecycleComponent: LifecycleComponent
}
