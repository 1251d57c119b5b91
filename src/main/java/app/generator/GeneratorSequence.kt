package app.generator

/**
 * A sequence that starts from initialValue and feeds each item to nextFunction until it returns
 * null.
 */
class GeneratorSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {
    fun initialValue(): T? = getInitialValue()

    fun nextFunction(item: T): T? = getNextValue(item)

    override fun iterator(): Iterator<T> = GeneratorSequenceIterator(this)
}
