/*
 * Runs one of two coroutine bodies for a NumberPlatesFragment, chosen by kind. Kind 0 renders a
 * DepartureTableState: loading shows only loadingView, cached data is diffed into the adapter and
 * toggles the empty and list views, and an error fills the ErrorView. Any other kind turns a
 * UserFacingException into an error dialog added to the fragment. invoke makes a fresh instance
 * through create that holds the value, then runs invokeSuspend on it at once; no step suspends, so
 * each call finishes in one pass.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException;
import android.view.View;

import ch.sbb.mobile.android.vnext.common.views.ErrorView;

import java.util.List;
import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class VehicleListStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only create sets this and invokeSuspend reads it, so invokeSuspend must run on an instance
     * made by create.
     */
    public Object value;

    /**
     * 0 selects state rendering and any other value the error dialog; create turns every nonzero
     * kind into 1.
     */
    public final int kind;
    public final NumberPlatesFragment view;

    public VehicleListStateUpdater(NumberPlatesFragment view, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.view = view;
    }

    /**
     * Builds a new instance with the same fragment and with completion as its continuation, then
     * copies the emitted item into value; for example, a kind of 5 yields a kind 1 instance.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        int kind = this.kind;
        NumberPlatesFragment view;
        Continuation continuation;
        switch (kind) {
            case 0: {
                view = this.view;
                continuation = completion;
                VehicleListStateUpdater cont = new VehicleListStateUpdater(view, continuation, 0);
                cont.value = value;
                return cont;
            }
            default: {
                view = this.view;
                continuation = completion;
                VehicleListStateUpdater cont = new VehicleListStateUpdater(view, continuation, 1);
                cont.value = value;
                return cont;
            }
        }
    }

    /**
     * Casts the item to DepartureTableState for kind 0 or to UserFacingException otherwise, so a
     * mismatched item throws ClassCastException; Unit is passed as the resume result, which
     * throwOnFailure lets through.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        int kind = this.kind;
        Unit unitType = Unit.INSTANCE;
        VehicleListStateUpdater cont;
        switch (kind) {
            case 0: {
                cont = (VehicleListStateUpdater) this.create((DepartureTableState) value, (Continuation) completion);
                cont.invokeSuspend(unitType);
                return unitType;
            }
            default: {
                cont = (VehicleListStateUpdater) this.create((UserFacingException) value, (Continuation) completion);
                cont.invokeSuspend(unitType);
                return unitType;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object suspendReturn) {
        int kind = this.kind;
        Unit unitType = Unit.INSTANCE;
        NumberPlatesFragment view = this.view;
        Object value = this.value;
        switch (kind) {
            case 0: {
                DepartureTableState departureTableState = (DepartureTableState) value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure instead of a value.
                ResultKt.throwOnFailure(suspendReturn);
                Unit unit = unitType;
                boolean isLoading = departureTableState instanceof DepartureTableLoading;
                if (isLoading) {
                    String tag = NumberPlatesFragment.TAG;

                    // getClass on the binding acts as a null check: a null binding throws
                    // NullPointerException here and at each repeat below.
                    ViewBinding binding = view.getBinding();
                    binding.getClass();
                    ((NumberPlatesBinding) binding).loadingView.setVisibility(View.VISIBLE);
                    binding = view.getBinding();
                    binding.getClass();
                    ((NumberPlatesBinding) binding).errorView.setVisibility(View.GONE);
                    binding = view.getBinding();
                    binding.getClass();
                    ((NumberPlatesBinding) binding).emptyView.setVisibility(View.GONE);
                    binding = view.getBinding();
                    binding.getClass();
                    ((NumberPlatesBinding) binding).numberPlatesList.setVisibility(View.GONE);

                } else if (departureTableState instanceof CachedOutcome) {
                    String tag = NumberPlatesFragment.TAG;
                    ViewBinding binding = view.getBinding();
                    binding.getClass();
                    ((NumberPlatesBinding) binding).loadingView.setVisibility(View.GONE);
                    binding = view.getBinding();
                    binding.getClass();
                    ((NumberPlatesBinding) binding).errorView.setVisibility(View.GONE);
                    // getData is cast to List unchecked, so a payload that is not a List throws
                    // ClassCastException.
                    List vehicles = (List) ((CachedOutcome) departureTableState).getData();
                    MultiTypeAdapter selfAdapter = view.adapter;
                    // Reading the adapter before it is set throws
                    // UninitializedPropertyAccessException.
                    if (selfAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    vehicles.getClass();
                    // theItems is the adapter's items list itself, so the diff must read it as the
                    // old list before clear and addAll replace it; otherwise the new list would be
                    // diffed against itself and no change reported. For old [A, B] and new [B, C],
                    // compared by Objects.equals, it reports A removed and C inserted; true
                    // enables move detection.
                    List theItems = selfAdapter.items;
                    // The served DiffUtil over the built ListDiffCallback (ListDiffer / ItemListDiffCallback
                    // stand nowhere; UiUpdateCoroutine diffs its lists the same way).
                    androidx.recyclerview.widget.DiffUtil.calculateDiff(new ListDiffCallback(theItems, vehicles, (kotlin.jvm.functions.Function2<Object, Object, Boolean>) java.util.Objects::equals), true).dispatchUpdatesTo(selfAdapter);
                    theItems.clear();
                    theItems.addAll(vehicles);
                    // Exactly one of emptyView and numberPlatesList ends up visible: an empty list
                    // shows emptyView and hides the list, and a non-empty list does the reverse.
                    binding = view.getBinding();
                    binding.getClass();
                    ((NumberPlatesBinding) binding).emptyView.setVisibility(vehicles.isEmpty() ? View.VISIBLE : View.GONE);
                    binding = view.getBinding();
                    binding.getClass();
                    ((NumberPlatesBinding) binding).numberPlatesList.setVisibility(vehicles.isEmpty() ? View.GONE : View.VISIBLE);
                    // NumberPlatesBinding has no pull-to-refresh view, so a silent reload shows no
                    // indicator here.
                } else if (departureTableState instanceof ErrorResult) {
                    // Hides the loading, empty and list views and shows errorView before filling
                    // it, so the error replaces whatever was shown.
                    String tag = NumberPlatesFragment.TAG;
                    ViewBinding binding = view.getBinding();
                    binding.getClass();
                    ((NumberPlatesBinding) binding).loadingView.setVisibility(View.GONE);
                    binding = view.getBinding();
                    binding.getClass();
                    ((NumberPlatesBinding) binding).emptyView.setVisibility(View.GONE);
                    binding = view.getBinding();
                    binding.getClass();
                    ((NumberPlatesBinding) binding).numberPlatesList.setVisibility(View.GONE);
                    binding = view.getBinding();
                    binding.getClass();
                    ((NumberPlatesBinding) binding).errorView.setVisibility(View.VISIBLE);
                    binding = view.getBinding();
                    binding.getClass();
                    // The state's AppError is converted with toUiError and shown in errorView,
                    // together with a NumberPlatesProvider bound to the fragment.
                    AppError err = ((ErrorResult) departureTableState).exception;
                    ErrorView.showError(((NumberPlatesBinding) binding).errorView, err.toUiError(), new NumberPlatesProvider(view, 2), 2);
                } else {
                    // Any state other than loading, cached or error reaches this call, and unit
                    // becomes null on this path.
                    Assertions.unreachable();
                    unit = null;
                }
                return unit;
            }
            default: {
                // The exception is converted with toUiError for a dialog keyed by
                // NumberPlatesFragment.requestKeyDeleteError.
                UserFacingException exception = (UserFacingException) value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(suspendReturn);
                String tag = ErrorDialogFragment.TAG;
                String requestKey = NumberPlatesFragment.requestKeyDeleteError;

                // The label comes from the fragment's resources, so the fragment must be attached
                // when this runs.
                String label = view.getString(StringResources.label_delete_number_plate);

                // The dialog is added to the fragment under ErrorDialogFragment.TAG.
                FragmentUtils.addFragment(view, TypeSystemContext.newErrorDialog(requestKey, exception.toUiError(),
                        0, 0, 0, label,
                        null, null, false, null,
                        null, 8156), ErrorDialogFragment.TAG);
                return unitType;
            }
        }
    }
}
