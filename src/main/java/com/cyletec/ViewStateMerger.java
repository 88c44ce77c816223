/*
 * Coroutine lambda that combines a view state, a loading flag and a fallback state into one
 * ViewState. Each invoke creates a fresh instance, stores the three values in its fields and runs
 * invokeSuspend once, without suspending.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ViewStateMerger extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public ViewState fallbackState;
    public boolean isLoading;
    public ViewState state;

    public ViewStateMerger(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object viewState, Object bool, Object viewState2, Object obj) {
        // A fresh instance per call keeps concurrent combines from sharing fields. The fourth
        // argument is the continuation.
        ViewStateMerger viewStateMerger = new ViewStateMerger(4, (Continuation) obj);
        viewStateMerger.state = (ViewState) viewState;
        viewStateMerger.isLoading = ((Boolean) bool).booleanValue();
        viewStateMerger.fallbackState = (ViewState) viewState2;
        return viewStateMerger.invokeSuspend(Unit.INSTANCE);
    }

    // A present fallback state wins; a successful state turns into loading while loading is flagged.
    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState viewState = state;
        boolean z = isLoading;
        ViewState viewState2 = fallbackState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumed result is rethrown before any merging.
        ResultKt.throwOnFailure(obj);
        if (viewState2 != null) {
            return viewState2;
        }
        // Error and Loading states pass through unchanged. For example, Success with isLoading
        // false is returned as is, while with true it becomes Loading(true).
        if (!(viewState instanceof ViewState.Error)) {
            if (!(viewState instanceof ViewState.Loading)) {
                // Any other state, including null, goes to Fail.fail, and null is returned.
                if (!(viewState instanceof ViewState.Success)) {
                    Fail.fail();
                    return null;
                } else if (z) {
                    return new ViewState.Loading(true);
                } else {
                    if (z) {
                        Fail.fail();
                        return null;
                    }
                }
            }
        }
        return viewState;
    }
}
