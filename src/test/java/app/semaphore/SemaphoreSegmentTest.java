/*
 * Checks how a semaphore segment handles cancelled slots. A cancelled slot holds CANCELLED while
 * the others stay null. Once every slot has been cancelled, the segment counts as removed and is
 * unlinked from the segment after it.
 */
package app.semaphore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class SemaphoreSegmentTest {
  @Test
  public void cancellingASlotMarksItAndCleansIt() {
    SemaphoreSegment segment = new SemaphoreSegment(0, null, 0);
    // The two segments are linked both ways: next gets segment as its prev here, and trySetNext
    // sets the forward link.
    SemaphoreSegment next = new SemaphoreSegment(1, segment, 0);
    segment.trySetNext(next);
    segment.onCancellation(3, null, EmptyCoroutineContext.INSTANCE);
    assertEquals(SemaphoreConstants.CANCELLED, segment.acquirers.get(3));
    assertNull(segment.acquirers.get(2));
    assertFalse(segment.isRemoved());
    for (int i = 0; i < segment.getNumberOfSlots(); i++) {
      if (i != 3) {
        segment.onCancellation(i, null, EmptyCoroutineContext.INSTANCE);
      }
    }
    // Once every slot is cleaned the segment leaves the queue.
    assertTrue(segment.isRemoved());
    // Removal also clears next's back link, so the removed segment can no longer be reached from
    // the queue.
    assertNull(next.getPrev());
  }
}
