/*
 * Optional that always reports a value and returns the wrapped reference; equals and hashCode call
 * methods on that reference, so a null reference makes both throw NullPointerException.
 */
package functional;

/**
 * Implementation of an {@link Optional} containing a reference. */
public final class Present<T> extends Optional<T> {
  public final T reference;

  public Present(T reference) {
    this.reference = reference;
  }

  @Override public boolean isPresent() {
    return true;
  }

  @Override public T get() {
    return reference;
  }

  @Override public boolean equals(Object object) {
    if (object instanceof Present) {
      Present<?> other = (Present<?>) object;
      return reference.equals(other.reference);
    }
    return false;
  }

  @Override public int hashCode() {
    return 0x598df91c + reference.hashCode();
  }

  @Override public String toString() {
    return "Optional.of(" + reference + ")";
  }
}
