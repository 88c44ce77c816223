package com.cyletec;

import ch.sbb.spc.DiscoveryRepository$DiscoveryData;

/**
 * Holds the state of a suspended reauthentication call so that it can resume later.
 */
public final class ReauthContinuation extends gk1 {
    public Object result;
    public final SwisspassAuth repository;
    public String requestId;
    public ScreenLockType discoveryRequest;
    public DiscoveryRepository$DiscoveryData discoveryData;
    /**
     * Resume label of the call. The sign bit is set each time the call resumes.
     */
    public int state;

    public ReauthContinuation(SwisspassAuth auth, dk1 continuation) {
        super(continuation);
        this.repository = auth;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.repository.reauthenticate(null, null, this);
    }
}
