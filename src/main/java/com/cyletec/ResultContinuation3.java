package com.cyletec;

public final class ResultContinuation3 extends ContinuationImpl2 {
    public int label;
    public Object result;

    public final ApiClient apiClient;

    public ResultContinuation3(ApiClient apiClient, ContinuationImpl2 continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this object as resumed before it re-enters
        // fetchExplorePurchaseFlow as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.fetchExplorePurchaseFlow(null, null, this);
    }
}
