package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in written from its callers: the (initial, target) state segment a TransitionState holds;
 * getFirst/getSecond (PairMatcher) and getInitialState/getTargetState read the same two values.
 */
public final class TransitionPair implements PairMatcher {

    private final Object initialState;
    private final Object targetState;

    public TransitionPair(Object initialState, Object targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    @Override
    public Object getFirst() {
        return this.initialState;
    }

    @Override
    public Object getSecond() {
        return this.targetState;
    }

    public Object getInitialState() {
        return this.initialState;
    }

    public Object getTargetState() {
        return this.targetState;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransitionPair)) {
            return false;
        }
        TransitionPair pair = (TransitionPair) other;
        return Intrinsics.areEqual(this.initialState, pair.initialState) && Intrinsics.areEqual(this.targetState, pair.targetState);
    }

    @Override
    public int hashCode() {
        int result = this.initialState != null ? this.initialState.hashCode() : 0;
        return result * 31 + (this.targetState != null ? this.targetState.hashCode() : 0);
    }
}
