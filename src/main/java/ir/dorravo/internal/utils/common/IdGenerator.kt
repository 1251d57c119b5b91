package ir.dorravo.internal.utils.common

import java.util.UUID

/**
 * Unique ids for events, sessions and scheduled tasks.
 */
object IdGenerator {
    fun generateId(): String = UUID.randomUUID().toString()
}
