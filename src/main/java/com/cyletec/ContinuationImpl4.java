/*
 * Continuation that stores the resumed value and re-enters
 * ApiClient.fetchInternationalRouteOffers, passing itself as the continuation.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationImpl4 extends ContinuationImpl {

    public Object result;
    public int label;
    public final ApiClient client;

    public ContinuationImpl4(ApiClient backendServiceClient, Continuation continuation) {
        super(continuation);
        this.client = backendServiceClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resume, while the lower bits keep the suspension
        // point.
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;
        return this.client.fetchInternationalRouteOffers(null, null, null, null, null, null, null, null, null, null, this);
    }
}
