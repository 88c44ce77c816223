/*
 * Iterates in one of three ways, chosen by mode. Modes 0 and 1 walk two lists side by side through
 * a PairIterator2 tagged with the mode. Any other mode treats first as a FlowableSource and second
 * as the starting value, and each call to iterator subscribes a new LatestValueSubscriber.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.List;

public final class ZippedIterable implements Iterable {
    public final int mode;
    public final Object first;
    public final Object second;

    public ZippedIterable(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * Always selects mode 1 with the two given lists.
     */
    public ZippedIterable(PrefixLookup context, List first, List second) {
        this.mode = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                // Each call builds fresh iterators over both lists, so the iterable can be walked
                // more than once.
                return new PairIterator2(((List) this.first).iterator(), ((List) this.second).iterator(), 0);
            case 1: {
                List list = (List) this.second;
                Iterator it = ((List) this.first).iterator();
                return new PairIterator2(it, list.iterator(), 1);
            }
            default: {
                // Iterate the latest value emitted by the source, starting from the initial one.
                Object initialValue = this.second;
                LatestValueSubscriber subscriber = new LatestValueSubscriber();
                // The subscriber is seeded before subscribing, so it holds a value from the start.
                subscriber.value = NotificationValues.next(initialValue);
                ((FlowableSource) this.first).subscribe(subscriber);
                return new LatestValueIterator(subscriber);
            }
        }
    }
}
