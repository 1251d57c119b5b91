package ir.dorravo.internal.debounce

import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.internal.utils.common.Time

/**
 * Utility class that debounces scheduling of a generic callback using inner
 * unique ids. The callback is invoked only if no newer schedule was made
 * within the debounce time.
 */
class Debouncer(private val debounceTime: Time) {

    var callback: (() -> Unit)? = null

    private var latestId: String = ""

    fun schedule() {
        // Each call replaces latestId, so a delayed task fires the callback only if no later
        // schedule happened within debounceTime.
        latestId = IdGenerator.generateId().also { id ->
            cpuExecutor(debounceTime) {
                if (latestId == id) {
                    callback?.invoke()
                }
            }
        }
    }
}
