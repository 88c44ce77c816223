/*
 * Continuation object for a suspending reauthenticate call on SwisspassAuth. It holds the value it
 * was resumed with, a label word, and values kept across suspension.
 */
package com.cyletec;

import ch.sbb.spc.DiscoveryRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReauthContinuation extends ContinuationImpl {
    /**
     * The value the suspended call was resumed with.
     */
    public Object result;
    public final SwisspassAuth repository;
    public String requestId;
    public ScreenLockType discoveryRequest;
    public DiscoveryRepository.DiscoveryData discoveryData;
    /**
     * Label word; its sign bit is set on each resume.
     */
    public int state;

    public ReauthContinuation(SwisspassAuth auth, Continuation continuation) {
        super(continuation);
        this.repository = auth;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        // Re-enters reauthenticate with this object as the continuation. The arguments are null,
        // and the resume state comes from the fields here.
        return this.repository.reauthenticate(null, null, this);
    }
}
