package functional;

import java.io.Serializable;

/**
 * An immutable object that may contain a non-null reference; {@link Present} holds one. */
public abstract class Optional<T> implements Serializable {
  public abstract boolean isPresent();

  public abstract T get();
}
