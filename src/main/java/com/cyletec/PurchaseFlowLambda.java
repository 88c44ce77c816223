package com.cyletec;

import android.content.Context;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto;
import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketDetailsDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.PurchaseInfo;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.BaseCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Serves five collectors from one class, chosen by label. 0 tracks a finished purchase, 1 handles
 * payment registration events, 2 handles payment method selection results, 3 shows purchase
 * preconditions, and any other label handles user-facing purchase errors. The receiver holds the
 * value being handled.
 */
public final class PurchaseFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;
    public final CheckoutPaymentFragment host;
    public final int label;

    /**
     * The label fixes which branch create, invoke and invokeSuspend take for this instance and
     * every copy made from it.
     */
    public PurchaseFlowLambda(CheckoutPaymentFragment checkoutPaymentFragment, Continuation continuation, int i) {
        super(
                2,
                continuation
        );
        this.label = i;
        this.host = checkoutPaymentFragment;
    }

    /**
     * Builds a fresh instance per value, with the same host and label, and stores the value as its
     * receiver, so values never share receiver state. Any label above 3 is copied as 4.
     */
    @Override
    public Continuation create(
            Object obj,
            Continuation continuation
    ) {
        int i = this.label;
        CheckoutPaymentFragment checkoutPaymentFragment = this.host;
        switch (i) {
            case 0:
                PurchaseFlowLambda purchaseFlowLambda0 = new PurchaseFlowLambda(
                        checkoutPaymentFragment,
                        continuation,
                        0
                );
                purchaseFlowLambda0.receiver = obj;
                return purchaseFlowLambda0;
            case 1:
                PurchaseFlowLambda purchaseFlowLambda1 = new PurchaseFlowLambda(
                        checkoutPaymentFragment,
                        continuation,
                        1
                );
                purchaseFlowLambda1.receiver = obj;
                return purchaseFlowLambda1;
            case 2:
                PurchaseFlowLambda purchaseFlowLambda2 = new PurchaseFlowLambda(
                        checkoutPaymentFragment,
                        continuation,
                        2
                );
                purchaseFlowLambda2.receiver = obj;
                return purchaseFlowLambda2;
            case 3:
                PurchaseFlowLambda purchaseFlowLambda3 = new PurchaseFlowLambda(
                        checkoutPaymentFragment,
                        continuation,
                        3
                );
                purchaseFlowLambda3.receiver = obj;
                return purchaseFlowLambda3;
            default:
                PurchaseFlowLambda purchaseFlowLambda4 = new PurchaseFlowLambda(
                        checkoutPaymentFragment,
                        continuation,
                        4
                );
                purchaseFlowLambda4.receiver = obj;
                return purchaseFlowLambda4;
        }
    }

    /**
     * Casts the value to the type the label expects, so a value of another type fails here with a
     * ClassCastException. The result of invokeSuspend is discarded and unit is always returned.
     */
    @Override
    public Object invoke(
            Object obj,
            Object obj2
    ) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((PurchaseFlowLambda) create(
                        (PurchaseResponseDto) obj,
                        (Continuation) obj2
                )).invokeSuspend(unit);
                return unit;
            case 1:
                ((PurchaseFlowLambda) create(
                        (PaymentRegistrationEvent) obj,
                        (Continuation) obj2
                )).invokeSuspend(unit);
                return unit;
            case 2:
                ((PurchaseFlowLambda) create(
                        (PaymentMethodSelectionResult) obj,
                        (Continuation) obj2
                )).invokeSuspend(unit);
                return unit;
            case 3:
                ((PurchaseFlowLambda) create(
                        (PurchasePreconditionsDto) obj,
                        (Continuation) obj2
                )).invokeSuspend(unit);
                return unit;
            default:
                ((PurchaseFlowLambda) create(
                        (UserFacingException) obj,
                        (Continuation) obj2
                )).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public Object invokeSuspend(Object obj) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        CheckoutPaymentFragment checkoutPaymentFragment = this.host;
        switch (i) {
            case 0:
                PurchaseResponseDto purchaseResponseDto = (PurchaseResponseDto) this.receiver;
                ResultKt.throwOnFailure(obj);
                // Only the first ticket's payment method type and b2b flag are tracked, so the
                // response must contain at least one ticket.
                TicketDto ticketDto = (TicketDto) CollectionsKt.first(purchaseResponseDto.tickets);
                Iterable travelers = TravelerMapper.toTravelerModels(
                        checkoutPaymentFragment.getTicketingViewModel().getInputData().travelers
                );
                // The size is only an initial capacity hint: the traveler count, or 10 when no
                // count is available.
                ArrayList travelerDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(travelers, 10));
                for (TravelerModel travelerModel : (Iterable<TravelerModel>) travelers) {
                    travelerDtos.add(travelerModel.toDto());
                }
                // The connection may be absent. Tracking then gets a null date instead of failing.
                ConnectionData purchasedConnection = (ConnectionData) checkoutPaymentFragment.getTicketingViewModel().connectionDataState.flow.getValue();
                ((Tracker) checkoutPaymentFragment.trackerHolder.getValue()).trackTicketPurchase(
                        checkoutPaymentFragment.getTicketingViewModel().getSelectedTicketVariants(),
                        checkoutPaymentFragment.getTicketingViewModel().atiTrackingId,
                        ticketDto.usedPaymentMethodType,
                        ticketDto.b2b,
                        checkoutPaymentFragment.getTicketingViewModel().atiPurchaseScreen,
                        new TicketOfferTravelGroupDto(
                                0,
                                0,
                                travelerDtos
                        ),
                        true,
                        purchasedConnection != null ? purchasedConnection.dateTime : null
                );
                return unit;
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
            case 3:
                PurchasePreconditionsDto preconditionsDto = (PurchasePreconditionsDto) this.receiver;
                ResultKt.throwOnFailure(obj);
                // The preconditions dialog is keyed by requestKeyTermsAndConditions and tagged
                // with TermsAndConditionsDialogFragment.CLASS_NAME.
                FragmentUtils.addFragment(
                        checkoutPaymentFragment,
                        ScreenFactory.newPreconditionsFragment(CheckoutPaymentFragment.requestKeyTermsAndConditions, preconditionsDto),
                        TermsAndConditionsDialogFragment.CLASS_NAME
                );
                return unit;
            default:
                // The checks below run in order and the first match wins. Duplicate tickets are
                // tested by type before any action is looked at, and cancellation only after all
                // the payment method cases.
                UserFacingException purchaseError = (UserFacingException) this.receiver;
                ResultKt.throwOnFailure(obj);
                FirebaseCrashlytics errorReporter = FirebaseCrashlytics.getInstance();
                if (purchaseError instanceof DuplicateTicketsUserFacingException) {
                    errorReporter.log("PurchaseProcess: error DuplicateTicketsUserFacingException");
                    String str2 = DuplicateTicketsErrorDialog.TAG;
                    TicketingViewModel ticketingViewModel = checkoutPaymentFragment.getTicketingViewModel();
                    Context context = checkoutPaymentFragment.requireContext();
                    LinkedHashMap ticketVariants = ticketingViewModel.ticketVariants;
                    Object connectionDataValue = ticketingViewModel.connectionDataState.flow.getValue();
                    // The dialog title needs the connection. A missing connection fails here and
                    // no dialog is shown.
                    if (connectionDataValue == null) {
                        StateChecks.fail("Required value was null.");
                        return null;
                    }
                    ConnectionData connectionData = (ConnectionData) connectionDataValue;
                    // roundTripState must hold a Boolean. Unboxing a null value throws
                    // NullPointerException.
                    boolean isRoundTrip = (Boolean) ticketingViewModel.roundTripState.flow.getValue();
                    String title = isRoundTrip
                            ? context.getString(StringResourceIds2.label_departure_destination_return, connectionData.departure, connectionData.destination)
                            : context.getString(StringResourceIds2.label_departure_destination, connectionData.departure, connectionData.destination);
                    // Variants, details or subtitles that are null are skipped rather than
                    // failing.
                    ArrayList subtitles = new ArrayList<>();
                    for (TicketVariantDto ticketVariantDto : (Iterable<TicketVariantDto>) (Iterable) ticketVariants.values()) {
                        TicketDetailsDto ticketDetails;
                        String subtitle;
                        if (ticketVariantDto != null && (ticketDetails = ticketVariantDto.ticketDetails) != null) {
                            subtitle = ticketDetails.subtitle;
                        } else {
                            subtitle = null;
                        }
                        if (subtitle != null) {
                            subtitles.add(subtitle);
                        }
                    }
                    // Subtitles are deduplicated and sorted before joining, so "B", "A", "B"
                    // become "A\nB". This text is passed on even when empty.
                    String subtitleText = CollectionsKt.joinToString(CollectionsKt.sorted(CollectionsKt.toSet(subtitles)), "\n", "", "", -1, "...", null);
                    // Description lines keep variant order and duplicates, unlike the subtitles.
                    ArrayList descriptionLineLists = new ArrayList<>();
                    for (TicketVariantDto ticketVariantDto : (Iterable<TicketVariantDto>) (Iterable) ticketVariants.values()) {
                        List descriptionLines;
                        if (ticketVariantDto != null) {
                            descriptionLines = ticketVariantDto.descriptionLines;
                        } else {
                            descriptionLines = null;
                        }
                        if (descriptionLines != null) {
                            descriptionLineLists.add(descriptionLines);
                        }
                    }
                    String descriptionJoined = CollectionsKt.joinToString(CollectionsKt.flatten(descriptionLineLists), "\n", "", "", -1, "...", null);
                    // An empty description becomes null, unlike the subtitle text.
                    String descriptionText = descriptionJoined.length() > 0 ? descriptionJoined : null;
                    ArrayList travelClasses = new ArrayList<>();
                    for (TicketVariantDto ticketVariantDto : (Iterable<TicketVariantDto>) (Iterable) ticketVariants.values()) {
                        TicketDetailsDto ticketDetails;
                        TravelClass travelClass;
                        if (ticketVariantDto != null && (ticketDetails = ticketVariantDto.ticketDetails) != null) {
                            travelClass = ticketDetails.travelClass;
                        } else {
                            travelClass = null;
                        }
                        if (travelClass != null) {
                            travelClasses.add(travelClass);
                        }
                    }
                    // A travel class is shown only when every variant that has one shares it. Two
                    // variants in the same class yield that class; variants in different classes
                    // yield none.
                    TravelClass commonTravelClass = (TravelClass) CollectionsKt.singleOrNull(CollectionsKt.sorted(CollectionsKt.toSet(travelClasses)));
                    Integer travelClassRes = commonTravelClass != null ? Integer.valueOf(commonTravelClass.getStringRes()) : null;
                    PurchaseInfo purchaseInfo = new PurchaseInfo(
                            title,
                            title,
                            null,
                            subtitleText,
                            null,
                            null,
                            descriptionText,
                            travelClassRes,
                            null,
                            null,
                            null
                    );
                    // The cast is safe because the instanceof check above already holds.
                    DuplicateTicketsUserFacingException duplicateTicketsException = (DuplicateTicketsUserFacingException) purchaseError;
                    FragmentUtils.addFragment(
                            checkoutPaymentFragment,
                            DuplicateTicketsErrorDialog.newInstance(
                                    purchaseInfo,
                                    duplicateTicketsException.duplicateTickets,
                                    duplicateTicketsException.errorInfo,
                                    CheckoutPaymentFragment.requestKeyDuplicateTicket
                            ),
                            DuplicateTicketsErrorDialog.TAG
                    );
                } else if (purchaseError.mobservAction == BackendErrorDto.MobservAction.CONTINUE_ANYWAY) {
                    // CONTINUE_ANYWAY offers to buy a ticket valid now.
                    errorReporter.log("PurchaseProcess: error TicketInPast");
                    String str3 = ErrorDialogFragment.TAG;
                    String str4 = CheckoutPaymentFragment.requestKeyTicketInPastDialog;
                    UiError uiErrorCopy = UiError.copy(
                            purchaseError.toUiError(),
                            null,
                            null,
                            null,
                            null,
                            AlertStyle.HINT,
                            63
                    );
                    // The hint is resolved without a null check, so errors with this action must
                    // carry one.
                    Text hint = purchaseError.hint;
                    Context context = checkoutPaymentFragment.requireContext();
                    String strResolve = hint.resolve(context);
                    FragmentUtils.addFragment(
                            checkoutPaymentFragment,
                            ErrorDialogFactory.newErrorDialog(
                                    str4,
                                    uiErrorCopy,
                                    StringResourceIds2.label_purchase_valid_ticket_now,
                                    0,
                                    0,
                                    strResolve,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    8152
                            ),
                            ErrorDialogFragment.TAG
                    );
                } else if (purchaseError.isSelectOtherPaymentMethod()) {
                    errorReporter.log("PurchaseProcess: error InvalidPaymentMethodError");
                    InternationalCheckoutViewModel checkoutViewModel2 = checkoutPaymentFragment.getCheckoutViewModel();
                    // A non-international checkout decides by the guest payment type. An
                    // international one decides by the type of the selected B2C method, and a
                    // missing or B2B method counts as not VOUCHER. VOUCHER gets the
                    // select-other-method texts and its own button; every other case gets
                    // edit-payment-data with 0 as the second value.
                    SheetTextPair sheetTextPairPrepareSelectOtherPaymentMethodError = !checkoutViewModel2.isInternational
                            ? checkoutViewModel2.selectedGuestPaymentType != PaymentMethodType.VOUCHER
                            ? new SheetTextPair(
                            Integer.valueOf(StringResourceIds2.label_editpaymentdata),
                            Integer.valueOf(0),
                            purchaseError.toUiError()
                    )
                            : new SheetTextPair(
                            Integer.valueOf(StringResourceIds2.label_select_other_payment_method),
                            Integer.valueOf(StringResourceIds2.boncard_purchase_failed_button),
                            UiError.copy(
                                    purchaseError.toUiError(),
                                    new Text(
                                            StringResourceIds2.boncard_purchase_failed_title,
                                            null
                                    ),
                                    new Text(
                                            StringResourceIds2.boncard_purchase_failed_message,
                                            null
                                    ),
                                    null,
                                    null,
                                    null,
                                    124
                            )
                    )
                            : checkoutViewModel2.selectedPaymentMethod == null
                            || !(checkoutViewModel2.selectedPaymentMethod instanceof SelectedPaymentMethod.B2C)
                            || ((SelectedPaymentMethod.B2C) checkoutViewModel2.selectedPaymentMethod).paymentMethod.getType() != PaymentMethodType.VOUCHER
                            ? new SheetTextPair(
                            Integer.valueOf(StringResourceIds2.label_editpaymentdata),
                            Integer.valueOf(0),
                            purchaseError.toUiError()
                    )
                            : new SheetTextPair(
                            Integer.valueOf(StringResourceIds2.label_select_other_payment_method),
                            Integer.valueOf(StringResourceIds2.boncard_purchase_failed_button),
                            UiError.copy(
                                    purchaseError.toUiError(),
                                    new Text(
                                            StringResourceIds2.boncard_purchase_failed_title,
                                            null
                                    ),
                                    new Text(
                                            StringResourceIds2.boncard_purchase_failed_message,
                                            null
                                    ),
                                    null,
                                    null,
                                    null,
                                    124
                            )
                    );
                    // Both numbers are built with Integer.valueOf above, so unboxing cannot meet
                    // null.
                    int iIntValue = ((Number) sheetTextPairPrepareSelectOtherPaymentMethodError.first).intValue();
                    int iIntValue2 = ((Number) sheetTextPairPrepareSelectOtherPaymentMethodError.second).intValue();
                    UiError uiError = (UiError) sheetTextPairPrepareSelectOtherPaymentMethodError.third;
                    String str5 = ErrorDialogFragment.TAG;
                    FragmentUtils.addFragment(
                            checkoutPaymentFragment,
                            ErrorDialogFactory.newErrorDialog(
                                    CheckoutPaymentFragment.requestKeySelectOtherPaymentMethodDialog,
                                    uiError,
                                    iIntValue,
                                    0,
                                    iIntValue2,
                                    checkoutPaymentFragment.getString(StringResourceIds2.label_buyticket),
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    8136
                            ),
                            ErrorDialogFragment.TAG
                    );
                } else if (purchaseError.mobservAction == BackendErrorDto.MobservAction.SELECT_OTHER_PAYMENT_METHOD_OR_REDIRECT_TO_SPL) {
                    // This action offers editing payment data or going to the account, and the
                    // dialog is tracked as its own screen.
                    errorReporter.log("PurchaseProcess: error ExtendedInvalidPaymentMethodError");
                    String str6 = ErrorDialogFragment.TAG;
                    FragmentUtils.addFragment(
                            checkoutPaymentFragment,
                            ErrorDialogFactory.newErrorDialog(
                                    CheckoutPaymentFragment.requestKeySelectOtherPaymentMethodDialog,
                                    purchaseError.toUiError(),
                                    StringResourceIds2.label_editpaymentdata,
                                    StringResourceIds2.label_swisspass_go_to_account_button_title,
                                    0,
                                    checkoutPaymentFragment.getString(StringResourceIds2.label_buyticket),
                                    null,
                                    null,
                                    false,
                                    new TrackingScreen(
                                            "Halbtax PLUS fehlendes Guthaben",
                                            false,
                                            null,
                                            null,
                                            null,
                                            30
                                    ),
                                    null,
                                    7120
                            ),
                            ErrorDialogFragment.TAG
                    );
                } else if (purchaseError.isCancelPurchase()) {
                    errorReporter.log("PurchaseProcess: error CancelPurchase");
                    // The purchase is reset to Prebooked before the screens are popped.
                    checkoutPaymentFragment.getCheckoutViewModel().resetToPrebooked();
                    androidx.fragment.app.FragmentManager parentFragmentManager = checkoutPaymentFragment.requireParentFragment().getParentFragmentManager();
                    // The parent back stack is popped to the connection overview when that entry
                    // exists; otherwise the host's back stack is popped.
                    if (BackStackUtils.getEntryNames(parentFragmentManager).contains(ConnectionOverviewFragment.CANONICAL_NAME)) {
                        parentFragmentManager.W(
                                0,
                                ConnectionOverviewFragment.CANONICAL_NAME
                        );
                    } else {
                        checkoutPaymentFragment.popHostBackStack();
                    }
                    // The dialog is shown through the activity, not this fragment, because the
                    // fragment has just been popped.
                    SbbBaseActivity sbbBaseActivityRequireBaseActivity = checkoutPaymentFragment.requireBaseActivity();
                    String str7 = ErrorDialogFragment.TAG;
                    SbbBaseActivity.showFragment(
                            sbbBaseActivityRequireBaseActivity,
                            ErrorDialogFactory.newErrorDialog(
                                    "",
                                    purchaseError.toUiError(),
                                    StringResourceIds2.ipv_cancel_flow_title,
                                    0,
                                    0,
                                    checkoutPaymentFragment.getString(StringResourceIds2.ticket_purchase_not_possible_error_popup_title),
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    8152
                            ),
                            ErrorDialogFragment.TAG
                    );
                } else if (purchaseError.isTransactionCancelable()) {
                    // A cancelable transaction offers a retry and editing the payment data.
                    errorReporter.log("PurchaseProcess: error 3dScecure");
                    String str8 = ErrorDialogFragment.TAG;
                    String str9 = CheckoutPaymentFragment.requestKeyDatatransAuthErrorDialog;
                    UiError uiErrorUiError = purchaseError.toUiError();
                    int i2 = StringResourceIds2.label_retrypurchase;
                    int i3 = StringResourceIds2.label_editpaymentdata;
                    String string = checkoutPaymentFragment.getString(StringResourceIds2.label_buyticket);
                    FragmentUtils.addFragment(
                            checkoutPaymentFragment,
                            ErrorDialogFactory.newErrorDialog(
                                    str9,
                                    uiErrorUiError,
                                    i2,
                                    i3,
                                    0,
                                    string,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    8144
                            ),
                            ErrorDialogFragment.TAG
                    );
                } else if (purchaseError.isTransactionRetryable()) {
                    // A retryable transaction offers choosing another payment method.
                    errorReporter.log("PurchaseProcess: error TwintNotInstalled");
                    String str10 = ErrorDialogFragment.TAG;
                    String str11 = CheckoutPaymentFragment.requestKeyTwintNotInstalledDialog;
                    UiError uiErrorUiError2 = purchaseError.toUiError();
                    int i4 = StringResourceIds2.label_select_other_payment_method;
                    String string2 = checkoutPaymentFragment.getString(StringResourceIds2.label_buyticket);
                    FragmentUtils.addFragment(
                            checkoutPaymentFragment,
                            ErrorDialogFactory.newErrorDialog(
                                    str11,
                                    uiErrorUiError2,
                                    i4,
                                    0,
                                    0,
                                    string2,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    8152
                            ),
                            ErrorDialogFragment.TAG
                    );
                } else {
                    // Any error not matched above is logged with its UiError and shown as a
                    // generic error dialog.
                    UiError uiErrorUiError3 = purchaseError.toUiError();
                    errorReporter.log("PurchaseProcess: error other: " + uiErrorUiError3);
                    String str12 = ErrorDialogFragment.TAG;
                    FragmentUtils.addFragment(
                            checkoutPaymentFragment,
                            ErrorDialogFactory.newErrorDialog(
                                    CheckoutPaymentFragment.requestKeyErrorDialog,
                                    uiErrorUiError3,
                                    0,
                                    0,
                                    0,
                                    checkoutPaymentFragment.getString(StringResourceIds2.label_buyticket),
                                    null,
                                    null,
                                    false,
                                    null,
                                    null,
                                    8156
                            ),
                            ErrorDialogFragment.TAG
                    );
                }
                return unit;
        }
    }
}
