/*
 * Checks a group of supplier and optional types. A memoizing supplier calls its delegate once and
 * keeps the result, but calls it again after a throw. A releasing supplier clears its delegate
 * after the first get. Value-holding suppliers and a present optional compare by their value.
 * Several tests read or set the fields `initialized` and `delegate` directly to see the internal
 * state between calls.
 */
package functional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class SuppliersTest {
  @Test
  public void memoizingCallsItsDelegateOnce() {
    AtomicInteger calls = new AtomicInteger();
    // The delegate puts its call count into the result, so a second get that still returns v1
    // rather than v2 shows the value was cached and not recomputed.
    MemoizingSupplier<String> memo = new MemoizingSupplier<>(() -> "v" + calls.incrementAndGet());
    assertEquals("v1", memo.get());
    assertEquals("v1", memo.get());
    assertEquals(1, calls.get());
    // Once a value is cached, toString reports the delegate's result in its text.
    assertEquals("Suppliers.memoize(<supplier that returned v1>)", memo.toString());
  }

  @Test
  public void memoizingTriesAgainAfterAThrow() {
    AtomicInteger calls = new AtomicInteger();
    MemoizingSupplier<Integer> memo = new MemoizingSupplier<>(() -> {
      if (calls.incrementAndGet() == 1) {
        throw new IllegalStateException("first");
      }
      return calls.get();
    });
    try {
      memo.get();
      fail();
    } catch (IllegalStateException expected) {
      // A throwing delegate leaves the supplier uninitialized, so the next get calls the delegate
      // again. The count is then 2, and that value is cached from then on.
      assertFalse(memo.initialized);
    }
    assertEquals(Integer.valueOf(2), memo.get());
    assertEquals(Integer.valueOf(2), memo.get());
  }

  @Test
  public void releasingDropsItsDelegateAfterTheFirstGet() {
    ReleasingSupplier<String> releasing = new ReleasingSupplier<>();
    // The delegate is set by assigning the field, not through a constructor.
    releasing.delegate = new InstanceSupplier<>("x");
    assertEquals("x", releasing.get());
    // After the first get the delegate reference is cleared but the value stays cached, so later
    // gets and toString still give x.
    assertNull(releasing.delegate);
    assertEquals("x", releasing.get());
    assertEquals("Suppliers.memoize(<supplier that returned x>)", releasing.toString());
  }

  @Test(expected = NullPointerException.class)
  public void releasingWithoutADelegateThrows() {
    // With no delegate ever assigned, the first get is expected to throw NullPointerException.
    new ReleasingSupplier<String>().get();
  }

  @Test
  public void instanceSuppliersAndPresentCompareByValue() {
    assertEquals(new InstanceSupplier<String>(null), new InstanceSupplier<String>(null));
    // Two suppliers holding null are equal, and the hash of a null-holding supplier is expected to
    // be exactly 31.
    assertEquals(31, new InstanceSupplier<String>(null).hashCode());
    assertFalse(new InstanceSupplier<>("a").equals(new InstanceSupplier<>("b")));
    Optional<String> present = new Present<>("a");
    assertTrue(present.isPresent());
    // assertSame shows that get returns the very instance passed to the constructor.
    assertSame("a", present.get());
    assertEquals(new Present<>("a"), present);
    assertEquals(new Present<>("a").hashCode(), present.hashCode());
  }
}
