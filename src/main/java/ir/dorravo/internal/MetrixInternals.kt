package ir.dorravo.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * The registry of the SDK's components, which its start fills.
 */
object MetrixInternals {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> registerComponent(type: Class<T>, component: T) {
        components[type] = component
    }

    /** The registered component, or null before the SDK has started. */
    fun <T : Any> getComponent(type: Class<T>): T? = type.cast(components[type])
}
