package com.cyletec;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Starts sharing while there are subscribers and stops after the given timeout; the replay cache
 * expires after the given time once sharing stopped.
 */
public final class SharingPolicy implements SharingStarted {
    public static final SharingPolicy DEFAULT = new SharingPolicy(0L, Long.MAX_VALUE);

    private final SharingStarted started;

    public SharingPolicy(long stopTimeoutMillis, long replayExpirationMillis) {
        this.started = SharingStarted.Companion.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis);
    }

    @Override
    public Flow<SharingCommand> command(StateFlow<Integer> subscriptionCount) {
        return started.command(subscriptionCount);
    }
}
