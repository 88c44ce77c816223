package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.state.ViewState;

public final class LoadingVisibilityLambda extends AbstractSuspendFunction implements BinaryFunction {
    public Object viewState;
    public final NationalTicketingFragment owner;

    public LoadingVisibilityLambda(NationalTicketingFragment nationalTicketingFragment, dk1 continuation) {
        super(2, continuation);
        this.owner = nationalTicketingFragment;
    }

    @Override
    public final dk1 create(Object obj, dk1 continuation) {
        LoadingVisibilityLambda loadingVisibilityFn = new LoadingVisibilityLambda(this.owner, continuation);
        loadingVisibilityFn.viewState = obj;
        return loadingVisibilityFn;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadingVisibilityLambda loadingVisibilityFn = (LoadingVisibilityLambda) create((ViewState) obj, (dk1) obj2);
        gca unit = gca.a;
        loadingVisibilityFn.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState state = (ViewState) this.viewState;
        SuspendState coroutine_suspended = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.f(obj);
        ViewState.Loading loading = null;
        if (state instanceof ViewState.Loading) {
            loading = (ViewState.Loading) state;
        }
        // The indicator is only shown for a loading state that is not silent.
        boolean visible = loading != null && !loading.isSilent;
        String str = NationalTicketingFragment.TAG;
        ela viewBinding = this.owner.binding;
        viewBinding.getClass();
        ((NationalTicketingBinding) viewBinding).loadingIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        return gca.a;
    }
}
