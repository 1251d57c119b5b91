package ir.dorravo.di

import android.content.Context

/**
 * The SDK instance that the stamps read their live values through, registered in MetrixInternals
 * by the start.
 */
class MetrixComponent(private val context: Context) {
    fun context() = context
}
