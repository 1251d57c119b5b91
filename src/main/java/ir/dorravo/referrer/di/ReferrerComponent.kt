package ir.dorravo.referrer.di

import android.content.Context
import ir.dorravo.internal.MetrixStorage

/**
 * The app's context and the SDK's storage, which the referrer parts and most providers use.
 */
class ReferrerComponent(private val context: Context, private val storage: MetrixStorage) {
    fun context() = context

    fun metrixStorage() = storage
}
