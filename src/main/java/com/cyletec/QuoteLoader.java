package com.cyletec;

public final class QuoteLoader extends ContinuationImpl2 {
    public AnimationStateHolder request, cursor;
    public mz7 response;
    public AnimationRunner repository;
    public AnimationDispatcher session;

    public int state;

    public QuoteLoader(dk1 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells run() that it is being resumed.
        this.state |= Integer.MIN_VALUE;
        return AnimationRunner.run(null, null, null, null, null, 0L, this);
    }

    public Object result;
}
