/*
 * Lazily walks a sequence: initialValue gives the first item, nextFunction derives each later one
 * from the previous, and the first null ends iteration.
 */
package app.generator

class GeneratorSequenceIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    private var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue
    private var nextItem: T? = null

    private fun calcNext() {
        val current = if (nextState == -2) {
            sequence.initialValue()
        } else {
            sequence.nextFunction(nextItem!!)
        }
        nextItem = current
        nextState = if (nextItem == null) 0 else 1
    }

    override fun next(): T {
        if (nextState < 0) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem as T
        // Marks the item consumed, so the next call computes its successor from nextItem.
        nextState = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) calcNext()
        return nextState == 1
    }
}
