package ir.dorravo.device

import android.content.Context

/**
 * The SDK's earlier on-device store, which sessions keep alongside their state; nothing reads it
 * yet.
 */
class LegacyDatabase(@Suppress("unused") private val context: Context)
