package functional;

import java.util.Objects;

/**
 * Supplier that calls its delegate once, caches the result and then drops the delegate. */
public final class ReleasingSupplier<T extends Object> implements Supplier<T> {
  public volatile Supplier<T> delegate;
  public volatile boolean initialized;
  // "value" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public T value;

  @Override
  public T get() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          // Throws if delegate was never set before the first get.
          T t = Objects.requireNonNull(delegate).get();
          value = t;
          initialized = true;
          // Release the delegate to GC.
          delegate = null;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public String toString() {
    // Read the volatile field once. A null delegate means value is already set.
    final Supplier<T> delegate = this.delegate;
    Object obj =
        (delegate == null)
            ? ("<supplier that returned " + String.valueOf(value) + ">")
            : delegate;
    return "Suppliers.memoize(" + String.valueOf(obj) + ")";
  }
}
