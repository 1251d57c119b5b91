/*
 * Serializable supplier that returns the instance it was built with; two are equal when their
 * instances are the same reference or equal, both null included.
 */
package functional;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Supplier that always returns the same instance. */
public final class InstanceSupplier<T extends Object> implements Supplier<T>, Serializable {
  public final T instance;

  public InstanceSupplier(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }

  @Override
  public boolean equals(Object thatSupplier) {
    if (!(thatSupplier instanceof InstanceSupplier)) {
      return false;
    }
    InstanceSupplier<?> that = (InstanceSupplier) thatSupplier;
    return instance == that.instance || (instance != null && instance.equals(that.instance));
  }

  @Override
  public int hashCode() {
    // A one-element array hashes to 31 plus the element's hash, so a null instance gives 31 and an
    // instance hashing to 97 gives 128.
    return Arrays.hashCode(new Object[] {instance});
  }

  @Override
  public String toString() {
    return "Suppliers.ofInstance(" + String.valueOf(instance) + ")";
  }
}
