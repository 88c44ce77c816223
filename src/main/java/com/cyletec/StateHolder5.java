package com.cyletec;

public final class StateHolder5 {
    public final ChannelHandle state;
    public boolean hasValue;

    public StateHolder5(boolean hasValue) {
        this.state = AppUtils3.createChannel(
                hasValue ? -1 : 0,
                6,
                null
        );
    }

    public final void emit(Object nextValue) {
        state.trySend(nextValue);
        hasValue = true;
    }
}
