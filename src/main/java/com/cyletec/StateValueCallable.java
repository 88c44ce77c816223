package com.cyletec;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in for an R8-merged lambda class, written from its callers (internal/TokenStorage's
 * Maybe sources): reads one field of the stored JourneyCheckIn. 0 the expiry, 1 the enabled
 * time, 2 the access token, 3 the client data, 4 the monitoring mode.
 */
public final class StateValueCallable implements Callable<Object>, Supplier<Object> {
    public final JourneyCheckIn state;
    public final int kind;

    public StateValueCallable(JourneyCheckIn state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                return state.getExpiry();
            case 1:
                return state.getEnabledAt();
            case 2:
                return state.getAccessToken();
            case 3:
                return state.getClientData();
            case 4:
                return state.getMonitoringMode();
            default:
                throw new IllegalStateException("StateValueCallable kind " + this.kind + " has no value");
        }
    }

    @Override
    public Object get() {
        return call();
    }
}
