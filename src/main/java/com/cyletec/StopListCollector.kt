/*
 * Turns one collected flow element into UI reactions, with `variant` choosing the handler: 5, 7
 * and 8 take a `UserFacingException` and show one matching purchase error dialog on the fragment,
 * while 10 reacts to a timetable emission by adding a loading fragment and reselecting a saved
 * tile. Each collection goes `invoke` → `create`/`createFor` → `invokeSuspend`. The receiver acts
 * as a template whose four slots are copied into a fresh instance. For 5, 7 and 8 that copy also
 * stores the collected value in `arg`, so `create` must run before `invokeSuspend` reads it.
 * Variant 10 shares two `BooleanRef` flags with its creator and clears each one when first seen,
 * which makes those steps one-shot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package com.cyletec
import com.cyletec.AlertStyle as ErrorLevel
import com.cyletec.ErrorDialogFactory as PurchaseErrorDialogs
import com.cyletec.ErrorDialogFragment as PurchaseErrorDialog

import com.cyletec.FragmentUtils as DialogNavigation
import com.cyletec.AppError as UserFacingException
import com.cyletec.TicketOffersFragment2 as PurchaseFragment
import com.cyletec.PurchaseProcess2 as TicketPurchaseErrors
import kotlinx.coroutines.Job
import com.cyletec.DuplicateTicketsErrorDialog as DuplicateTicketsDialog
import com.cyletec.TouchfahrplanFragment as TimetableFragment
import com.cyletec.ParkAndRailOfferFragment as ParkAndRailPaymentFragment
import com.cyletec.PaymentDialogs as ReservationPurchaseErrors
import com.cyletec.SelectedPlacesNotAvailableState as AdjustPlaceSelectionUserFacingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref.BooleanRef
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel as ParkAndRailPaymentProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel as PaymentProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel as TicketPaymentProcessViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Shorthand for the star-projected `ScopedViewModelLazy`. Variants 5, 7 and 8 cast the `fourth`
 * slot to it and pass it on to the cleanup helpers.
 */
private typealias PurchaseTracker = ScopedViewModelLazy<*>

/**
 * A single suspend block that serves eleven different collectors, chosen by `variant` (0 to 9, and
 * 10 for the `TimetableFragment` flow). The four `Any?` slots hold different objects in each
 * variant. A cast in `create` or `invokeSuspend` that does not match the variant throws
 * `ClassCastException`. Variants 1 and 0, 2, 3, 4, 6, 9 (screens that no file in the tree builds)
 * stand verbatim in [StopListCollectorLibrary], out of the build; here 0, 2, 3, 4, 6, 9 throw.
 */
class StopListCollector : SuspendLambda, Function2<Any?, Any?, Any?> {

    // Selects which of the collected flows this block handles
    @JvmField
    val variant: Int

    // In variants 5, 7 and 8 this holds the collected value, which `createFor` sets on the copy
    // and `invokeSuspend` casts to `UserFacingException`. In variant 10 it holds the loading flag
    // from the second constructor. It stays null on a template built by the first constructor
    // until `createFor` fills the copy.
    @JvmField
    var arg: Any? = null

    /**
     * Slot meanings depend on `variant`, and the `create` branch for each variant lists the
     * expected types.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        variant: Int
    ) : super(2, completion) {
        // Arity 2 in `super(2, completion)` matches the two parameters of `invoke`, the collected
        // value and the continuation. The slots are stored as given, and casting happens only
        // later in `createFor` and `invokeSuspend`.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // Used only for variant 10. The parameter order does not follow the slot order:
    // `loadingPending` goes to `arg`, `savedInstanceState` to `first`, the fragment to `second`,
    // the view to `third` and `refreshPending` to `fourth`.
    constructor(
        loadingPending: BooleanRef,
        savedInstanceState: Bundle?,
        fragment: TimetableFragment,
        view: View,
        refreshPending: BooleanRef,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Variant is fixed to 10, which falls into the `else` branches of `createFor` and
        // `invokeSuspend`.
        variant = 10
        arg = loadingPending
        first = savedInstanceState
        second = fragment
        third = view
        fourth = refreshPending
    }

    // Handles variant 8. It walks an if/else chain from the most specific check to the generic
    // fallback and shows exactly one dialog on the park-and-rail fragment. For example, an error
    // that is a `DuplicateTicketsUserFacingException` and also reports
    // `isSelectOtherPaymentMethod()` only gets the duplicate-tickets dialog, because that test
    // comes first. Every branch except the generic one writes a Crashlytics breadcrumb before
    // showing its dialog.
    private fun onParkAndRailPurchaseError(result: Result<Any?>): Any? {
        val viewModel = second as ParkAndRailPaymentProcessViewModel
        val fragment = first as ParkAndRailPaymentFragment
        val error = arg as UserFacingException
        // A failed resumption result is rethrown here, before any dialog is shown or any view
        // model state is read.
        result.throwOnFailure()
        // Crashlytics `log` calls add breadcrumb lines to later crash reports. They do not report
        // anything on their own.
        val log = FirebaseCrashlytics.getInstance()
        // Duplicate tickets come first, and only this branch needs `purchaseInfo` from the view
        // model.
        if (error is DuplicateTicketsUserFacingException) {
            log.log("PurchaseProcess: error DuplicateTicketsUserFacingException")
            // `checkNotNull` throws `IllegalStateException` when the purchase has no
            // `purchaseInfo`, so in that case no dialog appears.
            val purchaseInfo = checkNotNull(viewModel.purchase.purchaseInfo)
            DialogNavigation.show(
                fragment,
                DuplicateTicketsDialog.newInstance(
                    purchaseInfo,
                    error.existingTickets,
                    error.requestedTickets,
                    ParkAndRailPurchaseErrors.REQUEST_DUPLICATE
                ),
                DuplicateTicketsDialog.TAG
            )
        } else if (error.isSelectOtherPaymentMethod()) {
            // The labels depend on the currently selected payment method, read once from the
            // `selectedPaymentMethod` state.
            log.log("PurchaseProcess: error InvalidPaymentMethodError")
            val selectedPaymentMethod = viewModel.selectedPaymentMethod.value
            // Destructures into primary label, secondary label and error. For a B2C voucher method
            // this gives (`label_select_other_payment_method`, `boncard_purchase_failed_button`,
            // an error with the boncard title and message). Any other method, or a null value,
            // gives (`label_editpaymentdata`, 0, the unmodified error).
            val (retryLabelResId, secondaryLabelResId, uiError) =
                if (selectedPaymentMethod is SelectedPaymentMethod.B2C &&
                    selectedPaymentMethod.paymentMethod.paymentMethodType == PaymentMethodType.VOUCHER
                ) {
                    // The `copy` replaces only the title and message texts and keeps every other
                    // field of the converted error.
                    Triple(
                        R.string.label_select_other_payment_method,
                        R.string.boncard_purchase_failed_button,
                        error.toUiError().copy(
                            titleText = Text(R.string.boncard_purchase_failed_title, null),
                            messageText = Text(R.string.boncard_purchase_failed_message, null)
                        )
                    )
                } else {
                    // 0 stands in the secondary label position, where the voucher case passes a
                    // resource id.
                    Triple(R.string.label_editpaymentdata, 0, error.toUiError())
                }
            // The secondary label goes into the fifth argument, and the fourth stays 0. This keeps
            // the same argument layout as variant 7's payment-method dialog.
            DialogNavigation.show(
                fragment,
                PurchaseErrorDialogs.create(
                    ParkAndRailPurchaseErrors.REQUEST_PAYMENT_METHOD, uiError, retryLabelResId, 0,
                    secondaryLabelResId, fragment.getString(R.string.label_buyticket), null, null, false, null,
                    null, 8136
                ),
                PurchaseErrorDialog.TAG
            )
        } else {
            // `mobservAction` is read once and compared against several enum constants in the
            // nested chain below.
            val mobservAction = error.mobservAction
            // Comes before the promo-code check. Only this branch adds a second button label,
            // taken from the account button string, and attaches a `TrackingScreen`.
            if (mobservAction == BackendErrorDto.MobservAction.SELECT_OTHER_PAYMENT_METHOD_OR_REDIRECT_TO_SPL) {
                log.log("PurchaseProcess: error ExtendedInvalidPaymentMethodError")
                val uiError = error.toUiError()
                DialogNavigation.show(
                    fragment,
                    PurchaseErrorDialogs.create(
                        ParkAndRailPurchaseErrors.REQUEST_PAYMENT_METHOD, uiError, R.string.label_editpaymentdata,
                        R.string.label_swisspass_go_to_account_button_title, 0,
                        fragment.getString(R.string.label_buyticket), null, null, false,
                        TrackingScreen("Halbtax PLUS fehlendes Guthaben", false, null, null, null, 30), null, 7120
                    ),
                    PurchaseErrorDialog.TAG
                )
            } else if (mobservAction == BackendErrorDto.MobservAction.CONTINUE_WITHOUT_COUPON) {
                // This dialog uses the promo-code request key and the promo-code string as its
                // title argument, instead of the buy-ticket label that the other branches pass.
                log.log("PurchaseProcess: error InvalidPromoCodeError")
                val uiError = error.toUiError()
                DialogNavigation.show(
                    fragment,
                    PurchaseErrorDialogs.create(
                        ParkAndRailPurchaseErrors.REQUEST_PROMO_CODE, uiError,
                        R.string.label_continue_withoutpromocode, 0, 0,
                        fragment.getString(R.string.label_promocode), null, null, false, null, null, 8152
                    ),
                    PurchaseErrorDialog.TAG
                )
            } else {
                if (mobservAction == BackendErrorDto.MobservAction.FETCH_OFFERS) {
                    log.log("PurchaseProcess: error offerInvalid/offerRefresh")
                    PurchaseNavigation.finishFlow(third as kotlinx.coroutines.Job, fragment, fourth as PurchaseTracker)
                    TODO("Not yet implemented")
                }
                // Only errors with none of the three mobservAction values tested above reach the
                // predicate checks, in the order cancel, cancelable, retryable, then the fallback.
                if (error.isCancelPurchase()) {
                    log.log("PurchaseProcess: error CancelPurchase")
                    val uiError = error.toUiError()
                    val message = error.hint.resolve(fragment.requireContext())
                    DialogNavigation.show(
                        fragment,
                        PurchaseErrorDialogs.create(
                            ParkAndRailPurchaseErrors.REQUEST_CANCEL, uiError, R.string.ipv_cancel_flow_title, 0, 0,
                            message, null, null, false,
                            TrackingScreen("Ausgebucht", false, null, mapOf("national" to true), null, 22), null,
                            7128
                        ),
                        PurchaseErrorDialog.TAG
                    )
                } else if (error.isTransactionCancelable()) {
                    // Offers a retry label and an edit-payment label together, the only two-button
                    // pair in this chain.
                    log.log("PurchaseProcess: error 3dScecure")
                    val uiError = error.toUiError()
                    DialogNavigation.show(
                        fragment,
                        PurchaseErrorDialogs.create(
                            ParkAndRailPurchaseErrors.REQUEST_THREE_D_SECURE, uiError, R.string.label_retrypurchase,
                            R.string.label_editpaymentdata, 0, fragment.getString(R.string.label_buyticket), null,
                            null, false, null, null, 8144
                        ),
                        PurchaseErrorDialog.TAG
                    )
                } else if (error.isTransactionRetryable()) {
                    // A single label that sends the user to choose another payment method.
                    log.log("PurchaseProcess: error TwintNotInstalled")
                    val uiError = error.toUiError()
                    DialogNavigation.show(
                        fragment,
                        PurchaseErrorDialogs.create(
                            ParkAndRailPurchaseErrors.REQUEST_TWINT, uiError,
                            R.string.label_select_other_payment_method, 0, 0,
                            fragment.getString(R.string.label_buyticket), null, null, false, null, null, 8152
                        ),
                        PurchaseErrorDialog.TAG
                    )
                } else {
                    // Fallback. All three label arguments are 0, and the converted error is also
                    // written into the breadcrumb text.
                    val uiError = error.toUiError()
                    log.log("PurchaseProcess: error other: $uiError")
                    DialogNavigation.show(
                        fragment,
                        PurchaseErrorDialogs.create(
                            ParkAndRailPurchaseErrors.REQUEST_OTHER, uiError, 0, 0, 0,
                            fragment.getString(R.string.label_buyticket), null, null, false, null, null, 8156
                        ),
                        PurchaseErrorDialog.TAG
                    )
                }
            }
        }
        // The block finishes without suspending, so `invoke` sees a completed call.
        return Unit
    }

    // The unchecked cast is needed because `SuspendLambda.create` receives a `Continuation<*>`,
    // while the copies are built with `Continuation<Any?>`.
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        createFor(value, completion as Continuation<Any?>)

    // Builds the instance that will actually run. The receiver's slots are re-cast to the
    // variant's expected types, so a slot holding the wrong type fails here with
    // `ClassCastException` before any handler code runs.
    private fun createFor(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (variant) {
            5 -> {
                val block = StopListCollector(
                    first as PurchaseFragment, second as PaymentProcessViewModel, third as Job,
                    fourth as PurchaseTracker, completion, 5
                )
                // The collected element reaches the handler only through this field, and
                // `invokeSuspend` later casts it to `UserFacingException`.
                block.arg = value
                return block
            }
            7 -> {
                val block = StopListCollector(
                    first as PurchaseFragment, second as TicketPaymentProcessViewModel,
                    third as Job, fourth as PurchaseTracker, completion, 7
                )
                block.arg = value
                return block
            }
            8 -> {
                val block = StopListCollector(
                    first as ParkAndRailPaymentFragment, second as ParkAndRailPaymentProcessViewModel,
                    third as Job, fourth as PurchaseTracker, completion, 8
                )
                block.arg = value
                return block
            }
            0, 2, 3, 4, 6, 9 -> throw IllegalStateException(
                "StopListCollector variant $variant (another version's screen) is in StopListCollectorLibrary, out of the build"
            )
            else -> return StopListCollector(
                arg as BooleanRef, first as Bundle?, second as TimetableFragment, third as View, fourth as BooleanRef,
                completion
            )
        }
    }

    // `value` is the collected element and `completion` is the caller's continuation. A new
    // instance is created and run at once with a successful `Unit` result.
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (variant) {
            // Only this variant returns `invokeSuspend`'s own result.
            1 -> (create(value, completion as Continuation<Any?>) as StopListCollector).invokeSuspend(Result.success(Unit))
            else -> {
                (create(value, completion as Continuation<Any?>) as StopListCollector).invokeSuspend(Result.success(Unit))
                // For every other variant, the value returned by `invokeSuspend` is dropped and
                // `Unit` is returned instead.
                Unit
            }
        }
    }

    // Dispatches by variant. Each error handler casts its slots, rethrows a failed `result` and
    // then picks one dialog.
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant) {
            // Variant 5 writes no Crashlytics breadcrumbs and has no duplicate-tickets check. Its
            // first check is place adjustment, followed by the ticket-in-past action.
            5 -> {
                val tracker = fourth as PurchaseTracker
                val navigator = third as Job
                val fragment = first as PurchaseFragment
                val error = arg as UserFacingException
                // Rethrows a failed resumption after the slots are cast and before any state
                // change.
                result.throwOnFailure()
                // Place adjustment is the only case in this variant that also writes to the
                // fragment's view model.
                if (error is AdjustPlaceSelectionUserFacingException) {
                    // Payment state is cleared before the places and reload flag are stored, so
                    // the dialog opens after that cleanup has run.
                    ReservationPurchaseErrors.clearPaymentState(navigator, tracker, fragment)
                    val places = error.places
                    // Stores the places from the error on the fragment's view model, together with
                    // `reloadRequired`, for the handler of `ADJUST_PLACES_KEY`.
                    fragment.viewModel.placesToAdjust = places
                    fragment.viewModel.reloadRequired = true
                    val uiError = error.toUiError()
                    val message = error.hint.resolve(fragment.requireContext())
                    DialogNavigation.show(
                        fragment,
                        PurchaseErrorDialogs.create(
                            PurchaseFragment.ADJUST_PLACES_KEY, uiError, R.string.label_auto_allocation,
                            R.string.graphical_reservation_change_selection, 0, message, null, null, false, null,
                            null, 8144
                        ),
                        PurchaseErrorDialog.TAG
                    )
                } else if (error.mobservAction == BackendErrorDto.MobservAction.CONTINUE_ANYWAY) {
                    // Same converted error, but the `copy` downgrades its `errorType` to `HINT`.
                    val uiError = error.toUiError().copy(errorType = ErrorLevel.HINT)
                    val message = error.hint.resolve(fragment.requireContext())
                    DialogNavigation.show(
                        fragment,
                        PurchaseErrorDialogs.create(
                            ReservationPurchaseErrors.ticketInPastDialogKey, uiError,
                            R.string.label_purchase_valid_ticket_now, 0, 0, message, null, null, false, null, null,
                            8152
                        ),
                        PurchaseErrorDialog.TAG
                    )
                } else if (error.isSelectOtherPaymentMethod()) {
                    // Unlike variants 7 and 8, this check reads `paymentMethodType` straight from
                    // `purchaseData`. The same voucher/non-voucher triple then follows.
                    val (retryLabelResId, secondaryLabelResId, uiError) =
                        if ((second as PaymentProcessViewModel).purchaseData.paymentMethodType ==
                            PaymentMethodType.VOUCHER
                        ) {
                            Triple(
                                R.string.label_select_other_payment_method,
                                R.string.boncard_purchase_failed_button,
                                error.toUiError().copy(
                                    titleText = Text(R.string.boncard_purchase_failed_title, null),
                                    messageText = Text(R.string.boncard_purchase_failed_message, null)
                                )
                            )
                        } else {
                            Triple(R.string.label_editpaymentdata, 0, error.toUiError())
                        }
                    DialogNavigation.show(
                        fragment,
                        PurchaseErrorDialogs.create(
                            ReservationPurchaseErrors.paymentErrorDialogKey, uiError, retryLabelResId, 0,
                            secondaryLabelResId, fragment.getString(R.string.label_buyticket), null, null, false,
                            null, null, 8136
                        ),
                        PurchaseErrorDialog.TAG
                    )
                } else {
                    // Reached when the error is not a place adjustment, not `CONTINUE_ANYWAY` and
                    // not select-other-payment. The remaining branches are tried in order.
                    val mobservAction = error.mobservAction
                    if (mobservAction == BackendErrorDto.MobservAction.CONTINUE_WITHOUT_COUPON) {
                        val uiError = error.toUiError()
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                ReservationPurchaseErrors.invalidPromoDialogKey, uiError,
                                R.string.label_continue_withoutpromocode, 0, 0,
                                fragment.getString(R.string.label_promocode), null, null, false, null, null, 8152
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    } else if (mobservAction == BackendErrorDto.MobservAction.FETCH_OFFERS) {
                        // Payment state is cleared, and the reload flag is set before the
                        // invalid-offer dialog appears. Here the place list is left unchanged.
                        ReservationPurchaseErrors.clearPaymentState(navigator, tracker, fragment)
                        fragment.viewModel.reloadRequired = true
                        val uiError = error.toUiError()
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                PurchaseFragment.INVALID_OFFER_KEY, uiError,
                                R.string.ticket_purchase_incompatible_offer_reload_button, 0, 0,
                                fragment.getString(R.string.label_buyticket), null, null, false, null, null, 8152
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    } else if (error.isCancelPurchase()) {
                        // Only this branch and the place-adjustment branch resolve the error's
                        // `hint` against the fragment context and use it as the message argument.
                        val uiError = error.toUiError()
                        val message = error.hint.resolve(fragment.requireContext())
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                ReservationPurchaseErrors.cancelPurchaseErrorDialogKey, uiError, R.string.ipv_cancel_flow_title, 0,
                                0, message, null, null, false,
                                TrackingScreen("Ausgebucht", false, null, mapOf("national" to true), null, 22),
                                null, 7128
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    } else if (error.isTransactionCancelable()) {
                        // Retry and edit-payment labels, under the auth-error dialog key.
                        val uiError = error.toUiError()
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                ReservationPurchaseErrors.datatransAuthErrorDialogKey, uiError,
                                R.string.label_retrypurchase, R.string.label_editpaymentdata, 0,
                                fragment.getString(R.string.label_buyticket), null, null, false, null, null, 8144
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    } else if (error.isTransactionRetryable()) {
                        // In variant 5 this uses the edit-payment label, where variants 7 and 8
                        // use the select-other-method label.
                        val uiError = error.toUiError()
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                ReservationPurchaseErrors.twintNotInstalledDialogKey, uiError, R.string.label_editpaymentdata, 0,
                                0, fragment.getString(R.string.label_buyticket), null, null, false, null, null, 8152
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    } else {
                        // Fallback with all label ids 0, under the generic error dialog key.
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                ReservationPurchaseErrors.errorDialogKey, error.toUiError(), 0, 0, 0,
                                fragment.getString(R.string.label_buyticket), null, null, false, null, null, 8156
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    }
                }
                // Completes without suspending, whichever dialog was shown.
                Unit
            }
            // Variant 7 mirrors variant 8's chain. It adds the place-adjustment and ticket-in-past
            // checks between the duplicate-tickets and payment-method checks, and handles
            // `FETCH_OFFERS` with the same cleanup as variant 5.
            7 -> {
                val tracker = fourth as PurchaseTracker
                val navigator = third as Job
                val viewModel = second as TicketPaymentProcessViewModel
                val fragment = first as PurchaseFragment
                val error = arg as UserFacingException
                // Rethrows a failed resumption before the logger is obtained or any dialog is
                // shown.
                result.throwOnFailure()
                val log = FirebaseCrashlytics.getInstance()
                if (error is DuplicateTicketsUserFacingException) {
                    log.log("PurchaseProcess: error DuplicateTicketsUserFacingException")
                    // Throws `IllegalStateException` when `purchaseData` has no `purchaseInfo`. No
                    // dialog is shown in that case.
                    val purchaseInfo = checkNotNull(viewModel.purchaseData.purchaseInfo)
                    DialogNavigation.show(
                        fragment,
                        DuplicateTicketsDialog.newInstance(
                            purchaseInfo,
                            error.existingTickets,
                            error.requestedTickets,
                            TicketPurchaseErrors.duplicateTicketRequestKey
                        ),
                        DuplicateTicketsDialog.TAG
                    )
                } else if (error is AdjustPlaceSelectionUserFacingException) {
                    // From here on, each branch matches the corresponding variant 5 branch, but
                    // calls `endPurchase` instead of `clearPaymentState` and uses this screen's
                    // request keys.
                    log.log("PurchaseProcess: error AdjustPlaceSelectionUserFacingException")
                    // Runs before the places and reload flag are written, as in variant 5.
                    TicketPurchaseErrors.endPurchase(navigator, tracker, fragment)
                    val places = error.places
                    fragment.viewModel.placesToAdjust = places
                    fragment.viewModel.reloadRequired = true
                    val uiError = error.toUiError()
                    val message = error.hint.resolve(fragment.requireContext())
                    DialogNavigation.show(
                        fragment,
                        PurchaseErrorDialogs.create(
                            PurchaseFragment.ADJUST_PLACES_KEY, uiError, R.string.label_auto_allocation,
                            R.string.graphical_reservation_change_selection, 0, message, null, null, false, null,
                            null, 8144
                        ),
                        PurchaseErrorDialog.TAG
                    )
                } else if (error.mobservAction == BackendErrorDto.MobservAction.CONTINUE_ANYWAY) {
                    // `HINT` level error with the resolved hint as message and the ticket-in-past
                    // request key.
                    log.log("PurchaseProcess: error TicketInPast")
                    val uiError = error.toUiError().copy(errorType = ErrorLevel.HINT)
                    val message = error.hint.resolve(fragment.requireContext())
                    DialogNavigation.show(
                        fragment,
                        PurchaseErrorDialogs.create(
                            TicketPurchaseErrors.ticketInPastRequestKey, uiError,
                            R.string.label_purchase_valid_ticket_now, 0, 0, message, null, null, false, null, null,
                            8152
                        ),
                        PurchaseErrorDialog.TAG
                    )
                } else if (error.isSelectOtherPaymentMethod()) {
                    log.log("PurchaseProcess: error InvalidPaymentMethodError")
                    // The cast accepts null. A null value or a non-B2C method falls to the
                    // edit-payment triple, just as in variant 8.
                    val selectedPaymentMethod =
                        viewModel.purchaseData.paymentMethod.value as SelectedPaymentMethod?
                    val (retryLabelResId, secondaryLabelResId, uiError) =
                        if (selectedPaymentMethod is SelectedPaymentMethod.B2C &&
                            selectedPaymentMethod.paymentMethod.paymentMethodType == PaymentMethodType.VOUCHER
                        ) {
                            Triple(
                                R.string.label_select_other_payment_method,
                                R.string.boncard_purchase_failed_button,
                                error.toUiError().copy(
                                    titleText = Text(R.string.boncard_purchase_failed_title, null),
                                    messageText = Text(R.string.boncard_purchase_failed_message, null)
                                )
                            )
                        } else {
                            Triple(R.string.label_editpaymentdata, 0, error.toUiError())
                        }
                    DialogNavigation.show(
                        fragment,
                        PurchaseErrorDialogs.create(
                            TicketPurchaseErrors.paymentErrorRequestKey, uiError, retryLabelResId, 0,
                            secondaryLabelResId, fragment.getString(R.string.label_buyticket), null, null, false,
                            null, null, 8136
                        ),
                        PurchaseErrorDialog.TAG
                    )
                } else {
                    // `mobservAction` is compared once per branch, and the first match wins.
                    // `FETCH_OFFERS` is tested after the coupon check and before the predicate
                    // checks.
                    val mobservAction = error.mobservAction
                    if (mobservAction == BackendErrorDto.MobservAction.SELECT_OTHER_PAYMENT_METHOD_OR_REDIRECT_TO_SPL) {
                        log.log("PurchaseProcess: error ExtendedInvalidPaymentMethodError")
                        val uiError = error.toUiError()
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                TicketPurchaseErrors.paymentErrorRequestKey, uiError, R.string.label_editpaymentdata,
                                R.string.label_swisspass_go_to_account_button_title, 0,
                                fragment.getString(R.string.label_buyticket), null, null, false,
                                TrackingScreen("Halbtax PLUS fehlendes Guthaben", false, null, null, null, 30),
                                null, 7120
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    } else if (mobservAction == BackendErrorDto.MobservAction.CONTINUE_WITHOUT_COUPON) {
                        log.log("PurchaseProcess: error InvalidPromoCodeError")
                        val uiError = error.toUiError()
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                TicketPurchaseErrors.invalidPromoRequestKey, uiError,
                                R.string.label_continue_withoutpromocode, 0, 0,
                                fragment.getString(R.string.label_promocode), null, null, false, null, null, 8152
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    } else if (mobservAction == BackendErrorDto.MobservAction.FETCH_OFFERS) {
                        // Ends the purchase and sets the reload flag, then asks the user to reload
                        // through the invalid-offer dialog.
                        log.log("PurchaseProcess: error offerInvalid/offerRefresh")
                        TicketPurchaseErrors.endPurchase(navigator, tracker, fragment)
                        fragment.viewModel.reloadRequired = true
                        val uiError = error.toUiError()
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                PurchaseFragment.INVALID_OFFER_KEY, uiError,
                                R.string.ticket_purchase_incompatible_offer_reload_button, 0, 0,
                                fragment.getString(R.string.label_buyticket), null, null, false, null, null, 8152
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    } else if (error.isCancelPurchase()) {
                        log.log("PurchaseProcess: error CancelPurchase")
                        val uiError = error.toUiError()
                        val message = error.hint.resolve(fragment.requireContext())
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                TicketPurchaseErrors.cancelPurchaseErrorRequestKey, uiError, R.string.ipv_cancel_flow_title, 0, 0,
                                message, null, null, false,
                                TrackingScreen("Ausgebucht", false, null, mapOf("national" to true), null, 22),
                                null, 7128
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    } else if (error.isTransactionCancelable()) {
                        log.log("PurchaseProcess: error 3dScecure")
                        val uiError = error.toUiError()
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                TicketPurchaseErrors.datatransAuthErrorRequestKey, uiError, R.string.label_retrypurchase,
                                R.string.label_editpaymentdata, 0, fragment.getString(R.string.label_buyticket),
                                null, null, false, null, null, 8144
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    } else if (error.isTransactionRetryable()) {
                        log.log("PurchaseProcess: error TwintNotInstalled")
                        val uiError = error.toUiError()
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                TicketPurchaseErrors.twintNotInstalledRequestKey, uiError,
                                R.string.label_select_other_payment_method, 0, 0,
                                fragment.getString(R.string.label_buyticket), null, null, false, null, null, 8152
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    } else {
                        // The fallback both logs and shows the converted error, with all three
                        // label ids 0.
                        val uiError = error.toUiError()
                        log.log("PurchaseProcess: error other: $uiError")
                        DialogNavigation.show(
                            fragment,
                            PurchaseErrorDialogs.create(
                                TicketPurchaseErrors.errorDialogRequestKey, uiError, 0, 0, 0,
                                fragment.getString(R.string.label_buyticket), null, null, false, null, null, 8156
                            ),
                            PurchaseErrorDialog.TAG
                        )
                    }
                }
                Unit
            }
            // Variant 8's handling lives in its own method. Its return value becomes this block's
            // result.
            8 -> onParkAndRailPurchaseError(result)
            0, 2, 3, 4, 6, 9 -> throw IllegalStateException(
                "StopListCollector variant $variant (another version's screen) is in StopListCollectorLibrary, out of the build"
            )
            else -> {
                // Variant 10 keeps the collected value nowhere, because `createFor` copies only
                // the template's slots. Each run therefore acts on the two flags and the fragment
                // alone.
                val upcomingEventsFragment = second as TimetableFragment
                // A failed resumption is rethrown before either flag is read or cleared.
                result.throwOnFailure()
                val loadingScreenPending = arg as BooleanRef
                // The flag is cleared before the fragment work, so the loading screen is attempted
                // at most once, even if a later run finds it still missing.
                if (loadingScreenPending.element) {
                    loadingScreenPending.element = false
                    // Skipped when a saved state bundle exists. In that case the fragment manager
                    // restores fragments that were added earlier.
                    if ((first as Bundle?) == null) {
                        val parentFragmentManager = upcomingEventsFragment.parentFragmentManager
                        // The tag lookup prevents a second loading fragment from being added when
                        // one is already attached.
                        if (parentFragmentManager.findFragmentByTag(TimetableLoadingFragment.TAG) == null) {
                            val fragmentManager = upcomingEventsFragment.parentFragmentManager
                            val transaction = fragmentManager.beginTransaction()
                            // The loading fragment goes into the container that holds the
                            // timetable view. The cast fails if that parent is not a `ViewGroup`.
                            val loadingScreenView = (third as View).parent as ViewGroup
                            transaction.add(loadingScreenView.id, TimetableLoadingFragment(), TimetableLoadingFragment.TAG)
                            // `commitAllowingStateLoss` does not throw when state has already been
                            // saved. Such a commit can be lost if the activity is later restored.
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
                // The second one-shot flag, cleared before the tile reselection and refresh below.
                val refreshPending = fourth as BooleanRef
                if (refreshPending.element) {
                    refreshPending.element = false
                    val model = upcomingEventsFragment.viewModel
                    // Reads the saved tile frame id. When the key is absent, reselection is
                    // skipped, but the refresh trigger below still fires.
                    val selectedFrameId: Long? = model.savedState.get<Long>("STATE_SELECTED_TILE_FRAME_ID")
                    if (selectedFrameId != null) {
                        // Finds the first visible tile whose content is a `ViewFactoryItem` with a
                        // matching `sourceId`. Tiles with other content never match. For example,
                        // with saved id 42, only a tile whose item has `sourceId` 42 is chosen.
                        val selectedTile = model.getVisibleTiles().firstOrNull { tile ->
                            val frame = (tile.content as? ViewFactoryItem)?.item
                            frame != null && frame.sourceId == selectedFrameId
                        }
                        // If no visible tile matches, `firstOrNull` yields null and `selectTile`
                        // receives null.
                        model.selectTile(selectedTile)
                    }
                    val refreshTrigger = model.refreshTrigger
                    // `trySend` does not suspend. Its result is ignored, and `pending` is set to
                    // true afterwards whether or not the send succeeded.
                    refreshTrigger.events.trySend(Unit)
                    refreshTrigger.pending = true
                }
                // Runs on every emission, whether or not either flag was set, followed by a reload
                // of tile data.
                TimetableFragment.applyTileGrid(upcomingEventsFragment)
                upcomingEventsFragment.viewModel.reloadTileData()
                Unit
            }
        }
    }
}
