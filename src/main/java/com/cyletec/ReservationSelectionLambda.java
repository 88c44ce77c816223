/*
 * Coroutine body for two callbacks of the graphical place selection dialog, chosen by which. With
 * 0 it receives a list of wagon places and swaps in one prompt item when that list is null or
 * empty. It then rebuilds the place container, reusing the coach views already there. With 1 it
 * receives a DepartureTableState and shows or hides the result, footer, empty, loading and error
 * views to match it. invoke creates a fresh instance holding the value and runs its invokeSuspend
 * at once, without suspending.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationType;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.ReservationWagonInformationView;
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutReservationCoachView;

import java.util.LinkedList;
import java.util.List;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import androidx.transition.TransitionManager;
import androidx.transition.Fade;

public final class ReservationSelectionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value stored by create; invokeSuspend casts it to a List or to a DepartureTableState,
     * depending on which.
     */
    public Object value;
    // 0: renders the selected places, otherwise: renders the loading state.
    public final int which;
    public final GraphicalPlaceSelectionBinding binding;
    public final GraphicalPlaceSelectionDialog fragment;

    /**
     * The two constructors differ only in parameter order, and that order sets which: dialog first
     * gives 0.
     */
    public ReservationSelectionLambda(GraphicalPlaceSelectionDialog graphicalPlaceSelectionDialog,
            GraphicalPlaceSelectionBinding graphicalPlaceSelectionBinding, Continuation completion) {
        super(2, completion);
        this.which = 0;
        this.fragment = graphicalPlaceSelectionDialog;
        this.binding = graphicalPlaceSelectionBinding;
    }

    /**
     * Binding first gives which 1.
     */
    public ReservationSelectionLambda(GraphicalPlaceSelectionBinding graphicalPlaceSelectionBinding,
            GraphicalPlaceSelectionDialog graphicalPlaceSelectionDialog, Continuation completion) {
        super(2, completion);
        this.which = 1;
        this.binding = graphicalPlaceSelectionBinding;
        this.fragment = graphicalPlaceSelectionDialog;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.which) {
            case 0: {
                ReservationSelectionLambda lambda = new ReservationSelectionLambda(this.fragment, this.binding, completion);
                lambda.value = value;
                return lambda;
            }
            default: {
                ReservationSelectionLambda lambda = new ReservationSelectionLambda(this.binding, this.fragment, completion);
                lambda.value = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (this.which) {
            case 0: {
                ((ReservationSelectionLambda) create((List) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((ReservationSelectionLambda) create((DepartureTableState) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        GraphicalPlaceSelectionDialog fragment = this.fragment;
        ErrorResult error = null;
        GraphicalPlaceSelectionBinding binding = this.binding;
        Object value = this.value;
        switch (this.which) {
            case 0: {
                List places = (List) value;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the coroutine resumes with a failure result, before any view is
                // touched.
                ResultKt.throwOnFailure(result);
                if (places == null || places.isEmpty()) {
                    String unused = GraphicalPlaceSelectionDialog.canonicalName;
                    // Bike reservations get a prompt to choose a bike place, and all other types
                    // get a prompt to choose a seat.
                    if (fragment.getReservationItem().reservationType == ReservationType.BIKE) {
                        places = CollectionsKt.listOf(new WagonPlaceItem(118, null, null, null,
                                fragment.getString(StringResourceIds2.graphical_reservation_choose_bikeplace), null, null));
                    } else {
                        places = CollectionsKt.listOf(new WagonPlaceItem(122, null, null,
                                fragment.getString(StringResourceIds2.graphical_reservation_choose_seat), null, null, null));
                    }
                }
                ViewGroup container = binding.placeContainer;
                // After the fallback above, places is never empty, so the container is always set
                // to VISIBLE (0) rather than GONE (8).
                container.setVisibility(!places.isEmpty() ? 0 : 8);
                IterableAdapter iterableAdapter = new IterableAdapter(container, 8);
                // Collects the current children that pass isCoachView into a queue before the
                // container is cleared, so existing coach views can be reused in order.
                FilteringSequence coachViews = new FilteringSequence(iterableAdapter, true, TypePredicates.isCoachView);
                LinkedList views = new LinkedList<>();
                SequenceUtils.toCollection(coachViews, views);
                // Children are removed only after being queued; the reused views are added back
                // below in the new order.
                container.removeAllViews();
                for (WagonPlaceItem element : (List<WagonPlaceItem>) places) {
                    // poll returns null once the old views run out, and only then is a new view
                    // inflated.
                    CheckoutReservationCoachView coachView = (CheckoutReservationCoachView) views.poll();
                    if (coachView == null) {
                        // attachToRoot is false because addView at the end of the loop attaches
                        // the view.
                        View view = fragment.getLayoutInflater()
                                .inflate(LayoutIds3.item_graphical_reservation_selection, container, false);
                        if (view == null) {
                            NullChecks.throwNull("rootView");
                            return null;
                        }
                        coachView = (CheckoutReservationCoachView) view;
                    }
                    element.getClass();
                    CoachViewBinding coachBinding = coachView.binding;
                    ((ReservationWagonInformationView) coachBinding.wagonInformation).bind(element);
                    // Writes the place numbers one per line, each mapped through ViewLambda; the
                    // limit of -1 means the list is never truncated.
                    TextViewUtils.setText((TextView) coachBinding.placesText,
                            CollectionsKt.joinToString(element.placeNumbers, "\n", "", "", -1, "...", new ViewLambda(coachView, 7)));
                    ((StatusBoxView) coachBinding.statusBox).setVisibility(8);
                    container.addView(coachView);
                }
                // Sets up a Fade transition on the dialog root through TransitionManager.
                TransitionManager.beginDelayedTransition(binding.root, new Fade());
                return unit;
            }
            default: {
                DepartureTableState it = (DepartureTableState) value;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Only ResultHolder counts as a result; every other state, including loading and
                // error, shows the empty view.
                boolean isResult = it instanceof ResultHolder;
                ErrorView errorView = binding.errorView;
                binding.resultView.setVisibility(isResult ? 0 : 8);
                binding.resultFooter.setVisibility(isResult ? 0 : 8);
                binding.emptyView.setVisibility(!isResult ? 0 : 8);
                // The loading view depends only on DepartureTableLoading, so it can be visible
                // together with the empty view.
                binding.loadingView.setVisibility(it instanceof DepartureTableLoading ? 0 : 8);
                boolean isError = it instanceof ErrorResult;
                errorView.setVisibility(!isError ? 8 : 0);
                if (isError) {
                    error = (ErrorResult) it;
                }
                // error stays null for states that are not errors, so showError runs only for
                // ErrorResult, using the exception's displayable form.
                if (error != null) {
                    ErrorView.showError(errorView, error.exception.toDisplayable(), new ArgumentSupplier2(fragment, 6), 2);
                }
                return unit;
            }
        }
    }
}
