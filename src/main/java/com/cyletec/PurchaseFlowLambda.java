/*
 * Runs each value collected by the checkout payment screen through one handler picked by label,
 * acting on the host fragment. create copies host and label into a fresh instance and stores the
 * value as its receiver. invoke casts the value to the type its label expects, calls create, then
 * calls invokeSuspend on the copy directly and returns Unit. invokeSuspend reads the receiver,
 * rethrows a failed Result, and then tracks the purchase, opens the preconditions dialog, or maps
 * the error to one dialog. Two private helpers copy a UiError with some fields replaced and search
 * a back stack by entry name.
 */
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
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers;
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
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Serves five collectors from one class, chosen by label. 0 tracks a finished purchase, 1 handles
 * payment registration events, 2 handles payment method selection results, 3 shows purchase
 * preconditions, and any other label handles user-facing purchase errors. The receiver holds the
 * value being handled. CheckoutPaymentFragment collects 0, 3 and 4; the bodies of 1 and 2 stand in
 * PurchaseFlowLambdaLibrary, out of the build.
 */
public final class PurchaseFlowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value this instance handles. It is set only on the fresh copy that create returns and read
     * once at the start of invokeSuspend, where it is cast to the type the label expects.
     */
    public Object receiver;
    /**
     * Fragment that every handler acts on: its view models, context, dialogs, activity and back
     * stacks all come from here.
     */
    public final CheckoutPaymentFragment host;
    /**
     * Selects the branch in create, invoke and invokeSuspend. Because create maps any value
     * outside 0 to 3 onto 4, every copy it returns carries a label from 0 to 4.
     */
    public final int label;

    public PurchaseFlowLambda(CheckoutPaymentFragment checkoutPaymentFragment, Continuation continuation, int i) {
        // Arity 2 matches Function2: one collected value plus the continuation.
        super(
                2,
                continuation
        );
        this.label = i;
        this.host = checkoutPaymentFragment;
    }

    /**
     * Returns a new instance on each call instead of filling in this one. Each collected value
     * therefore gets its own receiver, and the instance registered with the collector is not
     * changed by create or invoke.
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
            // Labels 4 and above, and negative labels, land here and become label 4, the error
            // handler.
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
     * Entry point used by the collector: obj is the emitted value and obj2 the continuation. The
     * casts below throw ClassCastException if a value of the wrong type reaches a label, for
     * example a PurchasePreconditionsDto sent to label 0.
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
                // The result of invokeSuspend is dropped, and Unit is returned once it has
                // finished.
                return unit;
            case 1:
            case 2:
                throw new IllegalStateException("PurchaseFlowLambda kind " + i + " is in PurchaseFlowLambdaLibrary, out of the build");
            case 3:
                ((PurchaseFlowLambda) create(
                        (PurchasePreconditionsDto) obj,
                        (Continuation) obj2
                )).invokeSuspend(unit);
                return unit;
            // Label 4, and any label not matched above, expects an AppError.
            default:
                ((PurchaseFlowLambda) create(
                        (AppError) obj,
                        (Continuation) obj2
                )).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Runs the handler for this label on the stored receiver. obj is the resume value;
     * throwOnFailure rethrows its exception when it holds a failed Result, so no handler starts
     * work after a failure.
     */
    @Override
    public Object invokeSuspend(Object obj) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        CheckoutPaymentFragment checkoutPaymentFragment = this.host;
        switch (i) {
            case 0:
                PurchaseResponseDto purchaseResponseDto = (PurchaseResponseDto) this.receiver;
                ResultKt.throwOnFailure(obj);
                // Only the first ticket of the response is read, for its payment method type and
                // B2B flag. An empty ticket list makes first throw NoSuchElementException before
                // anything is tracked.
                TicketDto ticketDto = CollectionsKt.first(purchaseResponseDto.getTickets());
                // The travelers of the flow's input: me first, then the others.
                TicketOfferTravelers offerTravelers = checkoutPaymentFragment.getTicketingViewModel().requireInputData().getTravelers();
                ArrayList<TravelerModel> travelers = new ArrayList<>();
                // Without travelers in the input the list stays empty, and the tracked group then
                // has no travelers instead of failing.
                if (offerTravelers != null) {
                    travelers.add(offerTravelers.getMe());
                    travelers.addAll(offerTravelers.getOthers());
                }
                // collectionSizeOrDefault returns the size of a real collection and 10 only for
                // other iterables. The list is therefore sized to the traveler count, and each
                // traveler is converted in order, me first.
                ArrayList travelerDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(travelers, 10));
                for (TravelerModel travelerModel : travelers) {
                    travelerDtos.add(travelerModel.toTicketOfferTraveler());
                }
                // This is null when no outbound connection is set. The departure time passed to
                // tracking is then null too, while the purchase is still tracked.
                ConnectionData purchasedConnection = (ConnectionData) checkoutPaymentFragment.getTicketingViewModel().outboundConnectionData.getValue();
                // The tracker for the fragment's context gets the selected offers, tracking id and
                // purchase screen from the ticketing view model. The payment type and B2B flag
                // come from the first ticket, and the traveler group is built above.
                Tracker.DEFAULT_CONFIG.get(checkoutPaymentFragment.requireContext()).trackTicketPurchase(
                        checkoutPaymentFragment.getTicketingViewModel().getSelectedTicketOffers(),
                        checkoutPaymentFragment.getTicketingViewModel().trackingId,
                        ticketDto.getUsedPaymentMethodType(),
                        ticketDto.getB2b(),
                        checkoutPaymentFragment.getTicketingViewModel().purchaseScreen,
                        new TicketOfferTravelGroupDto(
                                0,
                                0,
                                travelerDtos
                        ),
                        true,
                        purchasedConnection != null ? purchasedConnection.getDepartureDateTime() : null
                );
                return unit;
            case 1:
            case 2:
                throw new IllegalStateException("PurchaseFlowLambda kind " + i + " is in PurchaseFlowLambdaLibrary, out of the build");
            case 3:
                // Label 3: the receiver holds the preconditions. They are handed to the
                // preconditions screen together with the terms-and-conditions request key, and the
                // screen is shown as a dialog under its own class-name tag.
                PurchasePreconditionsDto preconditionsDto = (PurchasePreconditionsDto) this.receiver;
                ResultKt.throwOnFailure(obj);
                FragmentUtils.showDialog(
                        checkoutPaymentFragment,
                        ScreenFactory.newPreconditionsFragment(CheckoutPaymentFragment.requestKeyTermsAndConditions, preconditionsDto),
                        TermsAndConditionsDialogFragment.CLASS_NAME
                );
                return unit;
            default:
                // Error handler. The checks below run in order and only the first match shows a
                // dialog. An error that matches several checks gets the earliest one: a
                // duplicate-tickets exception is treated as duplicate whatever its mobservAction
                // is, and an error with isSelectOtherPaymentMethod true never reaches the branch
                // for SELECT_OTHER_PAYMENT_METHOD_OR_REDIRECT_TO_SPL.
                AppError purchaseError = (AppError) this.receiver;
                ResultKt.throwOnFailure(obj);
                // Every branch below logs a breadcrumb line to Crashlytics before it shows its
                // dialog. Later crash reports then show which purchase error path ran.
                FirebaseCrashlytics errorReporter = FirebaseCrashlytics.getInstance();
                if (purchaseError instanceof DuplicateTicketsUserFacingException) {
                    errorReporter.log("PurchaseProcess: error DuplicateTicketsUserFacingException");
                    String str2 = DuplicateTicketsErrorDialog.TAG;
                    TicketPurchaseViewModel ticketingViewModel = checkoutPaymentFragment.getTicketingViewModel();
                    Context context = checkoutPaymentFragment.requireContext();
                    // Insertion-ordered map of the selected offers. Its values may be null, and
                    // they feed the subtitle, description and travel class summaries below in map
                    // order.
                    LinkedHashMap ticketVariants = ticketingViewModel.selectedTicketOffers;
                    Object connectionDataValue = ticketingViewModel.outboundConnectionData.getValue();
                    // The duplicate-tickets dialog needs the outbound connection for its title, so
                    // a missing connection fails here with IllegalStateException before any dialog
                    // is built.
                    if (connectionDataValue == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    ConnectionData connectionData = (ConnectionData) connectionDataValue;
                    // The Boolean value is unboxed, so a null hasReturnJourney value throws
                    // NullPointerException here.
                    boolean isRoundTrip = (Boolean) ticketingViewModel.hasReturnJourney.getValue();
                    // Both texts name the departure and arrival stations. A round trip uses the
                    // return-journey text, and any other trip uses the one-way text.
                    String title = isRoundTrip
                            ? context.getString(StringResourceIds2.label_departure_destination_return, connectionData.getDepartureStation(), connectionData.getArrivalStation())
                            : context.getString(StringResourceIds2.label_departure_destination, connectionData.getDepartureStation(), connectionData.getArrivalStation());
                    // Collects the subtitle of each variant whose details carry one. Null
                    // variants, variants without details and null subtitles are skipped.
                    ArrayList subtitles = new ArrayList<>();
                    for (TicketVariantDto ticketVariantDto : (Iterable<TicketVariantDto>) (Iterable) ticketVariants.values()) {
                        TicketDetailsDto ticketDetails;
                        String subtitle;
                        if (ticketVariantDto != null && (ticketDetails = ticketVariantDto.getTicketDetails()) != null) {
                            subtitle = ticketDetails.getSubtitle();
                        } else {
                            subtitle = null;
                        }
                        if (subtitle != null) {
                            subtitles.add(subtitle);
                        }
                    }
                    // Duplicates are removed and the rest sorted before they are joined with
                    // newlines. For example, subtitles B, A, B give A and B on two lines. A limit
                    // of -1 means the join is never truncated, so the "..." marker is not added.
                    String subtitleText = CollectionsKt.joinToString(CollectionsKt.sorted(CollectionsKt.toSet(subtitles)), "\n", "", "", -1, "...", null);
                    // Subtitle line lists of every non-null variant that has them, in map order.
                    ArrayList descriptionLineLists = new ArrayList<>();
                    for (TicketVariantDto ticketVariantDto : (Iterable<TicketVariantDto>) (Iterable) ticketVariants.values()) {
                        List descriptionLines;
                        if (ticketVariantDto != null) {
                            descriptionLines = ticketVariantDto.getSubtitleLines();
                        } else {
                            descriptionLines = null;
                        }
                        if (descriptionLines != null) {
                            descriptionLineLists.add(descriptionLines);
                        }
                    }
                    // Unlike the subtitles, these lines are flattened without removing duplicates
                    // or sorting. Two variants with lines [x] and [x, y] give x, x, y.
                    String descriptionJoined = CollectionsKt.joinToString(CollectionsKt.flatten(descriptionLineLists), "\n", "", "", -1, "...", null);
                    // An empty join becomes null, so the purchase info gets no description rather
                    // than an empty string.
                    String descriptionText = descriptionJoined.length() > 0 ? descriptionJoined : null;
                    ArrayList travelClasses = new ArrayList<>();
                    for (TicketVariantDto ticketVariantDto : (Iterable<TicketVariantDto>) (Iterable) ticketVariants.values()) {
                        TicketDetailsDto ticketDetails;
                        TravelClass travelClass;
                        if (ticketVariantDto != null && (ticketDetails = ticketVariantDto.getTicketDetails()) != null) {
                            travelClass = ticketDetails.getTravelClass();
                        } else {
                            travelClass = null;
                        }
                        if (travelClass != null) {
                            travelClasses.add(travelClass);
                        }
                    }
                    // Building a set and taking singleOrNull yields a class only when every
                    // variant that has a class agrees. Mixed classes, or no class at all, give
                    // null, and no class label is passed on.
                    TravelClass commonTravelClass = (TravelClass) CollectionsKt.singleOrNull(CollectionsKt.sorted(CollectionsKt.toSet(travelClasses)));
                    Integer travelClassRes = commonTravelClass != null ? Integer.valueOf(commonTravelClass.getStringRes()) : null;
                    // The built title fills both of the first two fields. The subtitle summary,
                    // the description and the class string id go into their own slots, and the
                    // other fields stay null.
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
                    // This cast cannot fail after the instanceof check above. The dialog gets the
                    // exception's existing and requested tickets alongside the summary, and it is
                    // keyed by the duplicate-ticket request key.
                    DuplicateTicketsUserFacingException duplicateTicketsException = (DuplicateTicketsUserFacingException) purchaseError;
                    FragmentUtils.showDialog(
                            checkoutPaymentFragment,
                            DuplicateTicketsErrorDialog.newInstance(
                                    purchaseInfo,
                                    duplicateTicketsException.existingTickets,
                                    duplicateTicketsException.requestedTickets,
                                    CheckoutPaymentFragment.requestKeyDuplicateTicket
                            ),
                            DuplicateTicketsErrorDialog.TAG
                    );
                } else if (purchaseError.mobservAction == BackendErrorDto.MobservAction.CONTINUE_ANYWAY) {
                    // Action CONTINUE_ANYWAY: the error keeps its own title and message but is
                    // restyled as a HINT alert.
                    errorReporter.log("PurchaseProcess: error TicketInPast");
                    String str3 = ErrorDialogFragment.TAG;
                    String str4 = CheckoutPaymentFragment.requestKeyTicketInPastDialog;
                    UiError uiErrorCopy = copyError(purchaseError.toUiError(), null, null, AlertStyle.HINT);
                    Text hint = purchaseError.hint;
                    Context context = checkoutPaymentFragment.requireContext();
                    // The error's hint is resolved to a string with the fragment's context. A null
                    // hint would throw NullPointerException here.
                    String strResolve = hint.resolve(context);
                    // Shown under the ticket-in-past request key with the valid-ticket-now label
                    // id. The resolved hint takes the string slot where the other branches pass
                    // the buy-ticket label.
                    FragmentUtils.showDialog(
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
                    // Picks the label ids and the error to show from the chosen payment method. A
                    // voucher payment gets the select-other-method label, the voucher-failure
                    // button label and a voucher-failure title and message. Every other case gets
                    // the edit-payment-data label, 0 as the second id, and the error unchanged.
                    InternationalCheckoutViewModel checkoutViewModel2 = checkoutPaymentFragment.getCheckoutViewModel();
                    // A domestic checkout checks the guest payment type. An international checkout
                    // counts as voucher only when the selected method is a B2C method whose type
                    // is VOUCHER, so a null selection or any other kind of selection falls to
                    // edit-payment-data.
                    Triple sheetTextPairPrepareSelectOtherPaymentMethodError = !checkoutViewModel2.isInternational()
                            ? checkoutViewModel2.getSelectedGuestPaymentType() != PaymentMethodType.VOUCHER
                            ? new Triple(
                            Integer.valueOf(StringResourceIds2.label_editpaymentdata),
                            Integer.valueOf(0),
                            purchaseError.toUiError()
                    )
                            : new Triple(
                            Integer.valueOf(StringResourceIds2.label_select_other_payment_method),
                            Integer.valueOf(StringResourceIds2.boncard_purchase_failed_button),
                            copyError(purchaseError.toUiError(), new Text(
                                            StringResourceIds2.boncard_purchase_failed_title,
                                            null
                                    ), new Text(
                                            StringResourceIds2.boncard_purchase_failed_message,
                                            null
                                    ), null)
                    )
                            : checkoutViewModel2.getSelectedPaymentMethod() == null
                            || !(checkoutViewModel2.getSelectedPaymentMethod() instanceof SelectedPaymentMethod.B2C)
                            || ((SelectedPaymentMethod.B2C) checkoutViewModel2.getSelectedPaymentMethod()).getPaymentMethod().getPaymentMethodType() != PaymentMethodType.VOUCHER
                            ? new Triple(
                            Integer.valueOf(StringResourceIds2.label_editpaymentdata),
                            Integer.valueOf(0),
                            purchaseError.toUiError()
                    )
                            : new Triple(
                            Integer.valueOf(StringResourceIds2.label_select_other_payment_method),
                            Integer.valueOf(StringResourceIds2.boncard_purchase_failed_button),
                            copyError(purchaseError.toUiError(), new Text(
                                            StringResourceIds2.boncard_purchase_failed_title,
                                            null
                                    ), new Text(
                                            StringResourceIds2.boncard_purchase_failed_message,
                                            null
                                    ), null)
                    );
                    // Unpacks the triple: the first and second values are string ids, and the
                    // third is the UiError to show.
                    int iIntValue = ((Number) sheetTextPairPrepareSelectOtherPaymentMethodError.getFirst()).intValue();
                    int iIntValue2 = ((Number) sheetTextPairPrepareSelectOtherPaymentMethodError.getSecond()).intValue();
                    UiError uiError = (UiError) sheetTextPairPrepareSelectOtherPaymentMethodError.getThird();
                    String str5 = ErrorDialogFragment.TAG;
                    // The first id goes into the third argument and the second id into the fifth,
                    // where the other branches pass fixed ids or 0.
                    FragmentUtils.showDialog(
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
                    // Action SELECT_OTHER_PAYMENT_METHOD_OR_REDIRECT_TO_SPL gets the
                    // edit-payment-data and go-to-account label ids and a tracking screen. It only
                    // runs when isSelectOtherPaymentMethod was false.
                    errorReporter.log("PurchaseProcess: error ExtendedInvalidPaymentMethodError");
                    String str6 = ErrorDialogFragment.TAG;
                    // Shares the select-other-payment-method request key with the previous branch,
                    // so results of both dialogs come back under one key.
                    FragmentUtils.showDialog(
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
                    // Cancel: the checkout view model is reset to prebooked, and navigation leaves
                    // the checkout before the error is shown.
                    errorReporter.log("PurchaseProcess: error CancelPurchase");
                    checkoutPaymentFragment.getCheckoutViewModel().resetToPrebooked();
                    // The search runs on the manager that holds this fragment's parent, not on
                    // this fragment's own manager.
                    androidx.fragment.app.FragmentManager parentFragmentManager = checkoutPaymentFragment.requireParentFragment().getParentFragmentManager();
                    // When that stack holds a connection overview entry, popBackStack with flag 0
                    // pops everything above it and keeps the entry itself. Otherwise the host's
                    // own back stack is popped.
                    if (hasBackStackEntry(parentFragmentManager, ConnectionOverviewFragment.CANONICAL_NAME)) {
                        parentFragmentManager.popBackStack(
                                ConnectionOverviewFragment.CANONICAL_NAME,
                                0
                        );
                    } else {
                        checkoutPaymentFragment.popHostBackStack();
                    }
                    // The dialog is shown through the activity rather than through this fragment,
                    // because the pop above can take the fragment off screen.
                    SbbBaseActivity sbbBaseActivityRequireBaseActivity = (SbbBaseActivity) checkoutPaymentFragment.requireActivity();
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
                    // Errors whose transaction can be cancelled get retry-purchase and
                    // edit-payment-data label ids under the auth-error request key.
                    errorReporter.log("PurchaseProcess: error 3dScecure");
                    String str8 = ErrorDialogFragment.TAG;
                    String str9 = CheckoutPaymentFragment.requestKeyDatatransAuthErrorDialog;
                    UiError uiErrorUiError = purchaseError.toUiError();
                    int i2 = StringResourceIds2.label_retrypurchase;
                    int i3 = StringResourceIds2.label_editpaymentdata;
                    String string = checkoutPaymentFragment.getString(StringResourceIds2.label_buyticket);
                    FragmentUtils.showDialog(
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
                    // Retryable transactions get the select-other-payment-method label id under
                    // their own request key.
                    errorReporter.log("PurchaseProcess: error TwintNotInstalled");
                    String str10 = ErrorDialogFragment.TAG;
                    String str11 = CheckoutPaymentFragment.requestKeyTwintNotInstalledDialog;
                    UiError uiErrorUiError2 = purchaseError.toUiError();
                    int i4 = StringResourceIds2.label_select_other_payment_method;
                    String string2 = checkoutPaymentFragment.getString(StringResourceIds2.label_buyticket);
                    FragmentUtils.showDialog(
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
                    // Fallback for every remaining error. The UiError's string form is appended to
                    // the breadcrumb so the log names the error, and the dialog uses the generic
                    // error request key.
                    UiError uiErrorUiError3 = purchaseError.toUiError();
                    errorReporter.log("PurchaseProcess: error other: " + uiErrorUiError3);
                    String str12 = ErrorDialogFragment.TAG;
                    FragmentUtils.showDialog(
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
                // Every error branch reaches this line after showing at most one dialog and
                // returns Unit.
                return unit;
        }
    }

    /**
     * The error with the given texts and style in place of its own; a null argument keeps the
     * error's value.
     */
    private static UiError copyError(UiError error, Text title, Text message, AlertStyle errorType) {
        // The code, the retry flag, the retry label and its icon always come from the original
        // error. For example, copyError(e, null, null, HINT) keeps e's title and message and
        // changes only the style.
        return error.copy(
                title != null ? title : error.getTitleText(),
                message != null ? message : error.getMessageText(),
                error.getCode(),
                error.getShowRetry(),
                error.getRetryLabel(),
                error.getRetryLabelIcon(),
                errorType != null ? errorType : error.getErrorType()
        );
    }

    /**
     * Whether the manager's back stack holds an entry with this name.
     */
    private static boolean hasBackStackEntry(androidx.fragment.app.FragmentManager fragmentManager, String name) {
        // Scans from the bottom entry upward and returns at the first match. An empty stack gives
        // false, and an entry with a null name never matches.
        for (int index = 0; index < fragmentManager.getBackStackEntryCount(); index++) {
            if (name.equals(fragmentManager.getBackStackEntryAt(index).getName())) {
                return true;
            }
        }
        return false;
    }
}
