/*
 * Pairs a native shared counter with a long offset; a null counter throws NullPointerException
 * through getClass before either field is stored.
 */
package com.cyletec;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterHolder implements SharedConstants2 {
    public final NativeSharedCounter counter;
    public final long offset;

    public SharedCounterHolder(NativeSharedCounter counter, long offset) {
        counter.getClass();
        this.counter = counter;
        this.offset = offset;
    }
}
