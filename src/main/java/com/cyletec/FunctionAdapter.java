/*
 * A single ValueTransform that applies one of two RecordStore operations, chosen by kind at
 * construction.
 */
package com.cyletec;

import com.cyletec.internal.MetricsReporter;
import com.cyletec.internal.TrackingEvent;

public final class FunctionAdapter implements ValueTransform {
    public final RecordStore store;

    // Selects which operation apply performs.
    public final int kind;

    public FunctionAdapter(RecordStore store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object apply(Object value) {
        // Kind 0 treats the value as an Integer index for MetricsReporter.mapIndex, and any other
        // kind records it as a TrackingEvent. A value of another type throws ClassCastException.
        switch (this.kind) {
            case 0: {
                return MetricsReporter.mapIndex(this.store, ((Integer) value));
            }
            default: {
                return this.store.record(((TrackingEvent) value));
            }
        }
    }
}
