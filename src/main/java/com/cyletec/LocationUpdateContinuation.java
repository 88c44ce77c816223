/*
 * Continuation frame for the suspending flingWithDecayOrSpring call, which keeps the owner plus
 * the state machine's result and label between suspensions.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Saves the resumed result and delegates back to FlingBehaviorImpl#flingWithDecayOrSpring
// to resume its state machine.
public final class LocationUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        // Setting the sign bit flags this frame as a resumption, so the called function can tell
        // it apart from a fresh call's label.
        this.label |= Integer.MIN_VALUE;
        return FlingBehaviorImpl.flingWithDecayOrSpring(owner, null, 0.0F, 0.0F, null, this);
    }

    public final FlingBehaviorImpl owner;

    public LocationUpdateContinuation(FlingBehaviorImpl owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
