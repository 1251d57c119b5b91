package ir.dorravo.internal.di

import ir.dorravo.internal.MetrixGlobalLifecycle
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.ServerConfig

/**
 * The SDK's internal parts, built once by its start.
 */
class MetrixInternalComponent(
    private val moshi: MetrixMoshi,
    private val config: ServerConfig,
    private val lifecycle: MetrixGlobalLifecycle
) {
    fun metrixMoshi() = moshi

    fun serverConfig() = config

    fun globalLifecycle() = lifecycle
}
