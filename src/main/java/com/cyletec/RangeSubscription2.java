/*
 * Queue-style disposable that yields the numbers from index up to, but not including, end, one per
 * poll. Kind 0 yields Integer values and any other kind yields Long; every other method behaves
 * the same for both kinds. The inherited value read by get() is the disposed flag. dispose sets it
 * to 1, and clear or an exhausted poll lazily sets it to 1 too, so isDisposed turns true once the
 * range is drained.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Observer;

public final class RangeSubscription2 extends BasicQueueDisposable {
    public boolean fused;
    public final int kind;
    public final Observer downstream;
    /**
     * Next number to yield. It advances by one per poll and equals end once the range is empty.
     */
    public long index;
    public final long end;

    public RangeSubscription2(Observer downstream, long index, long end, int kind) {
        this.kind = kind;
        this.downstream = downstream;
        this.index = index;
        this.end = end;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                // Moving index to end empties the queue, and clear also marks the subscription
                // disposed.
                this.index = this.end;
                lazySet(1);
                return;
            default:
                this.index = this.end;
                lazySet(1);
                return;
        }
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                set(1);
                return;
            default:
                set(1);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return get() != 0;
            default:
                return get() != 0;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.index == this.end;
            default:
                return this.index == this.end;
        }
    }

    /**
     * Example: index 3 and end 5 yield 3, then 4, then null with the disposed flag set.
     */
    @Override
    public final Object poll() {
        switch (this.kind) {
            case 0:
                long j = this.index;
                if (j != this.end) {
                    this.index = j + 1;
                    return (int) j;
                }
                lazySet(1);
                return null;
            default:
                long j2 = this.index;
                if (j2 != this.end) {
                    this.index = j2 + 1;
                    return Long.valueOf(j2);
                }
                lazySet(1);
                return null;
        }
    }

    /**
     * Grants synchronous fusion (1) only when the requested mode includes bit 1, recording it in
     * fused. Any other request gets 0, meaning no fusion.
     */
    @Override
    public final int requestFusion(int mode) {
        if ((mode & 1) == 0) {
            return 0;
        }
        switch (this.kind) {
            case 0:
                this.fused = true;
                return 1;
            default:
                this.fused = true;
                return 1;
        }
    }
}
