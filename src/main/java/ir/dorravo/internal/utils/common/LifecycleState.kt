package ir.dorravo.internal.utils.common

/**
 * A one-time state that SDK parts wait on: waiters run once it is completed, at once when it
 * already is.
 */
class LifecycleState {
    private val waiters = mutableListOf<() -> Unit>()

    @Volatile
    var isCompleted = false
        private set

    fun wait(block: () -> Unit) {
        synchronized(this) {
            if (!isCompleted) {
                waiters.add(block)
                return
            }
        }
        block()
    }

    fun complete() {
        val released = synchronized(this) {
            if (isCompleted) return
            isCompleted = true
            waiters.toList().also { waiters.clear() }
        }
        released.forEach { it() }
    }
}
