/*
 * Applies each ViewState emitted for the add-voucher dialog to its binding. It shows the loading
 * or error view and shows the error with an action; on success it stores a result code and
 * dismisses the dialog. create copies the collector with the new state, and invoke runs
 * invokeSuspend at once without suspending.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ViewStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object viewState;
    public final AddVoucherBinding holder;
    public final AddVoucherDialogFragment fragment;

    public ViewStateCollector(AddVoucherBinding holder, AddVoucherDialogFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState id = (ViewState) this.viewState;
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        View view = holder.loadingView;
        ErrorView errorView = holder.errorView;
        boolean loading = id instanceof ViewState.Loading;
        // 0 and 8 are View.VISIBLE and View.GONE; for any one state, loading and error cannot both
        // be true.
        view.setVisibility(loading ? 0 : 8);
        boolean error = id instanceof ViewState.Error;
        errorView.setVisibility(error ? 0 : 8);
        // While loading, nothing else happens, and the next state decides the outcome.
        if (!loading) {
            AddVoucherDialogFragment fragment = this.fragment;
            if (error) {
                ErrorView.showError(errorView, ((ViewState.Error) id).getException().toUiError(), new VoucherDialogAction(fragment, 1), 2);
            } else if (id instanceof ViewState.Success) {
                // Result code 1 is written before dismissing, so it is already in resultBundle
                // when the dialog goes away.
                fragment.resultBundle.putInt("KEY_RESULT_CODE", 1);
                fragment.dismissAllowingStateLoss();
            } else {
                if (id != null) {
                    Assertions.unreachable();
                    return null;
                }
                // A null state dismisses the dialog without writing a result code; any other
                // non-null state type is treated as unreachable.
                fragment.dismissAllowingStateLoss();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ViewStateCollector collector = new ViewStateCollector(holder, fragment, continuation);
        collector.viewState = object;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a fresh collector, so invoke never changes this instance's viewState.
        ViewStateCollector collector = (ViewStateCollector) create((ViewState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }
}
