/*
 * Coroutine body that sets the visibility of the connection detail map's error, loading, content
 * and overlay views for each emitted view state. create stores the argument in state, and invoke
 * builds a fresh instance and runs invokeSuspend directly. The body never returns the suspended
 * marker, so each state is handled in one pass. Error and loading states get their own branches,
 * and every other state shows the content.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ViewStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Argument stored by create; invokeSuspend reads it as a ViewStateWithErrorAction.
     */
    public Object state;
    public final ConnectionDetailMapFragment fragment;

    public ViewStateUpdater(ConnectionDetailMapFragment connectionDetailMapFragment, Continuation continuation) {
        // Arity 2: the emitted value and the continuation.
        super(2, continuation);
        this.fragment = connectionDetailMapFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call, so one emission's state never replaces another's.
        ViewStateUpdater viewStateUpdater = new ViewStateUpdater(this.fragment, continuation);
        viewStateUpdater.state = obj;
        return viewStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // An argument of any other type fails this cast with a ClassCastException.
        ViewStateUpdater viewStateUpdater = (ViewStateUpdater) create((ViewStateWithErrorAction) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body at once with Unit as the resume value, then returns Unit whatever the body
        // returned.
        viewStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewStateWithErrorAction viewStateWithErrorAction = (ViewStateWithErrorAction)state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        ViewState viewState = viewStateWithErrorAction.viewState;
        boolean z = viewState instanceof ViewState.Error;
        final ConnectionDetailMapFragment connectionDetailMapFragment = fragment;
        // In the error state only the error view stays visible, with loading, overlay and content
        // set to GONE (8).
        if (z) {
            int i = ConnectionDetailMapFragment.DEFAULT_OFFSET;
            ErrorView errorView = ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).errorView;
            final ErrorView errorView2 = errorView;
            // The exception's UI error is shown with an action object built from the same state
            // and fragment.
            ErrorView.showUiError(errorView2, ((ViewState.Error)viewState).exception.toUiError(), new CircleDrawTask(15, viewStateWithErrorAction, connectionDetailMapFragment), 2);
            ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).errorView.setVisibility(0);
            ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).loadingView.setVisibility(8);
            ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).overlayView.setVisibility(8);
            ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).contentView.setVisibility(8);
            ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).overlayView.setVisibility(8);
        } else if (viewState instanceof ViewState.Loading) {
            // A silent load keeps the content and overlay visible and hides the loading view, so
            // the refresh is not visible.
            if (((ViewState.Loading)viewState).isSilent) {
                int i = ConnectionDetailMapFragment.DEFAULT_OFFSET;
                ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).errorView.setVisibility(8);
                ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).loadingView.setVisibility(8);
                ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).contentView.setVisibility(0);
                ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).overlayView.setVisibility(0);
            } else {
                // A visible load shows only the loading view and hides the error, content and
                // overlay views.
                int i2 = ConnectionDetailMapFragment.DEFAULT_OFFSET;
                ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).errorView.setVisibility(8);
                ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).loadingView.setVisibility(0);
                ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).contentView.setVisibility(8);
                ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).overlayView.setVisibility(8);
            }
        } else {
            // Any other state shows the content and overlay and hides the error and loading views.
            int i3 = ConnectionDetailMapFragment.DEFAULT_OFFSET;
            ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).errorView.setVisibility(8);
            ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).loadingView.setVisibility(8);
            ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).contentView.setVisibility(0);
            ((ConnectionDetailMapBinding)connectionDetailMapFragment.binding).overlayView.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
