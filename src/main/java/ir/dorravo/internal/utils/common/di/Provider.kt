package ir.dorravo.internal.utils.common.di

/**
 * Hands out an instance of T, usually the one it built and keeps.
 */
interface Provider<T> {
    fun get(): T
}
