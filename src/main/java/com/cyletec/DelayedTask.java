/*
 * A time-ordered task that sits in at most one DelayHeap and can be disposed once. schedule
 * inserts it under a lock on the task and then on the heap, and raises its time to the heap's
 * floor. dispose takes the locks in the same order, removes the task and marks it REMOVED, after
 * which schedule refuses it.
 */
package com.cyletec;

import kotlinx.coroutines.DisposableHandle;

public abstract class DelayedTask implements Runnable, Comparable, DisposableHandle {
    public long nanoTime;
    /**
     * Holds either the owning DelayHeap or the REMOVED marker.
     */
    private volatile Object _heap;
    /**
     * The task's position in the heap, or -1 when it has not been placed.
     */
    public int index;

    public DelayedTask(long nanoTime) {
        this.nanoTime = nanoTime;
        this.index = -1;
    }

    /**
     * Returns 2 if already disposed, 1 if the event loop has completed, and 0 once the task is
     * added.
     */
    public final int schedule(long now, DelayHeap heap, Task3 eventLoop) {
        synchronized (this) {
            if (this._heap == TypeKind.REMOVED) {
                return 2;
            }
            synchronized (heap) {
                DelayedTask first = heap.items != null ? heap.items[0] : null;
                if (Task3.IS_COMPLETED.get(eventLoop) == 1) {
                    return 1;
                }
                if (first == null) {
                    heap.timeNow = now;
                } else {
                    // Example: timeNow 100, first task at 90, now 120 lowers now to 90; since 90
                    // is below 100 the floor stays 100, and a task due at 80 is moved to 100.
                    long firstTime = first.nanoTime;
                    if (firstTime - now < 0) {
                        now = firstTime;
                    }
                    if (now - heap.timeNow > 0) {
                        heap.timeNow = now;
                    }
                }
                long time = this.nanoTime;
                long minTime = heap.timeNow;
                if (time - minTime < 0) {
                    this.nanoTime = minTime;
                }
                heap.addImpl(this);
                return 0;
            }
        }
    }

    public final void setHeap(DelayHeap heap) {
        if (this._heap != TypeKind.REMOVED) {
            this._heap = heap;
        } else {
            Logger5.fail("Failed requirement.");
        }
    }

    @Override
    public final int compareTo(Object obj) {
        // Comparing the difference rather than the raw values keeps the order right across long
        // overflow, as long as the two times are less than 2^63 apart.
        long diff = this.nanoTime - ((DelayedTask) obj).nanoTime;
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object obj = this._heap;
            CancelledMarker cancelledMarker = TypeKind.REMOVED;
            if (obj == cancelledMarker) {
                return;
            }
            HeapNode heap = obj instanceof DelayHeap ? (DelayHeap) obj : null;
            if (heap != null) {
                synchronized (heap) {
                    Object current = this._heap;
                    // Re-reads _heap under the heap lock before removing the task at its stored
                    // index.
                    if ((current instanceof HeapNode ? (HeapNode) current : null) != null) {
                        heap.removeAt(this.index);
                    }
                }
            }
            this._heap = cancelledMarker;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }
}
