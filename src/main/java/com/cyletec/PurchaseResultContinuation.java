package com.cyletec;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import ch.sbb.mobile.android.vnext.main.MainActivity;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseResultData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Suspend lambda that closes the purchase flow for a PurchaseResultData and moves the user on.
 * coroutineStage picks one of two variants: stage 0 requires non-null data, and the other variant
 * also handles null.
 */
public final class PurchaseResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int coroutineStage;
    public final TicketOffersFragment2 fragment;
    public final UnhandledExceptionFilter viewModel;
    public final ScopedViewModelLazy parentState;
    public Object data;

    public PurchaseResultContinuation(TicketOffersFragment2 fragment, UnhandledExceptionFilter viewModel, ScopedViewModelLazy parentState,
                                      Continuation cont, int coroutineStage) {
        // Arity 2: the result value and the completion continuation.
        super(2, cont);
        this.coroutineStage = coroutineStage;
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.parentState = parentState;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        // Each call gets a fresh instance holding the value, so data is never shared between
        // calls. The stage is carried over so the copy runs the same variant.
        return switch (coroutineStage) {
            case 0 -> {
                PurchaseResultContinuation result = new PurchaseResultContinuation(fragment, viewModel, parentState, cont, 0);
                result.data = value;
                yield result;
            }
            default -> {
                PurchaseResultContinuation result = new PurchaseResultContinuation(fragment, viewModel, parentState, cont, 1);
                result.data = value;
                yield result;
            }
        };
    }

    @Override
    public final Object invoke(Object data, Object completion) {
        Object result = Unit.INSTANCE;
        PurchaseResultData purchaseResultData = (PurchaseResultData) data;
        // The body has no suspension point, so invoke runs it to the end at once and always
        // returns Unit.
        return switch (coroutineStage) {
            case 0 -> {
                Continuation cont = (Continuation) completion;
                PurchaseResultContinuation continuation = (PurchaseResultContinuation) create(purchaseResultData, cont);
                continuation.invokeSuspend(result);
                yield result;
            }
            default -> {
                Continuation cont = (Continuation) completion;
                PurchaseResultContinuation continuation = (PurchaseResultContinuation) create(purchaseResultData, cont);
                continuation.invokeSuspend(result);
                yield result;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        return switch (coroutineStage) {
            case 0 -> {
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result is rethrown here, before any fragment or view is touched.
                ResultKt.throwOnFailure(outcome);
                ScopedViewModelLazy vm = parentState;
                UnhandledExceptionFilter binding = viewModel;
                TicketOffersFragment2 fragment = this.fragment;
                Object result = Unit.INSTANCE;
                PurchaseResultData purchaseResultData = (PurchaseResultData) data;
                // Payment state is cleared before pending fragment transactions are run.
                PaymentDialogs.clearPaymentState(binding, vm, fragment);
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                parentFragmentManager.executePendingTransactions();
                MainActivity activity = fragment.requireHostActivity();
                // The host tag is read once and used twice: in the call below and in the task
                // posted on success.
                String appliedFilters = fragment.getHostTag();
                fragment.getParentFragmentManager().popBackStack(appliedFilters, 0);
                // Stage 0 reads succeeded without a null check, so null data throws here.
                if (purchaseResultData.getSucceeded()) {
                    View view = fragment.requireView();
                    view.getClass();
                    // Both strings are joined with one space, e.g. "<trip saved> <purchase
                    // successful>".
                    String message = StringUtils.join(
                            fragment.getString(StringResourceIds2.accessibility_trip_saved),
                            " ",
                            fragment.getString(StringResourceIds2.accessibility_ticket_purchase_successful)
                    );
                    Context context = view.getContext();
                    context.getClass();
                    // The announcement is posted only when accessibility is on, so it runs on the
                    // UI thread after this method returns.
                    if (AccessibilityUtils.isEnabled(context)) {
                        view.post(() -> AccessibilityUtils.announce(view, message));
                    }
                    ((MainActivity) activity).showTabWithState(NavigationTab.TRIPS, CheckmarkIcon.DEFAULT);
                    fragment.requireView().post(new RunnableTask(fragment, appliedFilters, activity, 5));
                } else {
                    // On failure only one string is announced and the tab is not switched.
                    View view = fragment.requireView();
                    view.getClass();
                    String resId = fragment.getString(StringResourceIds2.accessibility_ticket_purchase_successful);
                    resId.getClass();
                    Context context = view.getContext();
                    context.getClass();
                    if (AccessibilityUtils.isEnabled(context)) {
                        view.post(() -> AccessibilityUtils.announce(view, resId));
                    }
                }
                // Posted last, so on the same view's queue it runs after the announcement and the
                // success task.
                fragment.requireView().post(new PurchaseResultAction(activity, purchaseResultData));
                yield result;
            }
            default -> {
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(outcome);
                ScopedViewModelLazy vm = parentState;
                UnhandledExceptionFilter binding = viewModel;
                TicketOffersFragment2 fragment = this.fragment;
                Object result = Unit.INSTANCE;
                PurchaseResultData purchaseResultData = (PurchaseResultData) data;
                // Unlike stage 0, this variant ends the purchase through PurchaseProcess2 and
                // tolerates null data.
                PurchaseProcess2.endPurchase(binding, vm, fragment);
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                parentFragmentManager.executePendingTransactions();
                FilterController filterController = fragment.getViewModel();
                // The flag is set before any task is posted, so those tasks already see the
                // purchase as completed.
                filterController.purchaseCompleted = true;
                MainActivity activity = fragment.requireHostActivity();
                ServiceKey preferencesHolder = Analytics.defaultConfig;
                Context requiredContext = fragment.requireContext();
                requiredContext.getClass();
                // Preferences come from the shared holder for this context and are passed into the
                // posted tasks.
                Analytics preferences = (Analytics) preferencesHolder.get(requiredContext);
                String appliedFilters = fragment.getHostTag();
                fragment.getParentFragmentManager().popBackStack(appliedFilters, 0);
                // With no result, only tracking is posted: no announcement, no tab switch, no
                // PurchaseResultAction.
                if (purchaseResultData == null) {
                    fragment.requireView().post(new TrackAction(preferences, activity, 1));
                } else {
                    if (purchaseResultData.getSucceeded()) {
                        View view = fragment.requireView();
                        view.getClass();
                        String message = StringUtils.join(
                                fragment.getString(StringResourceIds2.accessibility_trip_saved),
                                " ",
                                fragment.getString(StringResourceIds2.accessibility_ticket_purchase_successful)
                        );
                        Context context = view.getContext();
                        context.getClass();
                        if (AccessibilityUtils.isEnabled(context)) {
                            view.post(() -> AccessibilityUtils.announce(view, message));
                        }
                        ((MainActivity) activity).showTabWithState(NavigationTab.TRIPS, CheckmarkIcon.DEFAULT);
                        fragment.requireView().post(new TrackTagAction(preferences, appliedFilters, activity, 1));
                    } else {
                        View view = fragment.requireView();
                        view.getClass();
                        String resId = fragment.getString(StringResourceIds2.accessibility_ticket_purchase_successful);
                        resId.getClass();
                        Context context = view.getContext();
                        context.getClass();
                        if (AccessibilityUtils.isEnabled(context)) {
                            view.post(() -> AccessibilityUtils.announce(view, resId));
                        }
                    }
                    // The argument order differs from stage 0 (data, then activity); keep it as
                    // written.
                    fragment.requireView().post(new PurchaseResultAction(purchaseResultData, activity));
                }
                yield result;
            }
        };
    }
}
