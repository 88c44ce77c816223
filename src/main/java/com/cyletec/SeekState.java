/*
 * Slot that claims and releases an index in a BufferedFlow. accept takes the flow's next index
 * only when position is negative, lowering the flow's minIndex if needed. drain frees the slot and
 * hands the index to releaseIndex.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;

public final class SeekState extends FlowSlot {

    public long position;
    public Continuation pending;

    @Override
    public final boolean accept(SlotOwner append) {
        BufferedFlow ringBufferSpmcNArrayQueue = (BufferedFlow) append;
        if (this.position >= 0) {
            return false;
        }

        long j = ringBufferSpmcNArrayQueue.nextIndex;
        if (j < ringBufferSpmcNArrayQueue.minIndex) {
            ringBufferSpmcNArrayQueue.minIndex = j;
        }
        this.position = j;
        return true;
    }

    @Override
    public final Continuation[] drain(SlotOwner append) {
        BufferedFlow ringBufferSpmcNArrayQueue = (BufferedFlow) append;
        long j2 = this.position;
        // Resets the slot to free before releasing its old index.
        this.position = -1L;
        this.pending = null;
        return ringBufferSpmcNArrayQueue.releaseIndex(j2);
    }
}
