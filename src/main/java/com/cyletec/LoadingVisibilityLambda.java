/*
 * Coroutine body that takes a ViewState and shows the owning fragment's loading indicator only for
 * a non-silent Loading state; every other state sets it to GONE. Each invoke creates a fresh
 * instance through create, stores the state there and runs the body at once.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LoadingVisibilityLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object viewState;
    public final NationalTicketingFragment owner;

    public LoadingVisibilityLambda(NationalTicketingFragment nationalTicketingFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = nationalTicketingFragment;
    }

    /**
     * The new instance keeps the emitted value in viewState, because the body reads its input from
     * that field rather than from its argument.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadingVisibilityLambda loadingVisibilityFn = new LoadingVisibilityLambda(this.owner, continuation);
        loadingVisibilityFn.viewState = obj;
        return loadingVisibilityFn;
    }

    /**
     * Calls invokeSuspend directly and returns Unit, since the body always finishes without
     * suspending.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadingVisibilityLambda loadingVisibilityFn = (LoadingVisibilityLambda) create((ViewState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadingVisibilityFn.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState state = (ViewState) this.viewState;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any view is touched.
        ResultKt.throwOnFailure(obj);
        ViewState.Loading loading = null;
        if (state instanceof ViewState.Loading) {
            loading = (ViewState.Loading) state;
        }
        // The indicator is only shown for a loading state that is not silent.
        boolean visible = loading != null && !loading.isSilent;
        String str = NationalTicketingFragment.TAG;
        // The fragment's binding must already be set, or getClass() throws NullPointerException.
        // It is then cast to NationalTicketingBinding.
        ViewBinding viewBinding = this.owner.binding;
        viewBinding.getClass();
        ((NationalTicketingBinding) viewBinding).loadingIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
