/*
 * Continuation for the suspending SwisspassAuth.openPage call; its fields keep the page type, page
 * id and discovery data across suspension, and invokeSuspend stores the result and re-enters
 * openPage with itself.
 */
package com.cyletec;

import ch.sbb.spc.DiscoveryRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OpenPageContinuation extends ContinuationImpl {
    /**
     * The fields below keep openPage's locals while it is suspended.
     */
    public PageType pageType;
    public String pageId;
    public DiscoveryRepository.DiscoveryData discoveryData;
    public Object result;
    public int label;
    public final SwisspassAuth auth;

    public OpenPageContinuation(SwisspassAuth swisspassAuth, Continuation continuation) {
        super(continuation);
        this.auth = swisspassAuth;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumed call in Kotlin's coroutine convention, so
        // openPage continues its state machine.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are ignored on resumption; openPage reads the saved state from this
        // continuation.
        return this.auth.openPage(null, null, this);
    }
}
