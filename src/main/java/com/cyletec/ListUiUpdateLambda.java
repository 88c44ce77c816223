/*
 * Serves five collectors for one TrainFormationFragment from a single suspend-lambda class, picked
 * by classId: 0 takes transport info for the header, 1 legend data, 2 formation data, 3 view
 * states and 4 app errors. create makes a fresh copy with the same fragment and id, holding the
 * collected value in argument. invoke runs that copy's invokeSuspend at once, so no body ever
 * suspends. Bodies cast argument and update views on the fragment's binding. For header info and
 * view states they also post results to the parent fragment manager.
 */
package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.TransportInfo;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ListUiUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Value handed to create; each body casts it to the type for its classId, so a value of
     * another type throws ClassCastException.
     */
    public Object argument;
    /**
     * Values 0 to 3 select their own bodies; any other value acts as 4, and copies made by create
     * carry 4 explicitly.
     */
    public final int classId;
    public final TrainFormationFragment fragment;

    public ListUiUpdateLambda(TrainFormationFragment trainFormationFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.fragment = trainFormationFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance, so the receiver's own argument is never set.
        switch (this.classId) {
            case 0: {
                ListUiUpdateLambda listUiUpdateLambda = new ListUiUpdateLambda(this.fragment, continuation, 0);
                listUiUpdateLambda.argument = obj;
                return listUiUpdateLambda;
            }
            case 1: {
                ListUiUpdateLambda listUiUpdateLambda = new ListUiUpdateLambda(this.fragment, continuation, 1);
                listUiUpdateLambda.argument = obj;
                return listUiUpdateLambda;
            }
            case 2: {
                ListUiUpdateLambda listUiUpdateLambda = new ListUiUpdateLambda(this.fragment, continuation, 2);
                listUiUpdateLambda.argument = obj;
                return listUiUpdateLambda;
            }
            case 3: {
                ListUiUpdateLambda listUiUpdateLambda = new ListUiUpdateLambda(this.fragment, continuation, 3);
                listUiUpdateLambda.argument = obj;
                return listUiUpdateLambda;
            }
            default: {
                ListUiUpdateLambda listUiUpdateLambda = new ListUiUpdateLambda(this.fragment, continuation, 4);
                listUiUpdateLambda.argument = obj;
                return listUiUpdateLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value is cast to the expected type before create, and Unit is returned whatever
        // invokeSuspend returns, including the null from an unmatched view state.
        switch (this.classId) {
            case 0:
                ListUiUpdateLambda listUiUpdateLambda = (ListUiUpdateLambda) create((TransportInfo) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                listUiUpdateLambda.invokeSuspend(unit);
                return unit;
            case 1:
                ListUiUpdateLambda listUiUpdateLambda2 = (ListUiUpdateLambda) create((LegendData) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                listUiUpdateLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                ListUiUpdateLambda listUiUpdateLambda3 = (ListUiUpdateLambda) create((FormationData) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                listUiUpdateLambda3.invokeSuspend(unit3);
                return unit3;
            case 3:
                ListUiUpdateLambda listUiUpdateLambda4 = (ListUiUpdateLambda) create((ViewState) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                listUiUpdateLambda4.invokeSuspend(unit4);
                return unit4;
            default:
                ListUiUpdateLambda listUiUpdateLambda5 = (ListUiUpdateLambda) create((AppError) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                listUiUpdateLambda5.invokeSuspend(unit5);
                return unit5;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Fallback last-update timestamp, posted when an error carries none.
        long j = 0;
        switch (this.classId) {
            case 0:
                TransportInfo transportInfo = (TransportInfo) this.argument;
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failed Result; invoke always passes Unit, so
                // execution continues.
                ResultKt.throwOnFailure(obj);
                String str = TrainFormationFragment.KEY_HEADER_INFO;
                // The header view is updated only while paddingEnabled holds true, but the result
                // below is posted either way.
                if (((Boolean) this.fragment.paddingEnabled.getValue()).booleanValue()) {
                    ((TrainFormationBinding) this.fragment.binding).headerView.setTransportInfo(transportInfo);
                }
                String str2 = TrainFormationFragment.KEY_HEADER_INFO;
                Bundle bundle = new Bundle();
                bundle.putParcelable(str2, transportInfo);
                // The transport info goes to the parent under KEY_HEADER_INFO, which serves as
                // both the request key and the bundle key.
                this.fragment.getParentFragmentManager().setFragmentResult(str2, bundle);
                return Unit.INSTANCE;
            case 1:
                // The legend view receives the value directly; visibility and fragment results are
                // left untouched here.
                LegendData legendData = (LegendData) this.argument;
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String str3 = TrainFormationFragment.KEY_HEADER_INFO;
                ((TrainFormationBinding) this.fragment.binding).legendView.setData(legendData);
                return Unit.INSTANCE;
            case 2:
                // Same as the legend case, but for the formation view.
                FormationData formationData = (FormationData) this.argument;
                CoroutineSingletons suspendState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String str4 = TrainFormationFragment.KEY_HEADER_INFO;
                ((TrainFormationBinding) this.fragment.binding).formationView.setData(formationData);
                return Unit.INSTANCE;
            case 3:
                ViewState viewState = (ViewState) this.argument;
                CoroutineSingletons suspendState4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Unit result = Unit.INSTANCE;
                String str5 = TrainFormationFragment.KEY_LAST_UPDATE_TIMESTAMP;
                // Error, Loading and Success are handled; any other subtype reaches
                // noWhenBranchMatched and the body returns null.
                boolean z = viewState instanceof ViewState.Error;
                if (z) {
                    ViewState.Error error = (ViewState.Error) viewState;
                    // Null when the error carries no last-update time; this chooses below between
                    // the full error view and keeping the content.
                    Long l = error.lastUpdateTimestamp;
                    // Converted before the view changes, but used only when the full error view is
                    // shown.
                    UiError uiError = error.exception.toUiError();
                    ((TrainFormationBinding) this.fragment.binding).loadingView.setVisibility(8);
                    ((TrainFormationBinding) this.fragment.binding).swipeRefreshLayout.setRefreshing(false);
                    Bundle bundle2 = new Bundle();
                    // Example: a timestamp of 5000 is posted as 5000, while a missing one posts 0,
                    // the same value that a success posts.
                    long timestamp = l != null ? l.longValue() : j;
                    bundle2.putLong(str5, timestamp);
                    // The timestamp is posted on every error, whichever view is shown next.
                    this.fragment.getParentFragmentManager().setFragmentResult(str5, bundle2);
                    // only a first load without data shows the full error view
                    if (l == null && !error.isSilent) {
                        ((TrainFormationBinding) this.fragment.binding).contentView.setVisibility(8);
                        ((TrainFormationBinding) this.fragment.binding).errorView.setVisibility(0);
                        ErrorView.showUiError(((TrainFormationBinding) this.fragment.binding).errorView, uiError, new FormationFragmentAction(this.fragment, 4), 2);
                    } else {
                        ((TrainFormationBinding) this.fragment.binding).contentView.setVisibility(0);
                        ((TrainFormationBinding) this.fragment.binding).errorView.setVisibility(8);
                    }
                } else if (viewState instanceof ViewState.Loading) {
                    ((TrainFormationBinding) this.fragment.binding).errorView.setVisibility(8);
                    // Silent loading keeps the content visible and shows only the swipe-refresh
                    // indicator. Otherwise the loading view is shown and the content is set to
                    // INVISIBLE (4), which keeps its layout space, unlike the GONE (8) used
                    // elsewhere.
                    if (((ViewState.Loading) viewState).isSilent) {
                        ((TrainFormationBinding) this.fragment.binding).loadingView.setVisibility(8);
                        ((TrainFormationBinding) this.fragment.binding).swipeRefreshLayout.setRefreshing(true);
                        ((TrainFormationBinding) this.fragment.binding).contentView.setVisibility(0);
                    } else {
                        ((TrainFormationBinding) this.fragment.binding).loadingView.setVisibility(0);
                        ((TrainFormationBinding) this.fragment.binding).swipeRefreshLayout.setRefreshing(false);
                        ((TrainFormationBinding) this.fragment.binding).contentView.setVisibility(4);
                    }
                } else if (viewState instanceof ViewState.Success) {
                    ((TrainFormationBinding) this.fragment.binding).loadingView.setVisibility(8);
                    ((TrainFormationBinding) this.fragment.binding).swipeRefreshLayout.setRefreshing(false);
                    ((TrainFormationBinding) this.fragment.binding).errorView.setVisibility(8);
                    ((TrainFormationBinding) this.fragment.binding).contentView.setVisibility(0);
                    // Success clears the parent's last-update timestamp by posting 0.
                    Bundle bundle3 = new Bundle();
                    bundle3.putLong(str5, 0L);
                    this.fragment.getParentFragmentManager().setFragmentResult(str5, bundle3);
                } else {
                    Assertions.noWhenBranchMatched();
                    // invoke ignores this null and still returns Unit.
                    result = null;
                }
                return result;
            default:
                AppError appError = (AppError) this.argument;
                CoroutineSingletons suspendState5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                String str6 = ErrorDialogFragment.TAG;
                // Each app error emission adds a new dialog, tagged ErrorDialogFragment.TAG and
                // built with REQUEST_KEY_RETRY_DIALOG as its request key and the error's UiError.
                FragmentUtils.addFragment(this.fragment, TypeSystemContext.newErrorDialog(TrainFormationFragment.REQUEST_KEY_RETRY_DIALOG, appError.toUiError(), 0, 0, 0, null, null, null, false, null, null, 8188), ErrorDialogFragment.TAG);
                return Unit.INSTANCE;
        }
    }
}
