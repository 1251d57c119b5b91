/*
 * Checks the two natural-order comparators. They order values in opposite directions, and each
 * one's reversed() returns the other singleton. The reverse comparator swaps its arguments instead
 * of negating the result.
 */
package comparators;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OrderingTest {
  @Test
  public void eachOrderingIsTheOthersReverse() {
    assertTrue(NaturalOrdering.INSTANCE.compare(1, 2) < 0);
    assertTrue(ReverseNaturalOrdering.INSTANCE.compare(1, 2) > 0);
    assertSame(ReverseNaturalOrdering.INSTANCE, NaturalOrdering.INSTANCE.reversed());
    assertSame(NaturalOrdering.INSTANCE, ReverseNaturalOrdering.INSTANCE.reversed());
  }

  @Test
  public void reverseOrderingSwapsRatherThanNegates() {
    // compareTo of MIN_VALUE would stay negative if it were negated.
    Comparable<Object> lowest = other -> Integer.MIN_VALUE;
    Comparable<Object> highest = other -> 1;
    // Swapping the arguments calls lowest.compareTo(highest), which returns MIN_VALUE, so the
    // result is negative.
    assertTrue(ReverseNaturalOrdering.INSTANCE.compare(highest, lowest) < 0);
  }
}
