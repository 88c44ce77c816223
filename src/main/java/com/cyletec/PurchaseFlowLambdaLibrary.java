package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

import kotlin.ResultKt;
import kotlin.Unit;

/*
 * Kinds 1 and 2 of PurchaseFlowLambda moved out of it as they stand: the collectors of payment
 * registration events (PaymentRegistrationSucceeded / Required / Failed) and of payment method
 * selection results (PaymentMethodSelected / PaymentMethodVerificationFailed). No file of the tree
 * emits these events or builds PurchaseFlowLambda with these kinds (the checkout collects kinds 0,
 * 3 and 4), so this file stays out of the build.
 */
final class PurchaseFlowLambdaLibrary {
    public Object receiver;
    public CheckoutPaymentFragment host;
    public int label;

    public Object invokeSuspend(Object obj) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        CheckoutPaymentFragment checkoutPaymentFragment = this.host;
        switch (i) {
            case 1:
                PaymentRegistrationEvent registrationEvent = (PaymentRegistrationEvent) this.receiver;
                ResultKt.throwOnFailure(obj);
                // Only the three registration outcomes are handled; any other event type goes to
                // ExhaustiveChecks.fail.
                if (registrationEvent instanceof PaymentRegistrationSucceeded) {
                    // Registration succeeded, so the flow moves on to terms and conditions. Their
                    // result comes back under the select-and-buy request key.
                    checkoutPaymentFragment.showTermsAndConditions(CheckoutPaymentFragment.requestKeySelectPaymentMethodAndBuy);
                    return unit;
                } else if (registrationEvent instanceof PaymentRegistrationRequired) {
                    String str = PaymentRegistrationFragment.TAG;
                    // The registration screen gets the request carried by the event and is tagged
                    // so it can be found again by PaymentRegistrationFragment.TAG.
                    FragmentUtils.addFragment(
                            checkoutPaymentFragment,
                            ActionConsumer.newInstance(
                                    ((PaymentRegistrationRequired) registrationEvent).request,
                                    null,
                                    null,
                                    6
                            ),
                            PaymentRegistrationFragment.TAG
                    );
                    return unit;
                } else if (registrationEvent instanceof PaymentRegistrationFailed) {
                    // The failure result is keyed by requestKeyPaymentRegistrationFailed so the
                    // fragment can react to the dialog closing.
                    FragmentUtils.addFragment(
                            checkoutPaymentFragment,
                            ErrorDialogFactory.newErrorDialog(
                                    CheckoutPaymentFragment.requestKeyPaymentRegistrationFailed,
                                    ((PaymentRegistrationFailed) registrationEvent).error.toUiError(),
                                    0,
                                    0,
                                    0,
                                    null,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    8188
                            ),
                            ErrorDialogFragment.TAG
                    );
                    return unit;
                } else {
                    ExhaustiveChecks.fail();
                    return null;
                }
            case 2:
                PaymentMethodSelectionResult selectionResult = (PaymentMethodSelectionResult) this.receiver;
                ResultKt.throwOnFailure(obj);
                if (selectionResult instanceof PaymentMethodSelected) {
                    InternationalCheckoutViewModel checkoutViewModel = checkoutPaymentFragment.getCheckoutViewModel();
                    PaymentMethodSelected paymentMethodSelected = (PaymentMethodSelected) selectionResult;
                    SelectedPaymentMethod selectedPaymentMethod = paymentMethodSelected.paymentMethod;
                    // The method is saved for this productKey before the refresh, so the refreshed
                    // info already shows the new choice. The selection screen is closed before any
                    // continuation runs.
                    checkoutViewModel.accountSession.savePaymentMethod(
                            checkoutViewModel.productKey,
                            selectedPaymentMethod.getPaymentMethodInfo()
                    );
                    checkoutViewModel.refreshPaymentMethodInfo();
                    checkoutPaymentFragment.navigateUp();
                    switch (paymentMethodSelected.continuation) {
                        case DO_NOTHING:
                            return unit;
                        case START_PURCHASE:
                            // The checkbox states are read from the binding at this moment, so the
                            // fragment's view must still exist.
                            checkoutPaymentFragment.getCheckoutViewModel().purchaseAsLoggedInUser2(
                                    ((CheckoutPaymentBinding) checkoutPaymentFragment.binding).confirmationCheckbox.isChecked(),
                                    ((CheckoutPaymentBinding) checkoutPaymentFragment.binding).consentCheckbox.isChecked(),
                                    selectedPaymentMethod
                            );
                            return unit;
                        case CONTINUE_PURCHASE:
                            // CONTINUE_PURCHASE swaps the method inside the running purchase for
                            // B2C. For B2B it opens the B2B purchase dialog instead.
                            if (selectedPaymentMethod instanceof SelectedPaymentMethod.B2C) {
                                InternationalCheckoutViewModel viewModel = checkoutPaymentFragment.getCheckoutViewModel();
                                viewModel.logger.log("PurchaseProcess: replacePaymentMethod()");
                                PurchaseStateMachine stateMachine = viewModel.purchaseState;
                                MachineState currentState = stateMachine.getValue();
                                // The payment method may only be replaced once the purchase is prebooked or later.
                                if (currentState.getClass() != BaseCheckoutViewModel.PurchaseState.Prebooked.class) {
                                    KotlinClassFactory classFactory = KotlinReflection.factory;
                                    // A state that is not at or after Prebooked under
                                    // StateOrder.DEFAULT is reported through the state machine,
                                    // and the branch goes no further.
                                    if (!stateMachine.isAtOrAfter(
                                            classFactory.classOf(BaseCheckoutViewModel.PurchaseState.Prebooked.class),
                                            classFactory.classOf(currentState.getClass()),
                                            StateOrder.DEFAULT
                                    )) {
                                        stateMachine.reportError("State " + stateMachine.getValue().getClass().getSimpleName()
                                                + " is not at or after "
                                                + BaseCheckoutViewModel.PurchaseState.Prebooked.class.getSimpleName());
                                        throw null;
                                    }
                                }
                                // The order matters: the method is stored, then the state moves to
                                // VerifiedPaymentMethod, then continuePurchase runs and sees both.
                                viewModel.selectedPaymentMethod = selectedPaymentMethod;
                                stateMachine.moveTo(BaseCheckoutViewModel.PurchaseState.VerifiedPaymentMethod.INSTANCE);
                                viewModel.continuePurchase();
                                return unit;
                            } else if (selectedPaymentMethod instanceof SelectedPaymentMethod.B2B) {
                                CheckoutPaymentFragment.openB2bPurchaseDialog(checkoutPaymentFragment);
                                return unit;
                            } else {
                                ExhaustiveChecks.fail();
                                return null;
                            }
                        default:
                            ExhaustiveChecks.fail();
                            return null;
                    }
                } else if (selectionResult instanceof PaymentMethodVerificationFailed) {
                    // The bundle returns the rejected method and its continuation with the dialog
                    // result, so the handler of that result can act on them.
                    Bundle bundle = new Bundle();
                    PaymentMethodVerificationFailed verificationFailed = (PaymentMethodVerificationFailed) selectionResult;
                    UserFacingException userFacingException = verificationFailed.error;
                    bundle.putParcelable(
                            "EXTRA_KEY_SELECTED_PAYMENT_METHOD",
                            verificationFailed.paymentMethod
                    );
                    bundle.putSerializable(
                            "EXTRA_KEY_PAYMENT_METHOD_CHANGE_CONTINUATION",
                            verificationFailed.continuation
                    );
                    // Only CONFIRM_PAYMENT_DATA_CHANGE closes the selection screen first and asks
                    // the user to choose between a new method and the previous one. Every other
                    // error leaves that screen open behind a plain error dialog.
                    if (userFacingException.mobservAction == BackendErrorDto.MobservAction.CONFIRM_PAYMENT_DATA_CHANGE) {
                        checkoutPaymentFragment.navigateUp();
                        FragmentUtils.addFragment(
                                checkoutPaymentFragment,
                                ErrorDialogFactory.newErrorDialog(
                                        CheckoutPaymentFragment.requestKeyConfirmPaymentMethodChangeDialog,
                                        UiError.copy(
                                                userFacingException.toUiError(),
                                                new Text(
                                                        StringResourceIds2.ipv_b2b_confirm_payment_method_selection_subtitle,
                                                        null
                                                ),
                                                new Text(
                                                        StringResourceIds2.ipv_b2b_confirm_payment_method_selection_message,
                                                        null
                                                ),
                                                null,
                                                null,
                                                AlertStyle.HINT,
                                                56
                                        ),
                                        StringResourceIds2.ipv_b2b_confirm_payment_method_selection_select_new,
                                        StringResourceIds2.ipv_b2b_confirm_payment_method_selection_keep_previous,
                                        0,
                                        checkoutPaymentFragment.requireContext().getString(StringResourceIds2.ipv_b2b_confirm_payment_method_selection_title),
                                        null,
                                        null,
                                        false,
                                        null,
                                        bundle,
                                        6096
                                ),
                                ErrorDialogFragment.TAG
                        );
                        return unit;
                    } else {
                        FragmentUtils.addFragment(
                                checkoutPaymentFragment,
                                ErrorDialogFactory.newErrorDialog(
                                        CheckoutPaymentFragment.requestKeyPaymentMethodChangeVerificationErrorDialog,
                                        userFacingException.toUiError(),
                                        0,
                                        0,
                                        0,
                                        null,
                                        null,
                                        null,
                                        false,
                                        null,
                                        bundle,
                                        6140
                                ),
                                ErrorDialogFragment.TAG
                        );
                        return unit;
                    }
                } else {
                    ExhaustiveChecks.fail();
                    return null;
                }
            default:
                return unit;
        }
    }
}
