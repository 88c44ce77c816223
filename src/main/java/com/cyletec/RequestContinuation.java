/*
 * Holds the suspended state of a call to SwissPassMobileManager.activate. The settings, endpoint
 * and call fields keep values across the suspension, and invokeSuspend re-enters activate with
 * itself as the continuation.
 */
package com.cyletec;

import ch.sbb.spc.SwissPassMobileSettings;

import okhttp3.Call;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation
        extends ContinuationImpl {
    public SwissPassMobileSettings settings;
    public String endpoint;
    public Call call;
    public final SwissPassMobileManager owner;
    public Object result;
    public int state;

    public RequestContinuation(SwissPassMobileManager swissPassMobileManager, Continuation continuation) {
        super(continuation);
        this.owner = swissPassMobileManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of state is set before re-entry, so activate can tell a resumption carrying
        // a stored result from a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.activate(null, null, null, this);
    }
}
