package ir.dorravo.referrer.di

import android.content.Context
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.referrer.internal.ReferrerLifecycle

/**
 * The app's context, the SDK's storage and the referrer retrieval's lifecycle, which the referrer
 * parts and most providers use.
 */
class ReferrerComponent(
    private val context: Context,
    private val storage: MetrixStorage,
    private val lifecycle: ReferrerLifecycle
) {
    fun context() = context

    fun metrixStorage() = storage

    fun referrerLifecycle() = lifecycle
}
