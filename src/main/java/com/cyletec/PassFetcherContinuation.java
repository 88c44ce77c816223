package com.cyletec;

public final class PassFetcherContinuation extends ContinuationImpl2 {

    public Object result;
    public Object suspendResult;
    public int label;
    public final PassFetcher owner;

    public PassFetcherContinuation(PassFetcher receiver, ContinuationImpl2 completion) {
        super(completion);
        owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.suspendResult = value;
        // The sign bit of label is set before re-entering fetch with this continuation and its
        // stored result.
        this.label |= Integer.MIN_VALUE;
        Object res = PassFetcher.fetch(this.owner, null, this);
        return res;
    }
}
