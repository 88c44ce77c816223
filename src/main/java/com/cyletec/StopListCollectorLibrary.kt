@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package com.cyletec

import kotlin.coroutines.Continuation
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import com.cyletec.AlertStyle as ErrorLevel
import com.cyletec.ErrorDialogFactory as PurchaseErrorDialogs
import com.cyletec.ErrorDialogFragment as PurchaseErrorDialog
import com.cyletec.FragmentUtils as DialogNavigation
import com.cyletec.AppError as UserFacingException
import com.cyletec.TicketOffersFragment2 as PurchaseFragment
import com.cyletec.PurchaseProcess2 as TicketPurchaseErrors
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
import androidx.recyclerview.widget.DiffUtil
import ch.sbb.mobile.android.vnext.common.OutcomeResult as Resource
import ch.sbb.mobile.android.vnext.common.OutcomeResult.Success as ResourceSuccess
import ch.sbb.mobile.android.vnext.common.OutcomeResult.Error as ResourceError
import ch.sbb.mobile.android.vnext.common.OutcomeResult.Loading as ResourceLoading
import kotlin.jvm.internal.Ref.BooleanRef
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
import kotlin.coroutines.jvm.internal.SuspendLambda

private typealias PurchaseTracker = ScopedViewModelLazy<*>

/**
 * Variant 1 of StopListCollector (Compose foundation's bring-into-view step: within one scope it
 * launches the responder's and the parent's bring-into-view side by side; DynamicSurfaceNode, the
 * node copy that builds it as UiUpdateCoroutine2(node, coordinates, boundsProvider, parentStep,
 * null, 1), is itself out of the build), moved out of it as its create and invokeSuspend branches
 * stand; nothing in the app builds that variant, so this file stays out of the build.
 *
 * Also moved here verbatim (kinds that no file in the tree
 * builds), all app screens of another version whose classes stand nowhere in the tree:
 * - variant 0: grouped list (GroupedListBinding / GroupedListAdapter / GroupedListFragment,
 *   Resource states, footer and error views);
 * - variant 2: station list (ItemListAdapter, ScrollTarget, StationListFragment, SectionDecoration),
 *   with its own constructor (slots filled out of parameter order), kept below as [stationList];
 * - variant 3: search results (SearchResultsAdapter, SearchBinding, announcement flag, SearchFragment);
 * - variant 4: places grid (PlacesBinding, ItemListAdapter, PlacesFragment, ResponsiveGridLayoutManager);
 * - variant 6: quick buy (BigDecimal price, QuickBuyFragment, flag, QuickBuyBinding; wallet balance);
 * - variant 9: ticket pager (TicketPagerBinding, Bundle, TicketPagerAdapter, TicketPagerFragment).
 * In StopListCollector these variants now throw naming this file. The variant 2 branch of
 * [createFor] calls [stationList] where it called that constructor.
 */
object StopListCollectorLibrary {
    /**
     * Variant 2's own constructor as it stood in StopListCollector (the decoration is passed last
     * but stored in `second`); written here over the general constructor with the same slots:
     *
     *     constructor(
     *         adapter: ItemListAdapter,
     *         scrollTarget: ScrollTarget,
     *         fragment: StationListFragment,
     *         decoration: SectionDecoration,
     *         completion: Continuation<Any?>?
     *     ) : super(2, completion) {
     *         // Here the decoration is passed last but stored in `second`. The variant 2 branch of
     *         // `create` therefore passes `first`, `third`, `fourth`, `second` to keep every slot in
     *         // place.
     *         variant = 2
     *         first = adapter
     *         third = scrollTarget
     *         fourth = fragment
     *         second = decoration
     *     }
     */
    fun stationList(
        adapter: ItemListAdapter,
        scrollTarget: ScrollTarget,
        fragment: StationListFragment,
        decoration: SectionDecoration,
        completion: Continuation<Any?>?
    ): StopListCollector = StopListCollector(adapter, decoration, scrollTarget, fragment, completion, 2)

    fun createFor(collector: StopListCollector, value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        with(collector) {
            when (variant) {
                1 -> {
                    val block = StopListCollector(
                        first as StartupCoordinator, second as StartupState, third as AppLifecycle,
                        fourth as ActionDispatcher, completion, 1
                    )
                    block.arg = value
                    return block
                }
                0 -> {
                    val block = StopListCollector(
                        first as GroupedListBinding, second as SectionDecoration, third as GroupedListAdapter,
                        fourth as GroupedListFragment, completion, 0
                    )
                    block.arg = value
                    return block
                }
                2 -> {
                    val block = stationList(
                        first as ItemListAdapter, third as ScrollTarget, fourth as StationListFragment,
                        second as SectionDecoration, completion
                    )
                    block.arg = value
                    return block
                }
                3 -> {
                    val block = StopListCollector(
                        first as SearchResultsAdapter, second as SearchBinding, third as BooleanRef,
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
                6 -> {
                    val block = StopListCollector(
                        first as BigDecimal, second as QuickBuyFragment, third as BooleanRef, fourth as QuickBuyBinding,
                        completion, 6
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
            }
        }
        throw IllegalStateException()
    }

    fun invokeSuspend(collector: StopListCollector, result: Result<Any?>): Any? {
        with(collector) {
            return when (variant) {
                1 -> {
                    result.throwOnFailure()
                    val scope = arg as CoroutineScope
                    val coordinator = first as StartupCoordinator
                    val state = second as StartupState
                    val lifecycle = third as AppLifecycle
                    // Launches two child coroutines in the collector's scope, one observing startup
                    // state and one observing actions. They run side by side, and neither waits for
                    // the other.
                    xqf.d(scope, null, null, StartupObserverBlock(coordinator, state, lifecycle, null, 12), 3)
                    val dispatcher = fourth as ActionDispatcher
                    xqf.d(scope, null, null, ActionObserverBlock(coordinator, dispatcher, null, 10), 3)
                }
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
                    val announcementSkipped = third as BooleanRef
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
                6 -> {
                    val fragment = second as QuickBuyFragment
                    val binding = fourth as QuickBuyBinding
                    val walletState = arg as WalletState
                    result.throwOnFailure()
                    val isWalletBalance = walletState is WalletLoaded
                    val walletBalance: WalletLoaded? = if (isWalletBalance) walletState as WalletLoaded else null
                    val price = first as BigDecimal
                    // When the wallet is not loaded, `PriceBigDecimal.EMPTY` stands in place of a
                    // balance.
                    val walletBalancePrice = walletBalance?.balance ?: PriceBigDecimal.EMPTY
                    // Example: price 12.00 with a loaded balance of 3.00 gives 12.00. This price is what
                    // gets tested for coverage and shown as the amount.
                    val totalPriceWithoutPaymentFee = price
                    val isCoveredByExistingBalance =
                        fragment.getQuickBuyViewModel().isCoveredByBalance(totalPriceWithoutPaymentFee)
                    // Falls back to the CHF label string when no wallet is loaded.
                    val currency = walletBalance?.currency ?: fragment.getString(R.string.label_chf)
                    (third as BooleanRef).element = isCoveredByExistingBalance
                    // The button is enabled only when a wallet is loaded. A
                    // loading or unavailable wallet always disables it.
                    val buttons = binding.buttons
                    (buttons.continueButton as MaterialButton).isEnabled =
                        isWalletBalance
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
                else -> Unit
            }
        }
    }
}
