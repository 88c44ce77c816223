/*
 * Tagged wrapper that only holds a TripDetailStore as source.
 */
package com.cyletec;

public final class SourceHolder2 implements Tagged {
    public final TripDetailStore source;

    public SourceHolder2(TripDetailStore store) {
        this.source = store;
    }
}
