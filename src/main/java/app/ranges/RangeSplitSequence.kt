package app.ranges

/**
 * The ranges of input between the matches that getNextMatch finds (each an index and a length),
 * starting at startIndex; with a positive limit, at most limit ranges.
 */
class RangeSplitSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = SplitRangeIterator(this)
}
