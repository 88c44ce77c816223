/*
 * One Kotlin suspend lambda class serves three collectors of a connection detail list fragment,
 * chosen by type. Type 0 maps a ViewStateHolder's Error, Loading or Success state onto the
 * visibility of the loading view, list, header and error view, and onto the swipe refresh
 * indicator. Type 1 posts a HintDto to the parent host's root view. Type 2 reacts to error states
 * by checking the list's scroll position. invoke builds a fresh copy through create that carries
 * the emitted value and runs its invokeSuspend. That call finishes without suspending.
 */
package com.cyletec;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto;
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ConnectionDetailListSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The emitted item for one run. create sets it on the new copy, and the instance create is
     * called on keeps its own value.
     */
    public Object value;
    /**
     * Selects the branch in create, invoke and invokeSuspend: 0 handles view state, 1 handles
     * hints, and any other value handles errors by scroll position.
     */
    public final int type;
    public final ConnectionDetailListFragment fragment;

    public ConnectionDetailListSuspendLambda(
            ConnectionDetailListFragment fragment,
            Continuation continuation,
            int type
    ) {
        // Arity 2 covers the emitted item plus the continuation, as Function2 expects.
        super(2, continuation);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int type = this.type;
        ConnectionDetailListFragment fragment = this.fragment;
        // Each emission gets its own instance of the same type, so the value field of this
        // instance is never overwritten.
        switch (type) {
            case 0: {
                ConnectionDetailListSuspendLambda lambda = new ConnectionDetailListSuspendLambda(fragment, continuation, 0);
                lambda.value = value;
                return lambda;
            }
            case 1: {
                ConnectionDetailListSuspendLambda lambda = new ConnectionDetailListSuspendLambda(fragment, continuation, 1);
                lambda.value = value;
                return lambda;
            }
            // Any type other than 0 or 1 is normalised to 2 in the copy.
            default: {
                ConnectionDetailListSuspendLambda lambda = new ConnectionDetailListSuspendLambda(fragment, continuation, 2);
                lambda.value = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object argument, Object continuation) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        // The casts only check the argument's type. The copy's invokeSuspend runs right away and
        // its return value is discarded, so invoke returns Unit even when type 0 yields null.
        switch (type) {
            case 0: {
                ((ConnectionDetailListSuspendLambda) this.create((ViewStateHolder) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ((ConnectionDetailListSuspendLambda) this.create((HintDto) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((ConnectionDetailListSuspendLambda) this.create((ViewStateHolder) argument, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        ConnectionDetailListFragment fragment = this.fragment;
        Object value = this.value;
        switch (type) {
            case 0: {
                ViewStateHolder holder = (ViewStateHolder) value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows the exception held in a failed resume result before any
                // view is touched.
                ResultKt.throwOnFailure(result);
                int none = ConnectionDetailListFragment.NONE;
                ViewBindingHolder bindingHolder = fragment.binding;
                // getClass here acts as a null check: a null binding throws NullPointerException
                // at this point.
                bindingHolder.getClass();
                ConnectionDetailListBinding binding = (ConnectionDetailListBinding) bindingHolder;
                SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
                View loadingView = binding.loadingView;
                View connectionList = binding.connectionList;
                ErrorView errorView = binding.errorView;
                View header = binding.header;
                ViewState viewState = holder.viewState;
                // Error: loading stops in both cases (8 is View.GONE, 0 is View.VISIBLE). A silent
                // error keeps the list and header shown and hides the error view. A non-silent
                // error swaps them for the error view and shows the UiError with an action built
                // from LazyInitializer(fragment, 2).
                if (viewState instanceof ViewState.Error) {
                    ViewState.Error error = (ViewState.Error) viewState;
                    UiError uiError = error.exception.toUiError();
                    loadingView.setVisibility(8);
                    swipeRefresh.setRefreshing(false);
                    if (error.isSilent) {
                        connectionList.setVisibility(0);
                        header.setVisibility(0);
                        errorView.setVisibility(8);
                    } else {
                        connectionList.setVisibility(8);
                        header.setVisibility(8);
                        errorView.setVisibility(0);
                        ErrorView.showUiError(errorView, uiError, new LazyInitializer(fragment, 2), 2);
                    }
                } else if (viewState instanceof ViewState.Loading) {
                    errorView.setVisibility(8);
                    // A silent load keeps the current content visible and leaves the swipe
                    // indicator alone. A non-silent load shows the loading view in place of list
                    // and header and stops the indicator.
                    if (((ViewState.Loading) viewState).isSilent) {
                        loadingView.setVisibility(8);
                        connectionList.setVisibility(0);
                        header.setVisibility(0);
                    } else {
                        loadingView.setVisibility(0);
                        swipeRefresh.setRefreshing(false);
                        connectionList.setVisibility(8);
                        header.setVisibility(8);
                    }
                    // Whether the load is silent or not, the trip proposal title and container are
                    // shown when the fragment was reached from a trip proposal search, and no
                    // branch here hides them again.
                    if ((DidComeFrom) fragment.didComeFrom.getValue() instanceof DidComeFrom.SearchOnTripProposal) {
                        binding.tripProposalTitle.setVisibility(0);
                        binding.tripProposalContainer.setVisibility(0);
                    }
                } else if (viewState instanceof ViewState.Success) {
                    // Success: hide loading and error views, stop refreshing, and show the list
                    // and header.
                    loadingView.setVisibility(8);
                    swipeRefresh.setRefreshing(false);
                    errorView.setVisibility(8);
                    connectionList.setVisibility(0);
                    header.setVisibility(0);
                } else {
                    // Any other ViewState subtype goes to UnreachableBranch.fail, and if that
                    // returns, the result is null rather than Unit.
                    UnreachableBranch.fail();
                    unit = null;
                }
                return unit;
            }
            case 1: {
                HintDto hint = (HintDto) value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                int none = ConnectionDetailListFragment.NONE;
                // Type 1 uses the parent host's binding, not this fragment's. Posting to its root
                // view runs the hint task on a later pass of the main thread's queue.
                ViewBindingHolder parentBinding = fragment.getParentHost().binding;
                parentBinding.getClass();
                ((ConnectionsBinding) parentBinding).root.post(new TaskRunnable6(7, fragment, hint));
                return unit;
            }
            default: {
                ViewStateHolder holder = (ViewStateHolder) value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Type 2 acts only on Error states, and calls q0(0) on the list only when
                // ListScroll.isAtTop reports it is not at the top.
                if (holder.viewState instanceof ViewState.Error) {
                    int none = ConnectionDetailListFragment.NONE;
                    ViewBindingHolder bindingHolder = fragment.binding;
                    bindingHolder.getClass();
                    if (!ListScroll.isAtTop(((ConnectionDetailListBinding) bindingHolder).connectionList)) {
                        ViewBindingHolder listBindingHolder = fragment.binding;
                        listBindingHolder.getClass();
                        ((ConnectionDetailListBinding) listBindingHolder).connectionList.q0(0);
                    }
                }
                return unit;
            }
        }
    }
}
