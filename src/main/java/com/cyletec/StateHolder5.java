/*
 * Wraps a channel that carries values, with a flag recording whether emit has been called.
 */
package com.cyletec;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class StateHolder5 {
    public final Channel state;
    public boolean hasValue;

    /**
     * A true argument gives a conflated channel (capacity -1) that keeps only the newest value;
     * false gives a rendezvous channel (capacity 0). The hasValue field itself starts false.
     */
    public StateHolder5(boolean hasValue) {
        this.state = ChannelKt.Channel(
                hasValue ? -1 : 0,
                BufferOverflow.SUSPEND,
                null
        );
    }

    /**
     * offer does not suspend, and hasValue is set whatever offer returns.
     */
    public final void emit(Object nextValue) {
        state.offer(nextValue);
        hasValue = true;
    }
}
