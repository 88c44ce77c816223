/*
 * Snapshot record pairing a w67 state and an index with the timestamp kept by ItemState2.
 */
package com.cyletec;

public final class TimedSnapshot extends ItemState2 {
    public int index;
    public w67 state;

    public TimedSnapshot(long dataTimestamp, w67 state) {
        super(dataTimestamp);
        this.state = state;
    }

    @Override
    public final void copyFrom(ItemState2 snapshot) {
        // Copies under the lock on gsf.a; the cast requires a TimedSnapshot source, else
        // ClassCastException.
        synchronized (gsf.a) {
            snapshot.getClass();
            this.state = ((TimedSnapshot) snapshot).state;
            this.index = ((TimedSnapshot) snapshot).index;
        }
    }

    @Override
    public final ItemState2 withTime(long dataTimestamp) {
        // The new record keeps the state but not index, which starts at 0.
        return new TimedSnapshot(dataTimestamp, state);
    }
}
