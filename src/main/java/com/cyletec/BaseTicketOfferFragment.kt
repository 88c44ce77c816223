/*
 * Hosts one trip leg's ticket offers as a container fragment that binds a coordinator layout with
 * a header, loading view, error view and bottom sheet, and adds the offers list to its child
 * container on first creation. Two view models work together: the purchase view model, shared
 * through the parent fragment, holds each leg's view state, the running total and the flow step,
 * while the subclass's leg view model supplies the selected variant, the selection and the
 * reservation detail. Collectors tied to the view lifecycle toggle the loading view, show the
 * summed price in the header tongue and expand or hide the sheet. Child fragments reach the leg
 * view model through this fragment's default factory. Results from the guest and payment dialogs
 * reach the subclass through its abstract hooks.
 */
package com.cyletec

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.setFragmentResultListener
import com.cyletec.collectLatestWhenStarted as launchAndCollectLatest
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbIpvLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.guest.GuestProfile
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.header.StepbystepHeaderView
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

abstract class BaseTicketOfferFragment<VM : TicketOffersViewModel> :
    BaseBindingFragment<TicketOfferContainerBinding>(
        R.layout.fragment_explore_ticket_offer_container
    ),
    TitleHost,
    TicketOffersNavigation,
    TicketOffersRoutering {
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share one
     * instance. Reading it before the fragment has a parent throws. The step-by-step container
     * (an ExploreContainerFragment: TicketTripTypeFragment) holds it under its own class and hands
     * it out through getViewModel(); a lookup under the abstract TicketPurchaseViewModel class
     * would try to make a new one there.
     */
    val offerViewModel: TicketPurchaseViewModel by lazy {
        // Resolved once, on first access; later reads return the same instance.
        when (val parent = requireParentFragment()) {
            is ExploreContainerFragment -> parent.getViewModel()
            else -> ViewModelProvider(parent)[TicketPurchaseViewModel::class.java]
        }
    }

    /**
     * The leg's own offers view model, checked for staleness, reloaded, observed for variant,
     * selection and reservation detail, and handed to child fragments by createPresenter.
     */
    abstract val ticketingViewModel: TicketOffersViewModel

    /** The offer view state of each trip leg, as the shared purchase view model holds it. */
    @Suppress("UNCHECKED_CAST")
    private val offerViewStates: Map<TicketTripType, StateFlow<ViewState?>>
        get() = offerViewModel.tripOfferViewStates as Map<TicketTripType, StateFlow<ViewState?>>

    /**
     * Read from the arguments on first access; if the argument is absent, requireNotNull throws.
     * onViewCreated always reads it, so a missing trip type fails there.
     */
    val tripType: TicketTripType by lazy { readTripType(this) }

    /**
     * Throws on first read if the travel class argument is absent.
     */
    val travelClass: TravelClass by lazy { readTravelClass(this) }

    /**
     * getBoolean yields false when the key is absent, so a fragment without this argument is
     * treated as the return leg.
     */
    val isOutboundFlag: Boolean by lazy { requireArguments().getBoolean(ARG_IS_OUTBOUND) }

    /**
     * Shown as the loading view's subtitle in onViewCreated.
     */
    abstract val subtitleResId: Int

    /**
     * Called on every currentSelection emission and on every non-null ticketVariant emission, so
     * one change can trigger it twice.
     */
    abstract fun onOfferLoaded()

    /**
     * Called when the guest profile dialog posts its result.
     */
    abstract fun onOfferRefreshed()

    /**
     * Set to false when a payment method is picked, and to true on pick-and-buy and from
     * renderCurrentState.
     */
    abstract fun setLoadingState(isLoading: Boolean)

    /**
     * createInterlockParams delegates here. The bottom padding is the dimension plus bottomOffset,
     * e.g. 120 px + 16 px gives 136 px.
     */
    final override fun createInterlockConfig(
        interlockableRecyclerView: InterlockableRecyclerView,
        topOffset: Int,
        bottomOffset: Int
    ): ScrollHelper? =
        // The top offset places the list below the header; the bottom padding keeps it clear of
        // the elevated button and the tab bar.
        interlockableRecyclerView.attachInterlock(
            binding.header,
            offsetPx = topOffset,
            bottomPaddingPx = resources.getDimensionPixelSize(
                R.dimen.fancy_tablayout_and_elevated_button_bottom_offset
            ) + bottomOffset,
        )

    /**
     * With at least one child back-stack entry it pops one and returns the pop's result; with none
     * it returns false, so the caller handles back.
     */
    override fun onBackPressed(): Boolean =
        if (childFragmentManager.backStackEntryCount >= 1) {
            childFragmentManager.popBackStackImmediate()
        } else {
            false
        }

    /**
     * Thresholds under one hour do nothing. Otherwise it reloads when isNotRelevantAfter is
     * unknown or not in the future: with a 2 h threshold, isNotRelevantAfter at 10:00 and now at
     * 10:05, reloadIfPending is called.
     */
    final override fun refreshIfStale(
        updateIfOlderThan: Duration,
        includeVisibleWhenLoaded: Boolean
    ) {
        if (updateIfOlderThan >= 1.hours) {
            val lastUpdate = ticketingViewModel.isNotRelevantAfter
            if (lastUpdate == null || lastUpdate <= LocalDateTime.now()) {
                ticketingViewModel.reloadIfPending()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listeners are in place whenever a dialog delivers its
        // result, including after recreation.
        setFragmentResultListener(guestProfileRequestKey) { _, _ ->
            onOfferRefreshed()
        }
        setFragmentResultListener(selectPaymentMethodRequestKey) { _, _ ->
            setLoadingState(false)
        }
        setFragmentResultListener(selectPaymentMethodAndBuyRequestKey) { _, _ ->
            setLoadingState(true)
        }
    }

    /**
     * Each required child is looked up in turn, and id tracks the last one tried, so the exception
     * names the first missing view. The root must be a CoordinatorLayout, or the cast fails.
     */
    final override fun createBinding(view: View): TicketOfferContainerBinding {
        var id = R.id.bottomSheet
        val bottomSheetView = ViewBindings.findChildViewById<View>(view, id)
        if (bottomSheetView != null) {
            val bottomSheet = TicketOfferBottomSheetBinding.bind(bottomSheetView)
            id = R.id.errorView
            val errorView = ViewBindings.findChildViewById<ErrorView>(view, id)
            if (errorView != null) {
                id = R.id.header
                val header = ViewBindings.findChildViewById<StepbystepHeaderView>(view, id)
                if (header != null) {
                    id = R.id.headerTongue
                    val headerTongue = ViewBindings.findChildViewById<RoundConstraintLayout>(view, id)
                    if (headerTongue != null) {
                        id = R.id.headerTongueTitle
                        val headerTongueTitle = ViewBindings.findChildViewById<TextView>(view, id)
                        if (headerTongueTitle != null) {
                            id = R.id.loadingView
                            val loadingView = ViewBindings.findChildViewById<SbbIpvLoadingView>(view, id)
                            if (loadingView != null) {
                                id = R.id.searchAlternativesBox
                                val searchAlternativesBox =
                                    ViewBindings.findChildViewById<StatusBoxView>(view, id)
                                if (searchAlternativesBox != null) {
                                    id = R.id.ticketOfferFragmentContainer
                                    val ticketOfferFragmentContainer =
                                        ViewBindings.findChildViewById<FragmentContainerView>(view, id)
                                    if (ticketOfferFragmentContainer != null) {
                                        return TicketOfferContainerBinding(
                                            view as CoordinatorLayout,
                                            bottomSheet,
                                            errorView,
                                            header,
                                            headerTongue,
                                            headerTongueTitle,
                                            loadingView,
                                            searchAlternativesBox,
                                            ticketOfferFragmentContainer
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Maps the outbound flag to the flow direction; an absent flag maps to RETURN.
        val direction = if (isOutboundFlag) {
            ConnectionDirection.OUTBOUND
        } else {
            ConnectionDirection.RETURN
        }
        offerViewModel.setFlowStep(direction, false)
        // On first creation the offers list is added. After recreation the fragment manager
        // restores the child, and a leg still loading when its state was saved restarts its load.
        if (savedInstanceState == null) {
            val ticketOffersFragment = TicketOffersFragment()
            BaseBindingFragment.addFragment(
                ticketOffersFragment,
                TicketOffersFragment.PREFIX,
                false,
                childFragmentManager,
                binding.ticketOfferFragmentContainer.id
            )
        } else {
            // getValue throws if the shared map has no entry for this trip type.
            val loadingStateFlow = offerViewStates.getValue(tripType)
            if (loadingStateFlow.value is ViewState.Loading) {
                ticketingViewModel.reloadOffers(true)
            }
        }
        with(binding) {
            // Hideable lets STATE_HIDDEN take effect; not draggable keeps the user from changing
            // the state.
            val bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheet.bottomSheetLayout as RoundConstraintLayout)
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.isDraggable = false
            // Initial state: hidden for the outbound leg, expanded for the return leg.
            setBottomSheetState(bottomSheetBehavior, false)
            loadingView.setSubtitle(subtitleResId)
            // Null states are skipped. A Loading state shows the loading view and forces the sheet
            // open; any other state hides the loading view and hides the outbound leg's sheet
            // again.
            viewLifecycleOwner.launchAndCollectLatest(
                offerViewStates.getValue(tripType).filterNotNull(),
                null
            ) { offerLoadingState ->
                loadingView.isVisible = offerLoadingState is ViewState.Loading
                setBottomSheetState(bottomSheetBehavior, offerLoadingState is ViewState.Loading)
            }
            // The connectionCombiner collector (search-alternatives box visibility) left out: no version of the purchase view model has the flow or tells what feeds it.
            // The refreshRequested collector (hide errorView, then ticketingViewModel.reloadIfPending()) left out: no version of TicketOffersViewModel has the flow; only another version's loader (TicketingLoadCoroutine) posts it.
            (bottomSheet.totalPriceLabel as TextView).setText(R.string.ipv_drawer_total_price_outward_label)
            // Local flag kept across emissions: the first price shows the title and expands the
            // sheet, and later prices only update the text.
            var priceShown = false
            // Read once, when the view is created. The title shows this total plus the current
            // variant's price, e.g. 25.00 + 12.50 gives "37.50"; toPlainString avoids exponent
            // notation.
            val totalAmount: BigDecimal = offerViewModel.totalPrice
            viewLifecycleOwner.launchAndCollectLatest(ticketingViewModel.ticketVariant.filterNotNull().map { it.price.amount }, null) { price ->
                headerTongueTitle.text = totalAmount.add(price).toPlainString()
                if (!priceShown) {
                    priceShown = true
                    headerTongueTitle.isVisible = true
                    setBottomSheetState(bottomSheetBehavior, true)
                }
            }
            // The selected offer's reservation detail is the flow's for this trip type: the
            // reservation step lists its groups (the collector stood only in FlowCollectorHelperLibrary).
            viewLifecycleOwner.launchAndCollectLatest(ticketingViewModel.reservationDetailState, null) {
                // Every reservation detail emission is stored on the shared purchase view model
                // under this leg's trip type.
                offerViewModel.applyTrip(tripType, it)
            }
            viewLifecycleOwner.launchAndCollectLatest(ticketingViewModel.currentSelection, null) {
                // Keeps the title hidden until a price has arrived, even when the selection
                // changes first.
                headerTongueTitle.isVisible = priceShown
                onOfferLoaded()
            }
            viewLifecycleOwner.launchAndCollectLatest(
                ticketingViewModel.ticketVariant.filterNotNull(),
                null
            ) {
                onOfferLoaded()
            }
            // The stack shows the offer's summation; over it, the stack goes on to the purchase.
            (bottomSheet.paymentMethods as SbbPaymentMethodsStackView).setOnClickListener {
                // An empty child list counts as not being on the summation, so the click opens the
                // summation.
                if (childFragmentManager.fragments.lastOrNull() is TicketOffersSummationFragment) renderCurrentState() else showPaymentMethods()
            }
        }
    }

    /**
     * The summation receives the trip type under ARG_TRIP_TYPE and replaces the current child in
     * the offers container, with transitions.
     */
    final override fun showPaymentMethods() {
        val type = tripType
        val fragment = TicketOffersSummationFragment()
        val arguments = Bundle()
        arguments.putSerializable(ARG_TRIP_TYPE, type)
        fragment.arguments = arguments
        replaceWithTransitions(
            fragment,
            TicketOffersSummationFragment.keyPrefix,
            null,
            childFragmentManager,
            binding.ticketOfferFragmentContainer.id
        )
    }

    /** Hides the sheet for the outbound leg unless [forceExpanded] is set; expands it otherwise. */
    fun setBottomSheetState(bottomSheetBehavior: BottomSheetBehavior<*>, forceExpanded: Boolean) {
        // The return leg's sheet is always expanded, e.g. forceExpanded false on the return leg
        // still gives STATE_EXPANDED.
        bottomSheetBehavior.state = if (isOutboundFlag && !forceExpanded) {
            BottomSheetBehavior.STATE_HIDDEN
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }

    final override fun continuePurchaseAfterReservationUnavailable() {
        throw IllegalStateException("we do not support continuePurchaseAfterReservationUnavailable here")
    }

    final override fun setTitle(title: CharSequence) = Unit

    // The offers list's host contract (TicketOffersRoutering), as TicketOffersFragment2 fulfils it,
    // over this container's own members.
    override fun getViewModelClass(): Class<*> = ticketingViewModel.javaClass

    /**
     * Forwards the overlay margins as the top and bottom offsets.
     */
    override fun createInterlockParams(recyclerView: InterlockableRecyclerView, overlayTopMargin: Int, overlayBottomMargin: Int): Any? =
        createInterlockConfig(recyclerView, overlayTopMargin, overlayBottomMargin)

    /**
     * The factory ignores the saved state handle and returns the existing leg view model for any
     * requested class, so the children share this leg's instance.
     */
    override fun createPresenter(): AbstractViewModelFactory =
        object : AbstractViewModelFactory(this@BaseTicketOfferFragment, arguments) {
            override fun createViewModel(savedStateHandle: SavedStateHandle): ViewModel = ticketingViewModel
        }

    // The purchase goes on to the leg's checkout, which asks for the payment method (or the guest's).
    override fun renderCurrentState() = setLoadingState(true)

    // The children's lookups of the offers view model (TicketOffersSummationFragment's parent
    // view model) are answered through the host's factory: the leg's own view model.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = createPresenter()

    /**
     * Same path as showPaymentMethods: opens the summation for this trip type.
     */
    override fun showSummation() = showPaymentMethods()

    /**
     * Retrying uses the same pending reload as refreshIfStale.
     */
    override fun retryLoad() = ticketingViewModel.reloadIfPending()

    /**
     * Twice the configured transition duration, e.g. 300 gives 600 ms.
     */
    override fun getTransitionDuration(): Long = resources.getInteger(R.integer.duration_fragment_transition) * 2L

    companion object {
        private const val ARG_TRIP_TYPE = "ARG_TRIP_TYPE"
        private const val ARG_TRAVEL_CLASS = "ARG_TRAVEL_CLASS"
        private const val ARG_IS_OUTBOUND = "ARG_IS_OUTBOUND"

        val guestProfileRequestKey: String
        val selectPaymentMethodRequestKey: String
        val selectPaymentMethodAndBuyRequestKey: String

        init {
            // Keys are built from the base class name, so every subclass listens on the same three
            // keys.
            val canonicalName = BaseTicketOfferFragment::class.java.canonicalName!!
            guestProfileRequestKey = canonicalName + ".REQUEST_CODE_GUEST_PROFILE"
            selectPaymentMethodRequestKey = canonicalName + ".REQUEST_KEY_SELECT_PAYMENT_METHOD"
            selectPaymentMethodAndBuyRequestKey =
                canonicalName + ".REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_BUY"
        }

        fun readTripType(fragment: BaseTicketOfferFragment<*>): TicketTripType {
            val bundle = fragment.requireArguments()
            // From API 33 the typed getSerializable is used; older levels use the deprecated call
            // with a cast. Either way, an absent value makes requireNotNull throw.
            val serializable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(ARG_TRIP_TYPE, TicketTripType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(ARG_TRIP_TYPE) as TicketTripType?
            }
            return requireNotNull(serializable)
        }

        /**
         * Same pattern as readTripType, for the travel class argument.
         */
        fun readTravelClass(fragment: BaseTicketOfferFragment<*>): TravelClass {
            val bundle = fragment.requireArguments()
            val serializable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(ARG_TRAVEL_CLASS, TravelClass::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(ARG_TRAVEL_CLASS) as TravelClass?
            }
            return requireNotNull(serializable)
        }

        /**
         * The dialog posts its result under guestProfileRequestKey, which onCreate routes to
         * onOfferRefreshed.
         */
        fun showGuestProfileDialog(fragment: BaseTicketOfferFragment<*>) {
            // The international purchase asks the guest's names and birth date besides the email
            // (the guest form's international mode, InternationalGuestFormState.international).
            val international = fragment.offerViewModel.resourceProvider == ProductType.INTERNATIONAL
            val guestProfile: GuestProfile = fragment.offerViewModel.guestProfile
            fragment.showDialog(
                GuestProfileDialog.newInstance(guestProfileRequestKey, international, guestProfile),
                GuestProfileDialog.className
            )
        }

        /**
         * last() throws when there are no child fragments. A child that is neither the offers list
         * nor the summation raises an IllegalStateException naming its class.
         */
        fun currentTrackingScreen(fragment: BaseTicketOfferFragment<*>): TrackingScreen =
            when (val child = fragment.childFragmentManager.fragments.last()) {
                is TicketOffersFragment -> child.viewModel.trackingScreen
                is TicketOffersSummationFragment -> child.trackingScreen
                else -> error("Unknown Child Fragment: " + child::class.java.canonicalName)
            }
    }
}
