/*
 * One segment in a chain of Segment objects, holding an atomic slot array whose length comes from
 * getSize. Cancelling a slot writes a marker into it and then calls the inherited remove.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment previous, int pointers) {
        super(id, previous, pointers);
        // getSize runs from the constructor before any subclass field is set, which works only
        // because it returns a constant.
        this.slots = new AtomicReferenceArray(getSize());
    }

    @Override
    public final int getSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void cancel(int slot, CoroutineContext context) {
        // The slot index must lie within 0 to getSize() - 1, or the array access throws.
        this.slots.set(slot, SemaphoreConstants.CANCELLED_MARKER);
        remove();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}
