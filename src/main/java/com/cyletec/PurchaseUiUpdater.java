package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOptionsHeaderData;
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.transition.TransitionManager;
import androidx.transition.Fade;
import androidx.viewbinding.ViewBinding;

/**
 * One class backs seven coroutine lambdas, chosen by variant. 0 shows the terms dialog, 1 sets
 * loading visibility, 2 opens the travel card chooser, 3 binds the header, 4 handles a purchase
 * step, 5 updates payment methods, and any other variant updates the buy button. L$0 holds the
 * emitted value.
 */
public final class PurchaseUiUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final int variant;
    public final TicketOffersFragment $tmp0;

    public PurchaseUiUpdater(TicketOffersFragment ticketOffersFragment, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.$tmp0 = ticketOffersFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int variant = this.variant;
        TicketOffersFragment fragment = this.$tmp0;
        switch (variant) {
            case 0:
                {
                    PurchaseUiUpdater updater = new PurchaseUiUpdater(fragment, continuation, 0);
                    updater.L$0 = obj;
                    return updater;
                }
            case 1:
                {
                    PurchaseUiUpdater updater = new PurchaseUiUpdater(fragment, continuation, 1);
                    updater.L$0 = obj;
                    return updater;
                }
            case 2:
                {
                    PurchaseUiUpdater updater = new PurchaseUiUpdater(fragment, continuation, 2);
                    updater.L$0 = obj;
                    return updater;
                }
            case 3:
                {
                    PurchaseUiUpdater updater = new PurchaseUiUpdater(fragment, continuation, 3);
                    updater.L$0 = obj;
                    return updater;
                }
            case 4:
                {
                    PurchaseUiUpdater updater = new PurchaseUiUpdater(fragment, continuation, 4);
                    updater.L$0 = obj;
                    return updater;
                }
            case 5:
                {
                    PurchaseUiUpdater updater = new PurchaseUiUpdater(fragment, continuation, 5);
                    updater.L$0 = obj;
                    return updater;
                }
            default:
                {
                    PurchaseUiUpdater updater = new PurchaseUiUpdater(fragment, continuation, 6);
                    updater.L$0 = obj;
                    return updater;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    ((PurchaseUiUpdater) create((PurchasePreconditionsDto) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((PurchaseUiUpdater) create((PurchaseLoadState) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((PurchaseUiUpdater) create((ErrorEvent) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ((PurchaseUiUpdater) create((IndexedEntry) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    ((PurchaseUiUpdater) create((PurchaseStep) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    ((PurchaseUiUpdater) create((PaymentInfoUi) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((PurchaseUiUpdater) create((BuyButtonState) obj, (Continuation) obj2)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        Object result = null;
        TicketOffersFragment fragment = this.$tmp0;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    PurchasePreconditionsDto preconditions = (PurchasePreconditionsDto) this.L$0;
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the resume value carries a failure. Every branch does this
                    // before touching the UI.
                    ResultKt.throwOnFailure(obj);
                    String tag = TermsAndConditionsDialogFragment.CLASS_NAME;
                    // The dialog receives the default purchase process and the emitted
                    // preconditions.
                    FragmentUtils.showDialog(fragment, ScreenFactory.create(PurchaseProcess.DEFAULT, preconditions), TermsAndConditionsDialogFragment.CLASS_NAME);
                    return unit;
                }
            case 1:
                {
                    PurchaseLoadState loadState = (PurchaseLoadState) this.L$0;
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // The loading view is visible only for LOADING; every other state hides it.
                    ViewVisibility.setVisible(loadState == PurchaseLoadState.LOADING, fragment.getParentScreen().loadingView, null);
                    return unit;
                }
            case 2:
                {
                    ErrorEvent event = (ErrorEvent) this.L$0;
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    TicketOffersFragment screen = this.$tmp0;
                    // The flag is set before the replacement starts.
                    screen.fadeTransitionPending = true;
                    String tag = ChooseDefaultTravelCardFragment.requestKeyPrefix;
                    Long travelerId = event.travelerId;
                    TicketOptionsHeaderData headerData = event.headerData;
                    ChooseDefaultTravelCardFragment chooseFragment = new ChooseDefaultTravelCardFragment();
                    Bundle bundle = new Bundle();
                    // travelerId is boxed and may be null; it is stored as is.
                    bundle.putSerializable("ARG_TRAVELER_ID", travelerId);
                    bundle.putParcelable("ARG_HEADER_DATA", headerData);
                    chooseFragment.setArguments(bundle);
                    String requestKey = ChooseDefaultTravelCardFragment.requestKeyPrefix;
                    ViewBinding binding = screen.binding;
                    // The header view is the only shared element in the transition.
                    BaseBindingFragment.replaceWithTransitions$default(screen, chooseFragment, requestKey, CollectionHelpers.singleItemList(((TicketOffersBinding) binding).headerView), null, 0, 48);
                    return unit;
                }
            case 3:
                {
                    IndexedEntry entry = (IndexedEntry) this.L$0;
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // The first value (index 0) binds without animation. Later values start the
                    // fade before bindHeader, so the change is animated.
                    if (entry.index != 0) {
                        String tag = TicketOffersFragment.TAG;
                        ViewBinding binding = fragment.binding;
                        TransitionManager.beginDelayedTransition(((TicketOffersBinding) binding).headerView, new Fade());
                    }
                    String tag = TicketOffersFragment.TAG;
                    ViewBinding binding = fragment.binding;
                    ((TicketOffersBinding) binding).headerView.bindHeader((TicketOptionsHeaderData) entry.value);
                    return unit;
                }
            case 4:
                {
                    PurchaseStep step = (PurchaseStep) this.L$0;
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // Handles three step types. Any other subtype reaches failNoBranch and returns
                    // null.
                    if (step instanceof PurchaseStepReload) {
                        fragment.navigateTo(TicketOffersFragment.PENDING_REQUEST_KEY);
                    } else if (step instanceof PurchaseStepOffers) {
                        String tag = PaymentStatusDialog.TAG;
                        FragmentUtils.showDialog(fragment, ActionConsumer.createDialog(((PurchaseStepOffers) step).offers, null, null, 6), PaymentStatusDialog.TAG);
                    } else {
                        if (!(step instanceof PurchaseStepError)) {
                            Assertions.d();
                            return result;
                        }
                        String tag = ErrorDialogFragment.TAG;
                        // The error dialog uses ERROR_REQUEST_KEY and the step's error
                        // description.
                        FragmentUtils.showDialog(fragment, ViewExtensionsKt.newErrorDialog(TicketOffersFragment.ERROR_REQUEST_KEY, ((PurchaseStepError) step).error.describe(), 0, 0, 0, null, null, null, false, null, null, 8188),
                                ErrorDialogFragment.TAG);
                    }
                    result = unit;
                    return result;
                }
            case 5:
                {
                    PaymentInfoUi info = (PaymentInfoUi) this.L$0;
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    boolean hasPaymentMethod = info.hasPaymentMethod;
                    int paymentMethodCount = info.paymentMethodCount;
                    PaymentMethodInfo paymentMethodInfo = info.paymentMethodInfo;
                    PaymentMethodType type;
                    if (paymentMethodInfo != null) {
                        type = paymentMethodInfo.getPaymentMethodType();
                    } else {
                        type = null;
                    }
                    String tag = TicketOffersFragment.TAG;
                    ViewBinding binding = fragment.binding;
                    SbbPaymentMethodsStackView stack = ((TicketOffersBinding) binding).paymentMethodsStack;
                    // 8 hides the stack (GONE) when the user is logged out or has no payment
                    // method; 0 shows it. The count and the click handler are updated either way.
                    stack.setVisibility(!((SessionCache) fragment.sessionCache.getValue()).isLoggedIn() || !hasPaymentMethod ? 8 : 0);
                    stack.setNumberOfPaymentMethods(paymentMethodCount);
                    if (hasPaymentMethod) {
                        String description = null;
                        stack.setTopPaymentMethod(type);
                        // A B2C method is described by its type's name, and a null type leaves the
                        // description null. Any other info, including a null info with
                        // hasPaymentMethod true, gets the B2B text.
                        if (paymentMethodInfo instanceof PaymentMethodInfo.B2C) {
                            if (type != null) {
                                description = fragment.getString(R.string.accessibility_payment_method_stack_selected,
                                        fragment.getString(type.getNameResourceId()));
                            }
                        } else {
                            description = fragment.getString(R.string.accessibility_payment_method_stack_selected,
                                    fragment.getString(R.string.b2b_finalized_payment_options));
                        }
                        stack.setContentDescription(description);
                    }
                    ViewBinding binding2 = fragment.binding;
                    // The click handler is rebound on every emission, so it always carries the
                    // latest payment info.
                    ViewActions.onClick(((TicketOffersBinding) binding2).buyButton, new BoundClickHandler(27, fragment, info));
                    return unit;
                }
            default:
                {
                    BuyButtonState buttonState = (BuyButtonState) this.L$0;
                    CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    String tag = TicketOffersFragment.TAG;
                    ViewBinding binding = fragment.binding;
                    MaterialButton button = ((TicketOffersBinding) binding).buyButton;
                    boolean loading = buttonState instanceof BuyButtonLoading;
                    // The loading indicator follows the state first, then the state sets the
                    // enabled flag and text.
                    WizardStepper.setLoading(button, loading, 0, false, 6);
                    if (buttonState instanceof BuyButtonPriced) {
                        button.setEnabled(true);
                        button.setText(fragment.getString(R.string.label_buyticketwithprice, ((BuyButtonPriced) buttonState).priceText));
                        // The content description copies the button text, so the announced label
                        // includes the price.
                        button.setContentDescription(button.getText());
                    } else if (buttonState instanceof BuyButtonDisabled) {
                        button.setEnabled(false);
                        button.setText(fragment.getString(R.string.label_buyticket));
                        button.setContentDescription(button.getText());
                    } else {
                        // A loading state only disables the button and keeps the previous text.
                        // Any unknown state reaches failNoBranch.
                        if (!loading) {
                            Assertions.d();
                            return result;
                        }
                        button.setEnabled(false);
                    }
                    result = unit;
                    return result;
                }
        }
    }
}
