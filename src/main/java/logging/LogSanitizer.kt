package logging

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The secrets to mask before a crash is logged, and the logger crashes go to.
 */
object LogSanitizer {
    @JvmField
    val secretFields = CopyOnWriteArrayList<SecretField>()

    @JvmField
    val logger: Logger = Logger.forest
}
