/*
 * Resumes a suspended requestProductBasedOffers call on the held ApiClient, passing itself as the
 * continuation.
 */
package com.cyletec;

public final class RetryContinuation extends SuspendContinuation {

    public Object result;

    public int label;

    public final ApiClient apiClient;

    public RetryContinuation(ApiClient apiClient, SuspendContinuation completion) {
        super(completion);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the top bit and keeps the rest, e.g. label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.requestProductBasedOffers(null, null, null, null, null, null, null, this);
    }
}
