/*
 * Continuation for AuthManager.fetchPageWithSso: invokeSuspend saves the result, sets the sign bit
 * of label to mark a resume, and calls fetchPageWithSso again with itself. The request and state
 * fields give that method places to keep values across a suspension.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationWithState extends ContinuationImpl {
    public Object result;
    public final AuthManager manager;
    public int label;
    public AuthRequest request;
    public String state;

    public SuspendContinuationWithState(AuthManager authManager, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.manager = authManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchPageWithSso(null, null, this);
    }
}
