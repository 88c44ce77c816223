/*
 * A two-argument suspend lambda whose stepIndex picks one of four UI bodies. Step 2 redraws a
 * departure list from a loadable state. Step 17 opens an onboarding fragment for a step mode. Step
 * 18 shows a birthdate in a text field and can pass it back to the view model. Step 19 diffs new
 * traveler rows into a list and updates its dividers. The flow is always invoke(value,
 * continuation), then create, which copies the three captured arguments and stepIndex into a fresh
 * instance holding the value in pendingValue, then invokeSuspend, which runs the body at once
 * without suspending and returns Unit.
 */
package com.cyletec;
import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;


import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.transition.TransitionManager;
import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Pair;

/**
 * Suspend lambda shared by several screens; {@code stepIndex} selects which body runs.
 *
 * Steps 0, 1, 3-16 and 20 (built by no file in the tree) stand verbatim in
 * SuspendStepContinuationLibrary, out of the build; here they throw. Step 19 (the traveler sheet's
 * rows, TravelerSelectionFragment) came back from it.
 */
public final class SuspendStepContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and copied into every instance create makes; it selects the branch in
     * create, invoke and invokeSuspend alike.
     */
    public final int stepIndex;

    /**
     * The value the lambda was invoked with, set by create on the fresh instance; each body casts
     * it to its own type (a state, a mode, a date or a row list).
     */
    public Object pendingValue;

    /**
     * The three captured objects are typed only by the step that reads them, so each must be built
     * with the types its step casts to.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    /**
     * Leaves pendingValue null; create fills it in right after construction.
     */
    public SuspendStepContinuation(Object arg1, Object arg2, Object arg3, Continuation continuation,
                                   int stepIndex) {
        super(2, continuation);
        this.stepIndex = stepIndex;
        this.firstArg = arg1;
        this.secondArg = arg2;
        this.thirdArg = arg3;
    }

    /**
     * The same as the first constructor, but with pendingValue set up front.
     */
    public SuspendStepContinuation(Object pendingValue, Object arg1, Object arg2, Object arg3,
                                   Continuation continuation, int stepIndex) {
        super(2, continuation);
        this.stepIndex = stepIndex;
        this.pendingValue = pendingValue;
        this.firstArg = arg1;
        this.secondArg = arg2;
        this.thirdArg = arg3;
    }

    /**
     * Unlike the other constructors, the second parameter goes to thirdArg and the third to
     * secondArg, which is why step 18 reads the fragment from secondArg and the flag from
     * thirdArg.
     */
    public SuspendStepContinuation(ViewBinding kStage, BooleanRef booleanRef, Fragment kFragment,
                                   Continuation continuation, int stepIndex) {
        super(2, continuation);
        this.stepIndex = stepIndex;
        this.firstArg = kStage;
        this.thirdArg = booleanRef;
        this.secondArg = kFragment;
    }

    /**
     * Builds a fresh instance for each call rather than reusing this one, so two emissions never
     * share one pendingValue.
     */
    @Override
    public final Continuation create(Object pendingValue, Continuation continuation) {
        int stepIndex = this.stepIndex;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (stepIndex) {
            case 2: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (EasyRideDayHistoryBinding) firstArg, (MultiTypeAdapter) secondArg, (EasyRideDayHistoryFragment) thirdArg,
                        continuation, 2);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 17: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (Bundle) firstArg, (TouchfahrplanFragment) secondArg, (View) thirdArg, continuation, 17);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 18: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (FragmentTravelerDetailContentBinding) firstArg, (BooleanRef) thirdArg, (TravelerDetailFragment2) secondArg,
                        continuation, 18);
                kt.pendingValue = pendingValue;
                return kt;
            }
            case 19: {
                SuspendStepContinuation kt = new SuspendStepContinuation(
                        (TravelerSelectionFragment) firstArg, (TicketingListAdapter) secondArg, (SectionDividerDecoration) thirdArg,
                        continuation, 19);
                kt.pendingValue = pendingValue;
                return kt;
            }
            default:
                // Steps other than 2, 17, 18 and 19 have no body here, so calling create for them
                // throws.
                throw new IllegalStateException("SuspendStepContinuation step " + stepIndex + " is not one of its bodies");
        }
    }

    /**
     * For the four known steps, the emitted value and continuation go through create and the body
     * runs synchronously; the result is always Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int stepIndex = this.stepIndex;
        Unit unit = Unit.INSTANCE;
        switch (stepIndex) {
            case 2: {
                ((SuspendStepContinuation) create(
                        (DepartureTableState) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            }
            case 17: {
                ((SuspendStepContinuation) create(
                        (StepTypes) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            }
            case 18: {
                ((SuspendStepContinuation) create(
                        (LocalDate) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            }
            case 19: {
                ((SuspendStepContinuation) create(
                        (List) p1, (Continuation) p2)).invokeSuspend(unit);
                return unit;
            }
            // The fallback reaches create with an unknown step, which throws before invokeSuspend
            // is called.
            default: {
                return (((SuspendStepContinuation) create(
                        (CoroutineScope) p1, (Continuation) p2)).invokeSuspend(unit));
            }
        }
    }

    /**
     * Runs the body chosen by stepIndex on the captured views and fragments; no branch returns
     * COROUTINE_SUSPENDED, so each completes in one call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int stepIndex = this.stepIndex;
        String emptyText = "";
        Unit unit = Unit.INSTANCE;
        Object secondArg = this.secondArg;
        Object thirdArg = this.thirdArg;
        Object firstArg = this.firstArg;
        switch (stepIndex) {
            case 2: {
                EasyRideDayHistoryBinding viewBinding = (EasyRideDayHistoryBinding) firstArg;
                DepartureTableState loadableState = (DepartureTableState) this.pendingValue;

                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result is a failure, before any view is touched.
                ResultKt.throwOnFailure(obj);

                // The spinner stops for every state except loading, so a finished refresh, cache
                // hit or error ends the pull-to-refresh animation.
                if (!(loadableState instanceof DepartureTableLoading)) {
                    viewBinding.swipeRefreshLayout.setRefreshing(false);
                }

                // dataOrNull yields the rows for states that carry data; for any other state it
                // yields null and the list is left as it is.
                List departures = (List) loadableState.dataOrNull();
                if (departures != null) {
                    MultiTypeAdapter departureAdapter = (MultiTypeAdapter) secondArg;
                    ArrayList items = departureAdapter.getItems();
                    // The diff is worked out against the adapter's current items before they are
                    // replaced. The callback holds that same list instance, so clearing it first
                    // would compare against an empty list. When getDataOrNull is null, the
                    // previous rows stay on screen. (DepartureItemComparator stands in no version;
                    // the rows compare as the ticket list's rows do.)
                    DiffUtil.calculateDiff(
                            new ListDiffCallback(items, departures, TicketItemMatcher.INSTANCE), false)
                            .dispatchUpdatesTo(departureAdapter);
                    items.clear();
                    items.addAll(departures);
                }

                // Exactly one of the three views is shown per state type: a CachedOutcome shows
                // the list, DepartureTableLoading shows the loader, and ErrorResult shows the
                // error view; any other state hides all three.
                viewBinding.swipeRefreshLayout.setVisibility(loadableState instanceof CachedOutcome ? View.VISIBLE : View.GONE);
                viewBinding.loadingView.setVisibility((loadableState instanceof DepartureTableLoading) ? View.VISIBLE : View.GONE);
                boolean isError = loadableState instanceof ErrorResult;
                viewBinding.errorView.setVisibility(isError ? View.VISIBLE : View.GONE);

                // Only an error state reaches showError, and its exception is turned into a UI
                // error there.
                ErrorResult errorResult = isError ? (ErrorResult) loadableState : null;
                if (errorResult != null) {
                    EasyRideDayHistoryFragment departureInteractor = (EasyRideDayHistoryFragment) thirdArg;
                    // (DepartureRetryListener kind 1, the retry, stands in no version: it loads the day again.)
                    ErrorView.showError(viewBinding.errorView, errorResult.exception.toUiError(), () -> {
                        // The retry asks the fragment's view model to refresh, which emits new
                        // states back through this same lambda.
                        departureInteractor.getViewModel().getValue().refresh();
                        return Unit.INSTANCE;
                    }, 2);
                }
                return unit;
            }
            case 17: {
                TouchfahrplanFragment hostFragment = (TouchfahrplanFragment) secondArg;
                StepTypes mode = (StepTypes) this.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null mode does nothing.
                if (mode != null) {
                    Bundle savedInstanceState = (Bundle) firstArg;
                    // After a restore, the flow is only reopened when the view model says
                    // onboarding was open; otherwise the step returns without adding anything.
                    if (savedInstanceState != null) {
                        String tag = TouchfahrplanFragment.TAG;
                        if (!hostFragment.getViewModel().isOnboardingOpen().getValue()) {
                            return unit;
                        }
                    }

                    // Only the DEFAULT and SWIPE modes open the flow; other modes fall through to
                    // Unit.
                    if (mode == StepTypes.DEFAULT || mode == StepTypes.SWIPE) {
                        // The step detail's lookup (StepDetailFragment.TAG) left out: StepDetailFragment stands in no version.
                        Fragment detailFragment = null;
                        FragmentManager parentFragmentManager = hostFragment.getParentFragmentManager();
                        String stepFlowTag = OnboardingFragment.Companion.getTAG();
                        Fragment existingFlowFragment = parentFragmentManager.findFragmentByTag(stepFlowTag);
                        // detailFragment is always null here, so the flow is added only when no
                        // fragment with the onboarding tag already sits in the parent manager;
                        // this keeps repeated emissions from stacking copies.
                        if (detailFragment == null && existingFlowFragment == null) {
                            FragmentManager fragmentManager = hostFragment.getParentFragmentManager();
                            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            int enterAnim = AnimationResources.tf2_enter;
                            int holdAnim = AnimationResources.tf2_hold;
                            // setCustomAnimations takes enter, exit, popEnter and popExit: the new
                            // flow slides in with enter, the screen beneath holds, and on back it
                            // holds then leaves with exit.
                            fragmentTransaction.setCustomAnimations(enterAnim, holdAnim, holdAnim, AnimationResources.tf2_exit);
                            View baseStepFragment = (View) thirdArg;
                            ViewParent parent = baseStepFragment.getParent();
                            // Throws a NullPointerException if the view has no parent, since the
                            // parent's id is required as the container.
                            parent.getClass();
                            int viewId = ((ViewGroup) parent).getId();
                            Fragment autocompleteFragment = new OnboardingFragment();
                            // The mode travels to the new fragment under ARG_SHOW_STEP_ONE.
                            Pair stepOneArg = new Pair("ARG_SHOW_STEP_ONE", mode);
                            autocompleteFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair[]{stepOneArg}));
                            fragmentTransaction.add(viewId, autocompleteFragment, stepFlowTag);
                            // The back stack entry uses the same tag as the fragment, so back
                            // removes the flow and the tag lookup above then finds nothing.
                            fragmentTransaction.addToBackStack(stepFlowTag);
                            // Allowing state loss lets the commit run even after the host has
                            // saved its state, where a plain commit would throw.
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    }

                }

                return unit;
            }
            case 18: {
                TravelerDetailFragment2 fragment = (TravelerDetailFragment2) secondArg;
                LocalDate date = (LocalDate) this.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FragmentTravelerDetailContentBinding viewBinding = (FragmentTravelerDetailContentBinding) firstArg;
                // A null date clears the field rather than leaving the old text.
                if (date == null) {
                    viewBinding.birthdateTextInput.setText("");
                } else {
                    SbbTextInputLayout dateInputLayout = viewBinding.birthdateTextInput;
                    DateTimeUtils dateFormatter = DateTimeUtils.INSTANCE;
                    // The date is formatted with the day-month-year pattern before being shown.
                    String dateText = DateTimeUtils.format(date, DatePattern.PATTERN_DAY_MONTH_YEAR);
                    dateInputLayout.setText(dateText);
                }
                // The shared flag decides whether the shown text is also reported as typed input;
                // when it is false, the field changes only on screen.
                if (((BooleanRef) thirdArg).element) {
                    String tag = TravelerDetailFragment2.CLASS_NAME_PREFIX;
                    kotlin.jvm.functions.Function1 callback = fragment.getViewModel().getOnBirthdateTextEntered();
                    ViewBinding binder = fragment.getBinding();
                    binder.getClass();
                    // The text is read back from the fragment's current binding, after the setText
                    // above, so the callback gets exactly what the field now shows.
                    callback.invoke(String.valueOf(((FragmentTravelerDetailContentBinding) binder).birthdateTextInput.getText()));
                }
                return unit;
            }
            case 19: {
                List data = (List) this.pendingValue;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                TravelerSelectionFragment dialog = (TravelerSelectionFragment) firstArg;
                // The sheet's content (another version's base named it getContentContainer).
                ViewGroup frameLayout = (ViewGroup) dialog.getView();
                // getView is null once the fragment's view is gone, so the transition is skipped
                // then; the list update below still runs.
                if (frameLayout != null) {
                    // Animates the layout changes caused by the adapter updates that follow in
                    // this frame.
                    TransitionManager.beginDelayedTransition(frameLayout, null);
                }
                TicketingListAdapter adapter = (TicketingListAdapter) secondArg;
                // Throws at once if the emitted list is null.
                data.getClass();
                // The same list object the adapter displays is diffed and then refilled in place,
                // so its reference never changes.
                ArrayList ticketItems = (ArrayList) adapter.items;
                // The diff is worked out before the adapter's list is replaced, as in the other
                // lists.
                // (Rows are compared as equal values, as the tree's ListDiffCallback users do.)
                DiffUtil.calculateDiff(
                        new ListDiffCallback(
                                Objects.requireNonNull(ticketItems),
                                data, (kotlin.jvm.functions.Function2<Object, Object, Boolean>) Objects::equals),
                        true
                ).dispatchUpdatesTo(adapter);
                // Clearing only after dispatch matters because the diff callback holds this list;
                // emptying it first would make every row look inserted.
                ticketItems.clear();
                ticketItems.addAll(data);
                SectionDividerDecoration dialogAdapter = (SectionDividerDecoration) thirdArg;
                // Worked example: five rows give a size of 3 passed to the decoration along with
                // the travelers RecyclerView.
                int size = data.size() - 2;
                ViewBinding holder = dialog.binding;
                dialogAdapter.update(((TravelerDogBikeSelectionBinding) holder).travelersRecyclerView, size);
                return unit;
            }
            default:
                // As in create, any unlisted step throws instead of returning a result.
                throw new IllegalStateException("SuspendStepContinuation step " + stepIndex + " is not one of its bodies");
        }
    }
}
