/*
 * Holds the state of AuthManager.refreshTokenRequest across suspension points: the discovered
 * data, the request and the call in flight. invokeSuspend stores the resumed result and re-enters
 * that function with this object.
 */
package com.cyletec;

import ch.sbb.spc.DiscoveryRepository;

import okhttp3.Call;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DiscoveryContinuation extends ContinuationImpl {
    public DiscoveryRepository.DiscoveryData discoveryData;
    public final AuthManager owner;
    public AuthRequest request;
    public Object result;
    public int label;
    public Call call;

    public DiscoveryContinuation(AuthManager authManager, Continuation continuation) {
        super(continuation);
        this.owner = authManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume rather than a fresh call, so the function
        // restores its state from this object instead of from the null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshTokenRequest(null, null, null, this);
    }
}
