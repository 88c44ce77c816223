/*
 * Merges the view states of two holders into one ViewStateWithErrorAction for the connection
 * detail view model. invoke builds a fresh instance carrying the pair and runs its body at once;
 * the body never suspends. Errors win first, then non-silent loading, then silent loading, else
 * success.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.state.ViewState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ViewStateCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public ViewStateHolder stateHolderA;

    public ViewStateHolder stateHolderB;

    public final ConnectionDetailViewModel viewModel;

    public ViewStateCombiner(ConnectionDetailViewModel viewModel, Continuation continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override // com.cyletec.PairConsumer
    public final Object invoke(Object stateHolderA, Object stateHolderB, Object continuation) {
        // A new instance per call keeps each pair in its own fields, so overlapping calls do not
        // overwrite one another.
        ViewStateCombiner viewStateCombiner = new ViewStateCombiner(this.viewModel, (Continuation) continuation);
        viewStateCombiner.stateHolderA = (ViewStateHolder) stateHolderA;
        viewStateCombiner.stateHolderB = (ViewStateHolder) stateHolderB;
        return viewStateCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewStateHolder viewStateHolder = this.stateHolderA;
        ViewStateHolder viewStateHolder2 = this.stateHolderB;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ViewState viewState = viewStateHolder.state;
        ViewState viewState2 = viewStateHolder2.state;
        // The first holder's error takes precedence; the action built carries 0 for the first
        // holder and 1 for the second.
        if (viewState instanceof ViewState.Error) {
            return new ViewStateWithErrorAction(viewState, new ConnectionDetailAction(this.viewModel, 0));
        }
        if (viewState2 instanceof ViewState.Error) {
            return new ViewStateWithErrorAction(viewState2, new ConnectionDetailAction(this.viewModel, 1));
        }
        // True when neither state is a non-silent Loading. Example: first Loading silent and
        // second Success gives the Loading built with true; both Success gives Success.
        if ((!(viewState instanceof ViewState.Loading) || ((ViewState.Loading) viewState).isSilent) && (!(viewState2 instanceof ViewState.Loading) || ((ViewState.Loading) viewState2).isSilent)) {
            return ((!(viewState instanceof ViewState.Loading) || !((ViewState.Loading) viewState).isSilent) && (!(viewState2 instanceof ViewState.Loading) || !((ViewState.Loading) viewState2).isSilent)) ? new ViewStateWithErrorAction(ViewState.Success.INSTANCE, null) : new ViewStateWithErrorAction(new ViewState.Loading(true), null);
        }
        return new ViewStateWithErrorAction(new ViewState.Loading(false), null);
    }
}
