package app.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    /**
     * One slot per pointer, sized from i_2.f, the same value getNumberOfSlots() reports, so every index that onCancellation
     * receives fits in the array.
     */
    public final AtomicReferenceArray e = new AtomicReferenceArray(i_2.f);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int getNumberOfSlots() {
        // This must match the length of e; a larger value would let onCancellation index past the end of the
        // array.
        return i_2.f;
    }

    @Override
    public final void onCancellation(int index, Throwable cause, CoroutineContext context) {
        // The slot is overwritten with the i_2.e marker before onSlotCleaned() runs.
        this.e.set(index, i_2.e);
        onSlotCleaned();
    }

    public String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
