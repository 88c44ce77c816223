@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package com.cyletec
import com.cyletec.AlertStyle as ErrorLevel
import com.cyletec.ErrorDialogFactory as PurchaseErrorDialogs
import com.cyletec.ErrorDialogFragment as PurchaseErrorDialog

import com.cyletec.FragmentUtils as DialogNavigation
import com.cyletec.AppError as UserFacingException
import com.cyletec.TicketOffersFragment2 as PurchaseFragment
import com.cyletec.PurchaseProcess2 as TicketPurchaseErrors
import kotlinx.coroutines.Job as PurchaseNavigator
import com.cyletec.DuplicateTicketsErrorDialog as DuplicateTicketsDialog
import com.cyletec.LocationPickerFragment as SearchFragment
import com.cyletec.FragmentPickDepDestBinding as SearchBinding
import com.cyletec.StopListAdapter as SearchResultsAdapter
import com.cyletec.ExploreHomeFragment as PlacesFragment
import com.cyletec.FragmentExploreHomeBinding as PlacesBinding
import com.cyletec.LayoutChangeListener2 as PlacesLayoutChangeListener
import com.cyletec.TicketingListAdapter as ItemListAdapter
import com.cyletec.TouchfahrplanFragment as TimetableFragment
import com.cyletec.SectionDividerDecoration as SectionDecoration
import com.cyletec.ParkAndRailOfferFragment as ParkAndRailPaymentFragment
import com.cyletec.PaymentDialogs as ReservationPurchaseErrors
import com.google.firebase.crashlytics.FirebaseCrashlytics as PurchaseLog
import androidx.recyclerview.widget.DiffUtil
import ch.sbb.mobile.android.vnext.common.OutcomeResult as Resource
import ch.sbb.mobile.android.vnext.common.OutcomeResult.Success as ResourceSuccess
import ch.sbb.mobile.android.vnext.common.OutcomeResult.Error as ResourceError
import ch.sbb.mobile.android.vnext.common.OutcomeResult.Loading as ResourceLoading
import kotlin.jvm.internal.Ref.BooleanRef as kz7
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.Text
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.recyclerview.ResponsiveGridLayoutManager
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView
import ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess.ParkAndRailLoggedInPurchaseProcessViewModel as ParkAndRailPaymentProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.GuestPurchaseProcessViewModel as PaymentProcessViewModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel as TicketPaymentProcessViewModel
import com.google.android.material.button.MaterialButton
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

private typealias PurchaseTracker = ScopedViewModelLazy<*>

/**
 * A single suspend block that serves eleven different collectors, chosen by `variant` (0 to 9, and
 * 10 for the `TimetableFragment` flow). The four `Any?` slots hold different objects in each
 * variant. A cast in `create` or `invokeSuspend` that does not match the variant throws
 * `ClassCastException`.
 */
class StopListCollector : SuspendLambda, Function2<Any?, Any?, Any?> {

    // Selects which of the collected flows this block handles
    @JvmField
    val variant: Int

    /**
     * For variants 0 to 9, `create` stores the value emitted for this run here. For variant 10,
     * the constructor sets it to the loading-pending flag instead.
     */
    @JvmField
    var arg: Any? = null

    /**
     * Slot meanings depend on `variant`, and the `create` branch for each variant lists the
     * expected types. Only variant 2 fills the slots in a different order from its constructor
     * parameters.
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
        adapter: ItemListAdapter,
        scrollTarget: ScrollTarget,
        fragment: StationListFragment,
        decoration: SectionDecoration,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Here the decoration is passed last but stored in `second`. The variant 2 branch of
        // `create` therefore passes `first`, `third`, `fourth`, `second` to keep every slot in
        // place.
        variant = 2
        first = adapter
        third = scrollTarget
        fourth = fragment
        second = decoration
    }

    /**
     * General constructor. The caller must pick a `variant` whose `create` and `invokeSuspend`
     * branches match the types of the four slots.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Variant 10 gets its `arg` here, not from `create`. So the value passed to `create` for this
     * variant is never used.
     */
    constructor(
        loadingPending: kz7,
        savedInstanceState: Bundle?,
        fragment: TimetableFragment,
        view: View,
        refreshPending: kz7,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 10
        arg = loadingPending
        first = savedInstanceState
        second = fragment
        third = view
        fourth = refreshPending
    }

    /**
     * Variant 8. The checks run in order and the first match wins, so a duplicate-tickets error
     * never reaches the payment-method or backend-action checks.
     */
    private fun onParkAndRailPurchaseError(result: Result<Any?>): Any? {
        val viewModel = second as ParkAndRailPaymentProcessViewModel
        val fragment = first as ParkAndRailPaymentFragment
        val error = arg as UserFacingException
        result.throwOnFailure()
        val log = PurchaseLog.getInstance()
        if (error is DuplicateTicketsUserFacingException) {
            log.log("PurchaseProcess: error DuplicateTicketsUserFacingException")
            // `checkNotNull` throws `IllegalStateException` if the purchase has no `purchaseInfo`
            // when a duplicate error comes in.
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
            // Only a B2C selection paid by voucher gets the voucher-specific title, message and
            // secondary button. Any other selection, including null, gets the edit-payment-data
            // retry with no secondary label.
            log.log("PurchaseProcess: error InvalidPaymentMethodError")
            val selectedPaymentMethod = viewModel.selectedPaymentMethod.value as SelectedPaymentMethod?
            val (retryLabelResId, secondaryLabelResId, uiError) =
                if (selectedPaymentMethod is SelectedPaymentMethod.B2C &&
                    selectedPaymentMethod.paymentMethod.paymentMethodType == PaymentMethodType.VOUCHER
                ) {
                    // The voucher case keeps the original error and replaces only its title and
                    // message texts.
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
                    ParkAndRailPurchaseErrors.REQUEST_PAYMENT_METHOD, uiError, retryLabelResId, 0,
                    secondaryLabelResId, fragment.getString(R.string.label_buyticket), null, null, false, null,
                    null, 8136
                ),
                PurchaseErrorDialog.TAG
            )
        } else {
            // These backend actions are checked only after the exception-type checks above, so an
            // invalid-payment-method error is never routed by its action.
            val mobservAction = error.mobservAction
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
                    PurchaseNavigation.finishFlow(third as UnhandledExceptionFilter, fragment, fourth as PurchaseTracker)
                    TODO("Not yet implemented")
                }
                // Cancel uses the error's own resolved message text as the dialog's context line,
                // not the buy-ticket label.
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
        return Unit
    }

    /**
     * Builds a fresh instance for each emission, copying the four slots and putting the emitted
     * `value` into `arg`. Each run then reads its own value and does not share `arg` with other
     * runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        createFor(value, completion as Continuation<Any?>) as Continuation<Unit>

    private fun createFor(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (variant) {
            0 -> {
                val block = StopListCollector(
                    first as GroupedListBinding, second as SectionDecoration, third as GroupedListAdapter,
                    fourth as GroupedListFragment, completion, 0
                )
                block.arg = value
                return block
            }
            2 -> {
                val block = StopListCollector(
                    first as ItemListAdapter, third as ScrollTarget, fourth as StationListFragment,
                    second as SectionDecoration, completion
                )
                block.arg = value
                return block
            }
            3 -> {
                val block = StopListCollector(
                    first as SearchResultsAdapter, second as SearchBinding, third as kz7,
                    fourth as SearchFragment, completion, 3
                )
                block.arg = value
                return block
            }
            4 -> {
                val block = StopListCollector(
                    first as PlacesBinding, second as ItemListAdapter, third as PlacesFragment,
                    fourth as ResponsiveGridLayoutManager, completion, 4
                )
                block.arg = value
                return block
            }
            5 -> {
                val block = StopListCollector(
                    first as PurchaseFragment, second as PaymentProcessViewModel, third as PurchaseNavigator,
                    fourth as PurchaseTracker, completion, 5
                )
                block.arg = value
                return block
            }
            6 -> {
                val block = StopListCollector(
                    first as BigDecimal, second as QuickBuyFragment, third as kz7, fourth as QuickBuyBinding,
                    completion, 6
                )
                block.arg = value
                return block
            }
            7 -> {
                val block = StopListCollector(
                    first as PurchaseFragment, second as TicketPaymentProcessViewModel,
                    third as PurchaseNavigator, fourth as PurchaseTracker, completion, 7
                )
                block.arg = value
                return block
            }
            8 -> {
                val block = StopListCollector(
                    first as ParkAndRailPaymentFragment, second as ParkAndRailPaymentProcessViewModel,
                    third as PurchaseNavigator, fourth as PurchaseTracker, completion, 8
                )
                block.arg = value
                return block
            }
            9 -> {
                val block = StopListCollector(
                    first as TicketPagerBinding, second as Bundle, third as TicketPagerAdapter,
                    fourth as TicketPagerFragment, completion, 9
                )
                block.arg = value
                return block
            }
            else -> return StopListCollector(
                arg as kz7, first as Bundle?, second as TimetableFragment, third as View, fourth as kz7,
                completion
            )
        }
    }

    /**
     * Variant 1 returns whatever its `invokeSuspend` branch yields. Every other variant discards
     * the result and always returns `Unit`.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (variant) {
            1 -> (create(value, completion as Continuation<Any?>) as StopListCollector).invokeSuspend(Result.success(Unit))
            else -> {
                (create(value, completion as Continuation<Any?>) as StopListCollector).invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant) {
            0 -> {
                val resource = arg as Resource<*>
                result.throwOnFailure()
                val binding = first as GroupedListBinding
                val contentView: View = binding.contentView
                val errorView = binding.errorView
                // Content and footer are visible only on success, the error view only on error,
                // and the loading indicator only while loading.
                val isSuccess = resource is ResourceSuccess<*>
                contentView.visibility = if (isSuccess) View.VISIBLE else View.GONE
                binding.footerView.visibility = if (isSuccess) View.VISIBLE else View.GONE
                val isError = resource is ResourceError
                errorView.visibility = if (isError) View.VISIBLE else View.GONE
                binding.loadingView.setContentLoading(resource is ResourceLoading)
                if (isSuccess) {
                    val items = (resource as ResourceSuccess<*>).data as List<Any?>
                    // Example: items [H, a, b, H, c] give headers [0, 3] and sections (1, 2) and
                    // (4, 4). A header in the last row gives a range whose end is one less than
                    // its start.
                    val headerPositions = items.withIndex()
                        .filter { it.value is SectionHeaderItem }
                        .map { it.index }
                    // A section runs from the row after its header to the row before the next header (or the last row)
                    val sections = headerPositions.mapIndexed { index, position ->
                        val nextHeaderPosition = headerPositions.getOrNull(index + 1) ?: items.size
                        Pair(position + 1, nextHeaderPosition - 1)
                    }
                    val decoration = second as SectionDecoration
                    val recyclerView = binding.recyclerView
                    decoration.ranges = sections
                    recyclerView.invalidateItemDecorations()
                    val adapter = third as GroupedListAdapter
                    val adapterItems = adapter.items as ArrayList<Any?>
                    adapterItems.clear()
                    adapterItems.addAll(items)
                    // The selection is reset because the old selected position may point at a
                    // different row, or no row, in the replaced list. The callback gets null to
                    // match.
                    adapter.selectedPosition = -1
                    (adapter.onSelectionChanged as SelectionCallback).invoke(null)
                    // The whole list is replaced in place, so the adapter is told that everything
                    // changed rather than given specific ranges.
                    adapter.notifyDataSetChanged()
                    return Unit
                }
                // On loading, neither branch runs. Only the visibility and loading changes above
                // take effect.
                if (isError) {
                    val uiError = (resource as ResourceError).error.toUiError()
                    val fragment = fourth as GroupedListFragment
                    ErrorView.showError(errorView, uiError, GroupedListRetryAction(fragment, 1), 2)
                }
                Unit
            }
            2 -> {
                val fragment = fourth as StationListFragment
                val entries = arg as List<ListEntry>
                result.throwOnFailure()
                val adapter = first as ItemListAdapter
                val currentItems = adapter.items as ArrayList<ListEntry>
                // The diff is computed and dispatched while `currentItems` still holds the old
                // entries. The callback holds that same list, so clearing it first would make both
                // sides of the diff equal.
                DiffUtil.calculateDiff(ListDiffCallback(currentItems, entries, ItemComparator(5), 0), true).dispatchUpdatesTo(adapter)
                currentItems.clear()
                currentItems.addAll(entries)
                // Equals -1 when no entry is a header. The scroll target then falls back to row 0,
                // but `scrollTo` below receives the raw index.
                val lastHeaderIndex = entries.indexOfLast { it is HeaderEntry }
                val scrollTarget = third as ScrollTarget
                val recyclerView = (fragment.binding as StationListBinding).recyclerView
                // The offset is reset so the target row is placed exactly, not shifted by an
                // earlier offset.
                scrollTarget.offset = 0
                scrollTarget.position = if (lastHeaderIndex >= 0) lastHeaderIndex else 0
                recyclerView.invalidateItemDecorations()
                val decoration = second as SectionDecoration
                decoration.setRangeEnd((fragment.binding as StationListBinding).recyclerView, lastHeaderIndex)
                Unit
            }
            3 -> {
                val fragment = fourth as SearchFragment
                val results = arg as List<SearchResultItem>
                result.throwOnFailure()
                (first as SearchResultsAdapter).submit(results)
                val binding = second as SearchBinding
                binding.pickLocationLayout.recyclerView.invalidateItemDecorations()
                // New results always start scrolled to the top.
                binding.pickLocationLayout.recyclerView.scrollToPosition(0)
                val announcementSkipped = third as kz7
                // When the flag is set, the announcement for this emission is skipped. The flag is
                // cleared below, so only that one emission goes unannounced.
                if (!announcementSkipped.element) {
                    // Only station and place results are counted for the accessibility announcement
                    val resultCount = results.count { it is StationResult || it is PlaceResult }
                    val recyclerView: View = (fragment.binding as SearchBinding).pickLocationLayout.recyclerView
                    val announcement = fragment.getString(
                        R.string.accessibility_number_of_search_results,
                        resultCount.toString()
                    )
                    val context = recyclerView.context
                    if (AccessibilityUtils.isEnabled(context)) {
                        val manager = AccessibilityUtils.getManager(context)
                        // Posted to the view's message queue so the announcement runs after the
                        // current list update, and only when accessibility is enabled.
                        recyclerView.post(AnnouncementRunnable(false, manager, recyclerView, context, announcement))
                    }
                }
                // Cleared on every emission, whether it was set or not, so every later result list
                // is announced.
                announcementSkipped.element = false
                Unit
            }
            4 -> {
                val fragment = third as PlacesFragment
                val adapter = second as ItemListAdapter
                val binding = first as PlacesBinding
                val resource = arg as Resource<*>
                result.throwOnFailure()
                // Loading is compared by equality, not by type, so it is treated as a single
                // shared instance.
                if (resource == ResourceLoading) {
                    // `INVISIBLE` keeps the list's layout space while loading or in error. Success
                    // restores `VISIBLE`.
                    binding.recyclerView.visibility = View.INVISIBLE
                    binding.loadingView.visibility = View.VISIBLE
                    binding.errorView.visibility = View.GONE
                } else if (resource is ResourceSuccess<*>) {
                    val mapView = binding.recyclerView
                    mapView.visibility = View.VISIBLE
                    binding.loadingView.visibility = View.GONE
                    binding.errorView.visibility = View.GONE
                    val newPlaces = (resource.data as Iterable<*>)
                        .filterIsInstance<PlaceItem>()
                        .map { it.placeId }
                    val currentPlaceIds = (adapter.items as ArrayList<*>)
                        .filterIsInstance<PlaceItem>()
                        .map { it.placeId }
                    // Compares place ids in order, so the same places in a new order also count as
                    // a change.
                    if (newPlaces != currentPlaceIds) {
                        // On a real change, the map-focus flag is reset and a layout listener is
                        // attached before `setItems`, so the listener sees the layout pass caused
                        // by the new items.
                        fragment.isStateHandled = false
                        val layoutManager = fourth as ResponsiveGridLayoutManager
                        mapView.addOnLayoutChangeListener(
                            PlacesLayoutChangeListener(fragment, adapter, layoutManager, binding, 0)
                        )
                        adapter.submitList(resource.data as List<Any?>)
                    } else {
                        adapter.submitList(resource.data as List<Any?>)
                        // Only an unchanged place list scrolls back to the top. A changed list
                        // leaves positioning to the layout listener.
                        mapView.scrollToPosition(0)
                    }
                } else if (resource is ResourceError) {
                    val errorView = binding.errorView
                    binding.recyclerView.visibility = View.INVISIBLE
                    binding.loadingView.visibility = View.GONE
                    errorView.visibility = View.VISIBLE
                    ErrorView.showError(errorView, resource.error.toUiError(), PlacesRetryAction(fragment, 2), 2)
                } else {
                    // The resource must be loading, success or error. Any other state fails here.
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            5 -> {
                val tracker = fourth as PurchaseTracker
                val navigator = third as PurchaseNavigator
                val fragment = first as PurchaseFragment
                val error = arg as UserFacingException
                result.throwOnFailure()
                // Variant 5. The checks are ordered and the first match wins. Place adjustment is
                // checked before the `CONTINUE_ANYWAY` action, which is checked before the
                // payment-method check.
                if (error is AdjustPlaceSelectionUserFacingException) {
                    ReservationPurchaseErrors.clearPaymentState(navigator, tracker, fragment)
                    val places = error.places
                    // The places and the reload flag are stored on the purchase view model before
                    // the dialog is shown.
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
                    // A `CONTINUE_ANYWAY` error is shown at `HINT` level instead of its original
                    // level.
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
                    // Unlike variants 7 and 8, the voucher check here reads the payment method
                    // type from the purchase state, not from the current payment method selection.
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
                    // Fetch-offers errors set `reloadRequired` and offer a reload button.
                    // Promo-code errors offer to continue without the code.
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
                Unit
            }
            6 -> {
                val fragment = second as QuickBuyFragment
                val binding = fourth as QuickBuyBinding
                val walletState = arg as WalletState
                result.throwOnFailure()
                val isWalletBalance = walletState is WalletLoaded
                val walletBalance: WalletLoaded? = if (isWalletBalance) walletState as WalletLoaded else null
                val price = first as BigDecimal
                // When the wallet is not loaded, `PriceBigDecimal.EMPTY` is added in place of a
                // balance.
                val walletBalancePrice = walletBalance?.balance ?: PriceBigDecimal.EMPTY
                // Example: price 12.00 with a loaded balance of 3.00 gives 15.00. This sum is what
                // gets tested for coverage and shown as the amount.
                val totalPriceWithoutPaymentFee = price.add(walletBalancePrice)
                val isCoveredByExistingBalance =
                    fragment.getQuickBuyViewModel().isCoveredByBalance(totalPriceWithoutPaymentFee)
                // Falls back to the CHF label string when no wallet is loaded.
                val currency = walletBalance?.currency ?: fragment.getString(R.string.label_chf)
                (third as kz7).element = isCoveredByExistingBalance
                // Continue is enabled only when a wallet is loaded and the total is not covered. A
                // loading or unavailable wallet always disables it.
                val buttons = binding.buttons
                (buttons.continueButton as MaterialButton).isEnabled =
                    isWalletBalance && !isCoveredByExistingBalance
                (buttons.balanceHint as TextView).visibility =
                    if (!isCoveredByExistingBalance) View.VISIBLE else View.GONE
                (buttons.priceCurrency as TextView).text = currency
                (buttons.priceAmount as TextView).text = MoneyFormatter.format(totalPriceWithoutPaymentFee)
                (buttons.priceCurrency as TextView).visibility =
                    if (!isCoveredByExistingBalance) View.VISIBLE else View.GONE
                (buttons.priceAmount as TextView).visibility =
                    if (!isCoveredByExistingBalance) View.VISIBLE else View.GONE
                (buttons.paymentMethodsStack as SbbPaymentMethodsStackView).visibility =
                    if (isCoveredByExistingBalance && walletBalance != null && walletBalance.hasPaymentMethods) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // When covered, the button is anchored to the credit-card stack through `f` and
                // shows the buy-ticket text. Otherwise `f` is cleared to -1 and it shows continue.
                if (isCoveredByExistingBalance) {
                    val buyTicketButton = buttons.continueButton as MaterialButton
                    val layoutParams = buyTicketButton.layoutParams as yg1
                    layoutParams.f = R.id.quickBuyCreditCardStack
                    buyTicketButton.layoutParams = layoutParams
                    // The loading flag, the loaded flag and the fixed arguments set the button's
                    // style for the current wallet state.
                    ButtonStyles.applyWalletState(buyTicketButton, walletState is WalletLoading, 0, isWalletBalance, 2)
                    if (isWalletBalance) {
                        buyTicketButton.text = fragment.getString(
                            R.string.label_buyticketwithprice,
                            MoneyFormatter.formatWithUnit(currency, totalPriceWithoutPaymentFee)
                        )
                        // The content description mirrors the visible text so screen readers read
                        // the same price.
                        buyTicketButton.contentDescription = buyTicketButton.text
                    } else if (walletState is WalletUnavailable) {
                        buyTicketButton.text = fragment.getString(R.string.label_buyticket)
                        buyTicketButton.contentDescription = buyTicketButton.text
                    }
                } else {
                    val buyTicketButton = buttons.continueButton as MaterialButton
                    val layoutParams = buyTicketButton.layoutParams as yg1
                    layoutParams.f = -1
                    buyTicketButton.layoutParams = layoutParams
                    buyTicketButton.text = fragment.getString(R.string.label_continue)
                }
                Unit
            }
            7 -> {
                val tracker = fourth as PurchaseTracker
                val navigator = third as PurchaseNavigator
                val viewModel = second as TicketPaymentProcessViewModel
                val fragment = first as PurchaseFragment
                val error = arg as UserFacingException
                result.throwOnFailure()
                val log = PurchaseLog.getInstance()
                // Variant 7. The order is: duplicate tickets, place adjustment, `CONTINUE_ANYWAY`,
                // invalid payment method, then the backend actions. The first match wins.
                if (error is DuplicateTicketsUserFacingException) {
                    log.log("PurchaseProcess: error DuplicateTicketsUserFacingException")
                    // Throws `IllegalStateException` if `purchaseInfo` is null at this point.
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
                    // The offer flow is switched to place selection before the places are stored
                    // and the dialog appears.
                    log.log("PurchaseProcess: error AdjustPlaceSelectionUserFacingException")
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
                    log.log("PurchaseProcess: error TicketInPast")
                    // Same downgrade to `HINT` as in variant 5.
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
                    // The voucher variant applies only to a B2C selection whose method type is
                    // `VOUCHER`. A null selection takes the generic branch.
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
                    // These backend actions are compared one after another, and the first equal
                    // one decides the dialog.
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
                        log.log("PurchaseProcess: error offerInvalid/offerRefresh")
                        TicketPurchaseErrors.endPurchase(navigator, tracker, fragment)
                        // The flag is set after navigating to the offer reload, so the purchase
                        // screen knows its data is stale.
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
            8 -> onParkAndRailPurchaseError(result)
            9 -> {
                val fragment = fourth as TicketPagerFragment
                val ticketsState = arg as TicketsState
                result.throwOnFailure()
                val tickets = ticketsState.tickets
                val binding = first as TicketPagerBinding
                val currentItem = binding.viewPager.currentItem
                val position: Int
                // A non-zero current page is kept. Page 0 is treated as "no position yet", and the
                // ticket id from the arguments picks the start page.
                if (currentItem != 0) {
                    position = currentItem
                } else {
                    val ticketId = (second as Bundle).getString("ARG_TICKET_ID")
                    // Example: tickets with ids [a, b, c] and `ARG_TICKET_ID` "c" give position 2.
                    // An unknown or missing id gives 0.
                    position = if (ticketId != null) {
                        tickets.indexOfFirst { (it as TicketDto).id == ticketId }
                            .takeIf { it != -1 } ?: 0
                    } else {
                        0
                    }
                }
                (third as TicketPagerAdapter).submitTickets(tickets)
                // Tickets are submitted before the page is set, so the target position already
                // exists. The jump is not animated.
                binding.viewPager.setCurrentItem(position, false)
                // Here the pager stays on its current page, so the tab indicator and the selected
                // ticket are updated directly.
                if (position == currentItem) {
                    // Example: with 3 tickets on position 2, the indicator is drawn at 1 with
                    // offset 1.0f, which is the end of the last gap. With one ticket, position 0
                    // uses offset 0.0f.
                    val isLastOfSeveral = tickets.size > 1 && position == tickets.size - 1
                    TicketPagerFragment.updateTabIndicator(
                        fragment,
                        if (isLastOfSeveral) position - 1 else position,
                        if (isLastOfSeveral) 1.0f else 0.0f
                    )
                    fragment.onTicketSelected(
                        fragment.getTicketsViewModel().ticketsState.value as TicketsState,
                        position
                    )
                }
                // The tab layout is hidden for zero or one ticket.
                val hasMultipleTickets = tickets.size > 1
                binding.tabLayout.visibility = if (hasMultipleTickets) View.VISIBLE else View.GONE
                // Extra bottom space is reserved only when there are several tickets and the state
                // does not hide the indicator.
                val reservesIndicatorSpace = hasMultipleTickets && !ticketsState.isIndicatorHidden()
                val pagerContainer = (fragment.binding as TicketPagerBinding).pagerContainer
                // Example: the base offset plus `dp32` when space is reserved, and the base offset
                // alone otherwise. Left, top and right padding are kept.
                val bottomPadding =
                    fragment.resources.getDimensionPixelSize(R.dimen.fancy_tablayout_bottom_offset) +
                        (if (reservesIndicatorSpace) fragment.resources.getDimensionPixelSize(R.dimen.dp32) else 0)
                pagerContainer.setPadding(
                    pagerContainer.paddingLeft,
                    pagerContainer.paddingTop,
                    pagerContainer.paddingRight,
                    bottomPadding
                )
                Unit
            }
            else -> {
                val upcomingEventsFragment = second as TimetableFragment
                result.throwOnFailure()
                val loadingScreenPending = arg as kz7
                // Clearing the flag first means the loading screen is considered at most once for
                // this block's flag.
                if (loadingScreenPending.element) {
                    loadingScreenPending.element = false
                    // Only on a fresh start. With saved state, no loading fragment is added here.
                    if ((first as Bundle?) == null) {
                        val parentFragmentManager = upcomingEventsFragment.parentFragmentManager
                        // The tag lookup prevents a second loading fragment when one is already
                        // attached.
                        if (parentFragmentManager.findFragmentByTag(TimetableLoadingFragment.TAG) == null) {
                            val fragmentManager = upcomingEventsFragment.parentFragmentManager
                            val transaction = fragmentManager.beginTransaction()
                            // The loading fragment goes into the container that holds the
                            // fragment's view, not into the view itself.
                            val loadingScreenView = (third as View).parent as ViewGroup
                            transaction.add(loadingScreenView.id, TimetableLoadingFragment(), TimetableLoadingFragment.TAG)
                            transaction.commitAllowingStateLoss()
                        }
                    }
                }
                val refreshPending = fourth as kz7
                if (refreshPending.element) {
                    refreshPending.element = false
                    val model = upcomingEventsFragment.viewModel
                    // Restores the tile whose frame id was saved. If no tile has a frame with that
                    // id, `selectTile` receives null.
                    val selectedFrameId: Long? = model.savedState.get<Long>("STATE_SELECTED_TILE_FRAME_ID")
                    if (selectedFrameId != null) {
                        val selectedTile = model.getVisibleTiles().firstOrNull { tile ->
                            val frame = (tile.content as? FrameTileContent)?.frame
                            frame != null && frame.id == selectedFrameId
                        }
                        model.selectTile(selectedTile)
                    }
                    // The refresh trigger is sent first, and then its pending flag is set.
                    val refreshTrigger = model.refreshTrigger
                    (refreshTrigger.channel as xh0).l(Unit)
                    refreshTrigger.pending = true
                }
                // Tiles are updated and the model is reloaded on every emission, whether or not
                // either flag was set.
                TimetableFragment.applyTileGrid(upcomingEventsFragment)
                upcomingEventsFragment.viewModel.reloadTileData()
                Unit
            }
        }
    }
}
