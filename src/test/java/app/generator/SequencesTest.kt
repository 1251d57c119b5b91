/*
 * Tests two lazy sequences. The first is a generator that yields a seed and then each next value
 * until the step function returns null. The second is a splitter that yields the index ranges
 * between the matches a finder reports.
 */
package app.generator

import app.ranges.RangeSplitSequence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SequencesTest {
    @Test
    fun generatorGivesTheSeedThenNextValuesUntilNull() {
        val seq = GeneratorSequence({ 1 }, { if (it < 4) it + 1 else null })
        assertEquals(listOf(1, 2, 3, 4), seq.toList())
        assertFalse(GeneratorSequence<Int>({ null }, { it }).iterator().hasNext())
    }

    @Test(expected = NoSuchElementException::class)
    fun generatorPastItsEndThrows() {
        val it = GeneratorSequence({ 1 }, { null }).iterator()
        it.next()
        it.next()
    }

    /**
     * The finder returns each comma's index with a match length of 1, or null when no comma is
     * left. A limit of 0 gives every range, and 2 stops after two ranges, the last one running to
     * the end.
     */
    private fun commas(input: String, limit: Int) = RangeSplitSequence(input, 0, limit) { text, from ->
        val i = text.indexOf(',', from)
        if (i < 0) null else i to 1
    }

    @Test
    fun splitGivesTheRangesBetweenMatches() {
        // For "a,b," the commas at 1 and 3 give 0..0, 2..2 and the empty range 4..3 after the
        // trailing comma. With limit 2 on "a,b,c" the second range runs to the end, 2..4.
        assertEquals(listOf(0..0, 2..2, 4..3), commas("a,b,", 0).toList())
        assertEquals(listOf(0..0, 2..4), commas("a,b,c", 2).toList())
    }

    @Test
    fun splitMovesPastAnEmptyMatch() {
        // A zero-length match at each position must not stall the split: the sequence steps past
        // it, giving an empty piece first and then one character per range.
        val seq = RangeSplitSequence("ab", 0, 0) { text, from -> if (from < text.length) from to 0 else null }
        assertEquals(listOf("", "a", "b"), seq.map { "ab".substring(it) }.toList())
    }
}
