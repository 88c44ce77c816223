/*
 * Resume state for ExploreHomeViewModel.loadDrawable. When resumed, it stores the result, sets the
 * top flag bit and calls loadDrawable again with null arguments and itself.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.main.plan.explore.home.ExploreHomeViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeContinuation extends ContinuationImpl {
    public String tag;
    public Object input;
    public int flags;
    public final ExploreHomeViewModel owner;

    public HomeContinuation(ExploreHomeViewModel exploreHomeViewModel, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = exploreHomeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Sets bit 31 (Integer.MIN_VALUE) and keeps any bits already set, before control goes back
        // into loadDrawable.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadDrawable(null, null, this);
    }
}
