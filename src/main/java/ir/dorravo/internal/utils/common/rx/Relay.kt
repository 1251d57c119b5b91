package ir.dorravo.internal.utils.common.rx

import ir.dorravo.internal.debounce.Debouncer
import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * A stream of values that are passed to its subscribers as they are accepted.
 */
abstract class Relay<T> {
    private val subscribers = CopyOnWriteArrayList<(T) -> Unit>()

    open fun accept(value: T) {
        subscribers.forEach { it(value) }
    }

    open fun subscribe(onNext: (T) -> Unit) {
        subscribers.add(onNext)
    }

    /** What onNext throws goes to onError. */
    fun subscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit) = subscribe { value ->
        try {
            onNext(value)
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** Only the values that pass the predicate. */
    fun filter(predicate: (T) -> Boolean): Relay<T> = derive { value, out ->
        if (predicate(value)) out.accept(value)
    }

    /** The latest value, once no newer one has come for the given time. */
    fun debounce(time: Time): Relay<T> {
        val debouncer = Debouncer(time)
        return derive { value, out ->
            debouncer.callback = { out.accept(value) }
            debouncer.schedule()
        }
    }

    /** Every count-th value. */
    fun emitEvery(count: Int): Relay<T> {
        val seen = AtomicInteger()
        return derive { value, out ->
            if (seen.incrementAndGet() % count == 0) out.accept(value)
        }
    }

    private fun derive(onValue: (T, Relay<T>) -> Unit): Relay<T> {
        val out = PublishRelay<T>()
        subscribe { onValue(it, out) }
        return out
    }
}

/** Passes each value to the subscribers that are there when it comes. */
class PublishRelay<T> : Relay<T>()

/** Also gives a new subscriber the latest value, if there is one. */
class BehaviorRelay<T> : Relay<T>() {
    @Volatile
    private var latest: Any? = NONE

    /** The latest value, null before the first. */
    @Suppress("UNCHECKED_CAST")
    val value: T? get() = latest.takeIf { it !== NONE } as T?

    override fun accept(value: T) {
        latest = value
        super.accept(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(onNext: (T) -> Unit) {
        super.subscribe(onNext)
        val value = latest
        if (value !== NONE) onNext(value as T)
    }

    private companion object {
        val NONE = Any()
    }
}
