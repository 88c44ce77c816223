/*
 * Resumption record for AuthManager.requestToken: it keeps a Call, discovery data and an
 * AuthRequest across suspensions, and invokeSuspend hands the stored result back by calling
 * requestToken again with this.
 */
package com.cyletec;

import ch.sbb.spc.DiscoveryRepository;

import okhttp3.Call;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DiscoveryFetchContinuation extends ContinuationImpl {
    public Call L$0;
    public DiscoveryRepository.DiscoveryData L$1;
    public AuthRequest L$2;
    public Object result;
    public int state;
    public final AuthManager this$0;

    public DiscoveryFetchContinuation(AuthManager authManager, Continuation completion) {
        super(completion);
        this.this$0 = authManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit and keeps the low bits of state.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.requestToken(null, null, null, this);
    }
}
