package logging

/**
 * A place that log lines go to, planted in [Logger.trees].
 */
abstract class LogTree {
    abstract fun log(message: String)
}
