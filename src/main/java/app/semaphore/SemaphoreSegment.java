package app.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import pa.u_2;

public final class SemaphoreSegment extends u_2 {
    /**
     * One slot per pointer, sized from i_2.f, the same value f() reports, so every index that g
     * receives fits in the array.
     */
    public final AtomicReferenceArray e = new AtomicReferenceArray(i_2.f);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int f() {
        // This must match the length of e; a larger value would let g index past the end of the
        // array.
        return i_2.f;
    }

    @Override
    public final void g(int index, r9.j_2 context) {
        // The slot is overwritten with the i_2.e marker before h() runs.
        this.e.set(index, i_2.e);
        h();
    }

    public String toString() {
        return "SemaphoreSegment[id=" + this.c + ", hashCode=" + hashCode() + ']';
    }
}
