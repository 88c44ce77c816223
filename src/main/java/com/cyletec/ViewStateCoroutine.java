/*
 * One suspend-lambda class serves three handlers of a connection overview screen, chosen by
 * resultKind: 0 handles a JourneySelection, 1 a ViewState and any other value an AppError. create
 * copies the lambda with the same kind and stores the incoming value in argument, invoke builds
 * that copy and runs its body right away, and invokeSuspend updates the fragment's views for the
 * chosen kind. No branch suspends, so each call finishes its UI work before returning.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ViewStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object argument;
    public final ConnectionOverviewFragment presenter;
    /**
     * resultKind picks which of the three bodies runs and is carried unchanged into every copy
     * made by create.
     */
    public final int resultKind;

    public ViewStateCoroutine(ConnectionOverviewFragment presenter, Continuation completion, int resultKind) {
        super(2, completion);
        this.resultKind = resultKind;
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        // Each kind creates a copy of its own kind; kind values above 1 all become 2.
        switch (this.resultKind) {
            case 0:
                ViewStateCoroutine coroutine = new ViewStateCoroutine(this.presenter, completion, 0);
                coroutine.argument = object;
                return coroutine;
            case 1:
                ViewStateCoroutine coroutine2 = new ViewStateCoroutine(this.presenter, completion, 1);
                coroutine2.argument = object;
                return coroutine2;
            default:
                ViewStateCoroutine coroutine3 = new ViewStateCoroutine(this.presenter, completion, 2);
                coroutine3.argument = object;
                return coroutine3;
        }
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        Unit unit;
        switch (this.resultKind) {
            case 0:
                Unit unit2 = Unit.INSTANCE;
                ((ViewStateCoroutine) create((JourneySelection) object, (Continuation) continuation)).invokeSuspend(unit2);
                return unit2;
            case 1:
                unit = Unit.INSTANCE;
                ((ViewStateCoroutine) create((ViewState) object, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            default:
                Unit unit3 = Unit.INSTANCE;
                ((ViewStateCoroutine) create((AppError) object, (Continuation) continuation)).invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.resultKind) {
            case 0: {
                JourneySelection selection = (JourneySelection) this.argument;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the resume value is a failed Result; through invoke
                // it is always Unit and passes.
                ResultKt.throwOnFailure(object);
                String CANONICAL_NAME = ConnectionOverviewFragment.CANONICAL_NAME;
                // Place views are refreshed only while the view model has a pending value, with
                // false as the second argument.
                if (this.presenter.getViewModel().pending != null) {
                    this.presenter.updatePlaceViews(selection, false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ConnectionOverviewFragment connectionOverviewFragment = this.presenter;
                ViewState viewState = (ViewState) this.argument;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                String CANONICAL_NAME = ConnectionOverviewFragment.CANONICAL_NAME;
                Object unit = Unit.INSTANCE;
                // Visibility values are Android View constants: 0 is VISIBLE, 4 INVISIBLE, 8 GONE.
                // Loading hides the error view first. Error stops refreshing, hides content and
                // progress, leaves the placeholder invisible, and shows the error view only when
                // the exception's clientErrorCode is non-empty; Success stops refreshing, removes
                // content and error view, and shows placeholder and progress.
                if (viewState instanceof ViewState.Loading) {
                    ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).errorView.setVisibility(8);
                    boolean isSilent = ((ViewState.Loading) viewState).isSilent;
                    ViewBinding viewBinding = connectionOverviewFragment.bindingHolder;
                    // A silent load shows the swipe-refresh spinner, hides content and shows
                    // placeholder and progress; a non-silent load stops refreshing, shows content,
                    // makes the placeholder invisible but still laid out, and removes progress.
                    if (isSilent) {
                        ((ConnectionOverviewBinding) viewBinding).swipeRefresh.setRefreshing(true);
                        ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).contentView.setVisibility(8);
                        ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).placeholderView.setVisibility(0);
                        ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).progressView.setVisibility(0);
                    } else {
                        ((ConnectionOverviewBinding) viewBinding).swipeRefresh.setRefreshing(false);
                        ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).contentView.setVisibility(0);
                        ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).placeholderView.setVisibility(4);
                        ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).progressView.setVisibility(8);
                    }
                } else if (viewState instanceof ViewState.Error) {
                    ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).swipeRefresh.setRefreshing(false);
                    ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).contentView.setVisibility(8);
                    ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).errorView.setVisibility(
                            Intrinsics.areEqual(((ViewState.Error) viewState).exception.clientErrorCode, "") ? 8 : 0);
                    ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).placeholderView.setVisibility(4);
                    ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).progressView.setVisibility(8);
                } else if (viewState instanceof ViewState.Success) {
                    ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).swipeRefresh.setRefreshing(false);
                    ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).contentView.setVisibility(8);
                    ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).errorView.setVisibility(8);
                    ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).placeholderView.setVisibility(0);
                    ((ConnectionOverviewBinding) connectionOverviewFragment.bindingHolder).progressView.setVisibility(0);
                } else {
                    // A ViewState of any other subtype is reported through ReleaseAssertions.fail,
                    // and if that returns, the body returns null instead of Unit.
                    ReleaseAssertions.fail();
                    unit = null;
                }
                return unit;
            }
            default: {
                ConnectionOverviewFragment connectionOverviewFragment2 = this.presenter;
                AppError appError = (AppError) this.argument;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                String CANONICAL_NAME2 = ConnectionOverviewFragment.CANONICAL_NAME;
                // The error is mapped to a UiError once and shown in errorView with its second
                // argument true; only the retry listener differs between the branches.
                UiError map = appError.toUiError();
                boolean noClientErrorCode = Intrinsics.areEqual(appError.clientErrorCode, "");
                ViewBinding viewBinding2 = connectionOverviewFragment2.bindingHolder;
                // An empty clientErrorCode selects ErrorRetryListener kind 0, and any non-empty
                // code selects kind 1.
                if (noClientErrorCode) {
                    ((ConnectionOverviewBinding) viewBinding2).errorView.showError(map, true, new ErrorRetryListener(connectionOverviewFragment2, 0));
                } else {
                    ((ConnectionOverviewBinding) viewBinding2).errorView.showError(map, true, new ErrorRetryListener(connectionOverviewFragment2, 1));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
