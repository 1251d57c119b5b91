/*
 * Singleton comparator that orders Comparable values by calling compareTo on the left operand;
 * reversed() returns the ReverseNaturalOrdering singleton, so reversing twice gives back INSTANCE.
 */
package comparators;

import java.util.Comparator;

/**
 * Compares objects according to their natural order. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NaturalOrdering implements Comparator<Comparable> {
  public static final NaturalOrdering INSTANCE = new NaturalOrdering();

  @Override
  public int compare(Comparable left, Comparable right) {
    return left.compareTo(right);
  }

  @Override
  public Comparator<Comparable> reversed() {
    return ReverseNaturalOrdering.INSTANCE;
  }

  private NaturalOrdering() {}
}
