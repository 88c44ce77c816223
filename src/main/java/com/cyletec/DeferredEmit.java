/*
 * Runnable that replays a delivery onto a Dispatcher later. The constructor used fixes the mode:
 * mode 0 delivers the item with its count; mode 1 delivers only when the count is positive and
 * then flushes with 0 in every case.
 */
package com.cyletec;

public final class DeferredEmit implements Runnable {
    public final int mode;
    public final Dispatcher target;
    public final Payload item;
    public final int count;

    public DeferredEmit(Dispatcher target, Payload item, int count) {
        this.mode = 0;
        this.target = target;
        this.item = item;
        this.count = count;
    }

    /**
     * Putting count before item selects mode 1, the deliver-then-flush behaviour.
     */
    public DeferredEmit(Dispatcher target, int count, Payload item) {
        this.mode = 1;
        this.target = target;
        this.count = count;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.deliver(this.item, this.count);
                return;
            default:
                if (this.count > 0) {
                    this.target.deliver(this.item, this.count);
                }
                this.target.flush(0L);
                return;
        }
    }
}
