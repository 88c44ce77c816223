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

/*
 * Variants 0 and 2 to 6 of PurchaseUiUpdater moved out of it as they stand: the terms dialog over
 * the preconditions, the travel card chooser, the header binding, the purchase step, the payment
 * methods stack and the buy button of TicketOffersFragment (another version of the offers screen's
 * purchase wiring). The one file that built PurchaseUiUpdater, PurchaseProcess2, builds variant 1
 * only (it shows this version's terms dialog itself, keyed by termsAndConditionsRequestKey), so this
 * file stays out of the build.
 */
final class PurchaseUiUpdaterLibrary {
    public Object L$0;
    public int variant;
    public TicketOffersFragment $tmp0;

    public Object invokeSuspend(Object obj) {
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
                            Assertions.unreachable();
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
            case 6:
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
                            Assertions.unreachable();
                            return result;
                        }
                        button.setEnabled(false);
                    }
                    result = unit;
                    return result;
                }
            default:
                throw new IllegalStateException("PurchaseUiUpdaterLibrary variant " + variant);
        }
    }
}
