/*
 * Singleton comparator for descending natural order: compare swaps its operands, so compare(1, 2)
 * runs 2.compareTo(1), which is positive, and reversed() returns NaturalOrdering.INSTANCE.
 */
package comparators;

import java.util.Comparator;

/**
 * Compares objects according to their reverse natural order. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReverseNaturalOrdering implements Comparator<Comparable> {
  public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

  @Override
  public int compare(Comparable left, Comparable right) {
    return right.compareTo(left);
  }

  @Override
  public Comparator<Comparable> reversed() {
    return NaturalOrdering.INSTANCE;
  }

  private ReverseNaturalOrdering() {}
}
