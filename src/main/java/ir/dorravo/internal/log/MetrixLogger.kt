/*
 * Log lines are built as LogItem builders, either from the warn and error properties or through
 * the shorthand methods, and finished by log(). Without an aggregation key a line is written at
 * once. With one, the first line under that key opens a bucket and schedules a flush on the
 * background thread after its window, and later lines just join the bucket. The flush writes a
 * lone line unchanged or merges several into an AggregatedLogItem. write formats every line and
 * hands error throwables to the crash reporter.
 */
package ir.dorravo.internal.log

import android.util.Log
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.crashreport.CrashReporter
import ir.dorravo.internal.utils.common.Time

/**
 * The SDK's logger. Each line carries a level, tags, a message, an optional throwable and data
 * pairs, and goes to Android's log under the "Metrix" tag. Lines given an aggregation key within
 * its time window are written as one line. An error with a throwable is also reported as a crash
 * once the SDK has started.
 */
open class MetrixLogger {
    /**
     * The priority is passed to Log.println, so each level maps to the Android log level of the
     * same name.
     */
    enum class Level(val priority: Int) {
        TRACE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR)
    }

    /** One log line, built step by step and written by [log]. */
    open inner class LogItem(val level: Level) {
        val tags = mutableListOf<String>()
        val data = linkedMapOf<String, Any?>()
        var message: String = ""
            private set
        var throwable: Throwable? = null
            private set
        private var aggregationKey: String? = null
        private var aggregationTime: Time? = null
        /**
         * Only the aggregator and time of the line that opens a bucket are used; those given by
         * lines joining it are ignored.
         */
        private var aggregator: (AggregatedLogItem.() -> Unit)? = null

        fun message(message: String) = apply { this.message = message }

        fun withTag(vararg tags: String) = apply { this.tags.addAll(tags) }

        fun withData(key: String, value: Any?) = apply { data[key] = value }

        fun withError(throwable: Throwable?) = apply { this.throwable = throwable }

        /** Lines with this key logged within [time] of the first are written as one. */
        fun aggregate(key: String, time: Time, aggregator: AggregatedLogItem.() -> Unit) = apply {
            aggregationKey = key
            aggregationTime = time
            this.aggregator = aggregator
        }

        fun log() {
            val key = aggregationKey
            val time = aggregationTime
            // Both a key and a time are needed to aggregate; either alone writes the line
            // immediately.
            if (key == null || time == null) {
                write(this)
                return
            }
            // Locked because lines may be logged from any thread while the flush removes the
            // bucket on the background thread.
            synchronized(aggregations) {
                // A joining line neither reschedules nor extends the window: with a 5 s window,
                // lines at 0, 2 and 4 s flush together at 5 s, and a line at 6 s opens a new
                // bucket.
                aggregations[key]?.let {
                    it.add(this)
                    return
                }
                aggregations[key] = mutableListOf(this)
            }
            cpuExecutor(time) {
                // Removing under the lock means a line arriving after this point starts a fresh
                // bucket instead of being dropped.
                val logs = synchronized(aggregations) { aggregations.remove(key) }.orEmpty()
                // A single line is written as logged, without running the aggregator.
                if (logs.size == 1) {
                    write(logs[0])
                } else if (logs.isNotEmpty()) {
                    // The aggregator belongs to the bucket's first line and can add tags or data
                    // to the merged line before it is written.
                    AggregatedLogItem(logs).apply { aggregator?.invoke(this) }.let { write(it) }
                }
            }
        }
    }

    /** The one line written for several aggregated lines, which it starts from the first of. */
    inner class AggregatedLogItem(val logs: List<LogItem>) : LogItem(logs[0].level) {
        /**
         * Tags, message and data come from the first line only; the throwable is not copied, so a
         * merged line reaches the crash reporter only if its aggregator sets one.
         */
        init {
            withTag(*logs[0].tags.toTypedArray())
            message(logs[0].message)
            logs[0].data.forEach { (key, value) -> withData(key, value) }
        }
    }

    /**
     * Maps an aggregation key to the lines gathered in its current window; guarded by its own
     * monitor.
     */
    private val aggregations = mutableMapOf<String, MutableList<LogItem>>()

    /**
     * Set by start and read on whichever thread writes; while null, errors are only logged, not
     * reported.
     */
    @Volatile
    internal var crashReporter: CrashReporter? = null

    /**
     * Returns a new builder on each access; nothing is written until its log() is called.
     */
    val warn get() = LogItem(Level.WARN)
    val error get() = LogItem(Level.ERROR)

    fun trace(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(Level.TRACE, listOf(tag), message, null, data)

    fun debug(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(Level.DEBUG, listOf(tag), message, null, data)

    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(Level.INFO, listOf(tag), message, null, data)

    fun warn(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(Level.WARN, listOf(tag), message, null, data)

    fun warn(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) =
        log(Level.WARN, listOf(tag), message, throwable, data)

    fun error(tag: String, message: String, vararg data: Pair<String, Any?>) =
        log(Level.ERROR, listOf(tag), message, null, data)

    fun error(tag: String, secondTag: String, message: String, vararg data: Pair<String, Any?>) =
        log(Level.ERROR, listOf(tag, secondTag), message, null, data)

    fun error(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any?>) =
        log(Level.ERROR, listOf(tag), message, throwable, data)

    /**
     * Uses the throwable's text as the message, or its toString when it has no message.
     */
    fun error(tag: String, throwable: Throwable, vararg data: Pair<String, Any?>) =
        log(Level.ERROR, listOf(tag), throwable.message ?: throwable.toString(), throwable, data)

    private fun log(
        level: Level,
        tags: List<String>,
        message: String,
        throwable: Throwable?,
        data: Array<out Pair<String, Any?>>
    ) {
        // Shorthand lines never carry an aggregation key, so they are always written at once.
        LogItem(level).withTag(*tags.toTypedArray()).message(message).withError(throwable).apply {
            data.forEach { (key, value) -> withData(key, value) }
        }.log()
    }

    protected fun write(item: LogItem) {
        val line = buildString {
            // E.g. tag "Config", message "SDK config updated" and one data pair give "[Config] SDK
            // config updated {Config=…}".
            append(item.tags.joinToString(prefix = "[", postfix = "] "))
            append(item.message)
            if (item.data.isNotEmpty()) append(' ').append(item.data)
            item.throwable?.let { append('\n').append(Log.getStackTraceString(it)) }
        }
        Log.println(item.level.priority, "Metrix", line)
        val error = item.throwable
        if (item.level == Level.ERROR && error != null) {
            val frame = error.stackTrace.firstOrNull()
            crashReporter?.report(error, frame?.className.orEmpty(), frame?.lineNumber ?: 0)
        }
    }
}

/** The SDK's logger instance. */
object Mlog : MetrixLogger()
