/*
 * Handles a purchase result delivered to the ticket offers fragment: it ends the payment flow,
 * pops the parent back stack to the fragment's host entry, announces the outcome to accessibility
 * users and posts a PurchaseResultAction on the host activity's window. invoke copies the block
 * through create with the result stored in data and runs its body at once. Stage 0 clears payment
 * state through PaymentDialogs and expects a non-null result. Any other stage ends the purchase
 * through PurchaseProcess2 and skips the announcement, the tab indicator and the result action
 * when the result is null.
 */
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

public final class PurchaseResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Picks the branch in create, invoke and invokeSuspend; create forwards it as 0 or 1.
     */
    public final int coroutineStage;
    public final TicketOffersFragment2 fragment;
    public final kotlinx.coroutines.Job viewModel;
    public final ScopedViewModelLazy parentState;
    /**
     * Set by create from invoke's argument and read in invokeSuspend as PurchaseResultData.
     */
    public Object data;

    public PurchaseResultContinuation(TicketOffersFragment2 fragment, kotlinx.coroutines.Job viewModel, ScopedViewModelLazy parentState,
                                      Continuation cont, int coroutineStage) {
        super(2, cont);
        this.coroutineStage = coroutineStage;
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.parentState = parentState;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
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
        return switch (coroutineStage) {
            case 0 -> {
                Continuation cont = (Continuation) completion;
                PurchaseResultContinuation continuation = (PurchaseResultContinuation) create(purchaseResultData, cont);
                // The value returned by invokeSuspend is ignored; invoke yields Unit.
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
                // A failed outcome is rethrown before any fragment or navigation work.
                ResultKt.throwOnFailure(outcome);
                ScopedViewModelLazy vm = parentState;
                kotlinx.coroutines.Job binding = viewModel;
                TicketOffersFragment2 fragment = this.fragment;
                Object result = Unit.INSTANCE;
                PurchaseResultData purchaseResultData = (PurchaseResultData) data;
                // Runs first, ahead of committing and popping the back stack.
                PaymentDialogs.clearPaymentState(binding, vm, fragment);
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                // getClass serves as a null check: a null manager throws before
                // executePendingTransactions.
                parentFragmentManager.getClass();
                // Pending transactions are committed first, so the pop below acts on the current
                // back stack rather than one with queued changes.
                parentFragmentManager.executePendingTransactions();
                MainActivity activity = fragment.requireHostActivity();
                // The back stack is popped to the host's entry.
                String appliedFilters = fragment.getHostTag();
                // With flags 0, the entries above the named one are popped and the named entry
                // stays.
                fragment.getParentFragmentManager().popBackStack(appliedFilters, 0);
                // A null result throws here in this stage; only the other stage checks for null.
                if (purchaseResultData.getSucceeded()) {
                    View view = fragment.requireView();
                    view.getClass();
                    // The spoken text is the trip-saved string and the purchase-successful string
                    // joined by one space.
                    String message = StringUtils.join(
                            fragment.getString(StringResourceIds2.accessibility_trip_saved),
                            " ",
                            fragment.getString(StringResourceIds2.accessibility_ticket_purchase_successful)
                    );
                    Context context = view.getContext();
                    context.getClass();
                    // The announcement is made only when accessibility is on, and it is posted to
                    // the view's queue so it runs after the current work rather than inside it.
                    if (AccessibilityUtils.isEnabled(context)) {
                        view.post(() -> AccessibilityUtils.announce(view, message));
                    }
                    // The trips tab shows the tick (showTabWithState -> the standing tab indicator).
                    activity.setTabIndicator(NavigationTab.TRIPS, CheckmarkIcon.DEFAULT);
                    // (A RunnableTask kind 5 over (fragment, host tag, activity) was posted here: RunnableTask is another
                    // class (the timetable grid's via tile), and no version holds that kind.)
                } else {
                    View view = fragment.requireView();
                    view.getClass();
                    // The non-success branch announces only the purchase-successful string,
                    // without the trip-saved part, and sets no tab indicator.
                    String resId = fragment.getString(StringResourceIds2.accessibility_ticket_purchase_successful);
                    resId.getClass();
                    Context context = view.getContext();
                    context.getClass();
                    if (AccessibilityUtils.isEnabled(context)) {
                        view.post(() -> AccessibilityUtils.announce(view, resId));
                    }
                }
                // The user is taken to the bought ticket.
                activity.getWindow().getDecorView().post(new PurchaseResultAction(activity, purchaseResultData));
                yield result;
            }
            default -> {
                CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(outcome);
                ScopedViewModelLazy vm = parentState;
                kotlinx.coroutines.Job binding = viewModel;
                TicketOffersFragment2 fragment = this.fragment;
                Object result = Unit.INSTANCE;
                PurchaseResultData purchaseResultData = (PurchaseResultData) data;
                // This stage ends the purchase through PurchaseProcess2 instead of clearing
                // payment state through PaymentDialogs.
                PurchaseProcess2.endPurchase(binding, vm, fragment);
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                parentFragmentManager.executePendingTransactions();
                // (The offers view model's purchaseCompleted flag was set here: no version has it, nothing reads one.)
                MainActivity activity = fragment.requireHostActivity();
                String appliedFilters = fragment.getHostTag();
                // The pop to the host entry happens here even when there is no result.
                fragment.getParentFragmentManager().popBackStack(appliedFilters, 0);
                // With no result: no announcement, no tab indicator. (A TrackAction(analytics preferences,
                // activity, 1) was posted for it: it stands in no version.)
                if (purchaseResultData != null) {
                    // The result action below is also posted only inside this null check.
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
                        // Marks the trips tab with the default checkmark, only on success.
                        activity.setTabIndicator(NavigationTab.TRIPS, CheckmarkIcon.DEFAULT);
                        // (A TrackTagAction(analytics preferences, host tag, activity, 1) was posted here: it stands in no version.)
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
                    // Posted to the decor view rather than run directly, so the activity handles
                    // the result on a later pass of the window's message queue.
                    activity.getWindow().getDecorView().post(new PurchaseResultAction(activity, purchaseResultData));
                }
                yield result;
            }
        };
    }
}
