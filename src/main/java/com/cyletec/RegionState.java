package com.cyletec;

import java.time.Instant;
import java.util.Objects;

/**
 * Base of the region monitoring states (active, inactive, processing deactivation): the activation
 * state and the time it was reached. Equality compares both; written from its subclasses and
 * callers.
 */
public abstract class RegionState {

    protected final ActivationState state;
    protected final Instant timestamp;

    protected RegionState(ActivationState state, Instant timestamp) {
        this.state = state;
        this.timestamp = timestamp;
    }

    public ActivationState getState() {
        return state;
    }

    public Instant getTimestamp() {
        return timestamp;
    }

    public Instant getDate() {
        return timestamp;
    }

    public boolean isActive() {
        return false;
    }

    public boolean isEffectivelyActive() {
        return isActive();
    }

    public boolean isTerminal() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegionState)) {
            return false;
        }
        RegionState other = (RegionState) o;
        return state == other.state && Objects.equals(timestamp, other.timestamp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, timestamp);
    }
}
