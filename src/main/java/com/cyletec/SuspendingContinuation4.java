package com.cyletec;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame for AuthService.syncSavedTrips; its fields keep loop state across suspension points.
 */
public final class SuspendingContinuation4 extends ContinuationImpl {
    public SuspendingContinuation4(AuthService authService, Continuation continuation) {
        super(continuation);
        this.owner = authService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume of the saved frame.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.syncSavedTrips(null, null, this);
    }

    public final AuthService owner;
    public DecodeJobFactory client;
    public List pending;
    public SavedTrip currentState;
    public SavedTripEntity currentStep;
    public Iterator iterator;
    public int count;
    public int index;
    public List items;
    public Object result;
    public int suspendFlags;
}
