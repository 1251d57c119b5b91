package ir.dorravo.internal.utils.common

import java.util.UUID

/**
 * Unique ids for events, sessions and scheduled tasks.
 */
object IdGenerator {
    /** A random id; with a length, that many hex digits of it. */
    fun generateId(length: Int? = null): String =
        UUID.randomUUID().toString().let { id -> length?.let { id.replace("-", "").take(it) } ?: id }
}
