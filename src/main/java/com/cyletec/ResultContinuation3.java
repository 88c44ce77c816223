/*
 * Holds the label and result for a suspended fetchExplorePurchaseFlow call. On resume it stores
 * the result, sets the sign bit of label and re-enters fetchExplorePurchaseFlow, passing itself
 * with null for the other arguments.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation3 extends ContinuationImpl {
    public int label;
    public Object result;

    public final ApiClient apiClient;

    public ResultContinuation3(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.fetchExplorePurchaseFlow(null, null, this);
    }
}
