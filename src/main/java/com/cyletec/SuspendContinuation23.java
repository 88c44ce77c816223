/*
 * Continuation for AuthManager.loadDiscovery that keeps a saved value, the mutex, the last result
 * and the step label across suspensions.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation23 extends ContinuationImpl {
    public Object savedValue;
    public Mutex2 mutex;
    public Object result;
    public int label;
    public final AuthManager authManager;

    public SuspendContinuation23(AuthManager authManager, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.authManager = authManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Kotlin suspend functions use the sign bit of label to tell a resumed continuation from a
        // new call.
        this.label |= Integer.MIN_VALUE;
        return this.authManager.loadDiscovery(null, this);
    }
}
