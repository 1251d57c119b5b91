package functional;

import java.io.Serializable;

/**
 * Supplier that calls its delegate once and caches the result. */
public final class MemoizingSupplier<T extends Object> implements Supplier<T>, Serializable {
  public final Supplier<T> delegate;
  /**
   * Transient, so a deserialized copy starts uninitialized and calls the delegate again on its
   * first get.
   */
  public transient volatile boolean initialized;
  // "value" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public transient T value;

  public MemoizingSupplier(Supplier<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T get() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          // If the delegate throws, initialized stays false and the next call tries again.
          T t = delegate.get();
          // Value is written before the volatile write of initialized, which publishes it to
          // readers that see true.
          value = t;
          initialized = true;
          return t;
        }
      }
    }
    return value;
  }

  @Override
  public String toString() {
    Object obj;
    if (initialized) {
      String str = "<supplier that returned ";
      obj = String.valueOf(str + String.valueOf(value) + ">");
    } else {
      obj = delegate;
    }
    return "Suppliers.memoize(" + String.valueOf(obj) + ")";
  }
}
