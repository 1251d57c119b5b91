package ir.dorravo

/**
 * Reads a device value that may fail or come back empty, trying again a few times.
 */
class RetryPolicy {
    /** Up to three tries, a short pause between them; null when none gives a value. */
    fun <T> retry(block: () -> T?): T? = attempt(3, 50L, block)

    /** Up to two tries, one right after the other. */
    fun <T> withImmediateRetry(block: () -> T?): T? = attempt(2, 0L, block)

    private fun <T> attempt(times: Int, pauseMillis: Long, block: () -> T?): T? {
        repeat(times) { index ->
            runCatching(block).getOrNull()?.let { return it }
            if (pauseMillis > 0 && index < times - 1) Thread.sleep(pauseMillis)
        }
        return null
    }
}
