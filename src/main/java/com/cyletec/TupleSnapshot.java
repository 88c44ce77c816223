/*
 * An immutable snapshot of four boxed values cast from a builder. Any of them may be null, and a
 * builder value of the wrong type throws ClassCastException during construction.
 */
package com.cyletec;

public final class TupleSnapshot {
    public final Integer id;
    public final Long timestamp;
    public final SnapshotStatus status;
    public final Boolean enabled;

    public TupleSnapshot(TupleSnapshotBuilder builder) {
        this.id = (Integer) builder.id;
        this.timestamp = (Long) builder.timestamp;
        this.status = (SnapshotStatus) builder.status;
        this.enabled = (Boolean) builder.enabled;
    }
}
