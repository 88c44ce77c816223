package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Saves the resumed result and delegates back to
// {@link DepartureTableViewModel#loadDepartureBoard(DepartureTableViewModel, CoroutineContinuationImpl)}
// to resume its state machine.
public final class RouteLoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object it) {
        this.result = it;
        this.label |= Integer.MIN_VALUE;
        return DepartureTableViewModel.loadDepartureBoard(owner, this);
    }

    public final DepartureTableViewModel owner;

    public RouteLoadContinuation(DepartureTableViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
