/*
 * Yields the index ranges of source.input between delimiter matches from getNextMatch, starting at
 * startIndex clamped into the string; hasNext computes one range ahead and next hands it out.
 */
package app.ranges

class SplitRangeIterator constructor(private val source: RangeSplitSequence) : Iterator<IntRange> {
    private var state: Int = -1
    private var range: IntRange? = null
    private var counter: Int = 0
    private var current = source.startIndex.coerceIn(0, source.input.length)
    private var nextSearchIndex = current

    private fun calc() {
        if (nextSearchIndex < 0) {
            state = 0
            range = null
            return
        }

        val location = when {
            // With a positive limit, the limit-th range takes the rest unsplit: limit 2 yields one
            // split range, then the remainder.
            source.limit > 0 && ++counter >= source.limit -> null
            nextSearchIndex > source.input.length -> null
            else -> source.getNextMatch(source.input, nextSearchIndex)
        }

        when(location) {
            null -> {
                // The last range runs to the end of input; nextSearchIndex -1 makes the following
                // calc report done.
                range = IntRange(current, source.input.lastIndex)
                nextSearchIndex = -1
            }
            else -> {
                range = current until (location).first
                // location holds the match start and its length, so current skips past the
                // delimiter.
                current = (location).first + (location).second
                // An empty match must still move the search forward
                nextSearchIndex = current + if ((location).second == 0) 1 else 0
            }
        }

        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) calc()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) calc()
        if (state == 0)
            throw NoSuchElementException()
        val typedValue = range as IntRange
        range = null
        state = -1
        return typedValue
    }
}
