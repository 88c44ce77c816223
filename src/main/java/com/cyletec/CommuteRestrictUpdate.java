/*
 * Coroutine body for the commute restriction screen's flow collectors. Each emission goes through
 * create, which copies this object with the emitted value in input and the same caseIndex, so a
 * collector keeps its branch for every emission. invoke then runs invokeSuspend on that copy right
 * away. No branch ever suspends: each reads the fragment's binding, updates views and returns
 * Unit.
 */
package com.cyletec;

import android.view.View;

import ch.sbb.mobile.android.vnext.common.views.ErrorView;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Pair;
import androidx.transition.TransitionManager;

/**
 * Three collector bodies share this class, and caseIndex picks one. 0 formats the commute time
 * range, 1 renders the connections state, and 2 updates the continue button and the max-trips hint
 * from the selection (CommuteRestrictFragment's collectors, in that order).
 */
public final class CommuteRestrictUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance; any value other than 0 or 1 takes the selection-state path in every
     * switch.
     */
    public final int caseIndex;
    /**
     * The emitted value; it is set only on copies made by create, then cast to the branch's type
     * in invokeSuspend.
     */
    public Object input;
    public final CommuteRestrictFragment fragment;

    public CommuteRestrictUpdate(CommuteRestrictFragment fragment, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (caseIndex) {
            case 0:
                CommuteRestrictUpdate update = new CommuteRestrictUpdate(fragment, completion, 0);
                update.input = value;
                return update;
            case 1:
                CommuteRestrictUpdate update2 = new CommuteRestrictUpdate(fragment, completion, 1);
                update2.input = value;
                return update2;
            default:
                CommuteRestrictUpdate update3 = new CommuteRestrictUpdate(fragment, completion, 2);
                update3.input = value;
                return update3;
        }
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (caseIndex) {
            case 0:
                ((CommuteRestrictUpdate) create((Pair) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((CommuteRestrictUpdate) create((DepartureTableState) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((CommuteRestrictUpdate) create((SelectionState) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        switch (caseIndex) {
            case 0:
                Object[] args;
                Pair pair = (Pair) input;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result is a failure; a Unit result passes through.
                ResultKt.throwOnFailure(raw);
                args = new Object[2];
                // Example: a pair of "07:00" and "09:00" becomes the first and second format
                // arguments of commuting_time_range.
                args[0] = (String) pair.getFirst();
                args[1] = (String) pair.getSecond();
                FragmentCommuteRestrictBinding binding1 = fragment.getBinding();
                binding1.getClass();
                String time = fragment.getString(ResultCodes.commuting_time_range, args);
                binding1.commutingRouteTimeWindow.setText(time);
                return Unit.INSTANCE;
            case 1:
                DepartureTableState state = (DepartureTableState) input;
                CoroutineSingletons List2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(raw);
                FragmentCommuteRestrictBinding b2 = fragment.getBinding();
                b2.getClass();
                ErrorView errorView = b2.errorView;
                MultiTypeAdapter adapter = fragment.adapter;
                // adapter is late-initialized; reaching this branch before it is set throws
                // UninitializedPropertyAccessException.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // When dataOrNull() returns null, the new list is empty, so every current row is
                // removed.
                List rawR = (List) state.dataOrNull();
                if (rawR == null) {
                    rawR = EmptyList.INSTANCE;
                }
                List list = rawR;
                ArrayList objects = adapter.items;
                // The diff between the current items and the new list is computed without move
                // detection and dispatched first, then items is replaced in place with the new
                // list.
                androidx.recyclerview.widget.DiffUtil.calculateDiff(new RecyclerDiffCallback(objects, list, 0), false).dispatchUpdatesTo(adapter);
                objects.clear();
                objects.addAll(list);
                // Only CachedOutcome shows the list and the continue button, only ErrorResult
                // shows the error view, and only DepartureTableLoading shows the loading view; any
                // other state hides all four.
                boolean isOk = state instanceof CachedOutcome;
                b2.connectionRecyclerView.setVisibility(isOk ? View.VISIBLE : View.GONE);
                b2.continueButton.setVisibility(isOk ? View.VISIBLE : View.GONE);
                boolean isError = state instanceof ErrorResult;
                errorView.setVisibility(isError ? View.VISIBLE : View.GONE);
                b2.screenLoadingView.setVisibility(state instanceof DepartureTableLoading 
                        ? View.VISIBLE : View.GONE);
                if (isError) {
                    // The error view gets the state's UI error; its retry loads the connections
                    // again.
                    errorView.showError(((ErrorResult) state).exception.toUiError(), () -> {
                        fragment.getRouteViewModel().launchInitialLoad();
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            default:
                SelectionState selection = (SelectionState) input;
                CoroutineSingletons List3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(raw);
                FragmentCommuteRestrictBinding binding3 = fragment.getBinding();
                binding3.getClass();
                // The transition starts before the changes below, so the button and hint updates
                // inside the bottom sheet are animated.
                TransitionManager.beginDelayedTransition(binding3.continueBottomSheet, null);
                // The button's enabled flag comes from the selection's own isEnabled().
                binding3.continueButton.setEnabled(selection.isEnabled());
                // The max-trips hint is shown only for TOO_MANY_SELECTED.
                binding3.statusBoxView.setVisibility(selection == SelectionState.TOO_MANY_SELECTED 
                        ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
        }
    }
}
