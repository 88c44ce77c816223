/*
 * Runs the seat-reservation step of an international ticket purchase: it lists the reservation
 * items of the chosen legs, opens a place or preference dialog for each, and hands the selected
 * reservations to checkout. State is split between the flow's shared TicketPurchaseViewModel
 * (search, prices, details, checkout list) and a fragment-scoped InternationalReservationViewModel
 * (per-item reservation data, list items, price and payment state). Dialogs answer through
 * fragment results registered in onCreate under the companion's keys, and those listeners either
 * update the local view model or re-enter proceedToCheckout. Checkout may pass through one payment
 * method prompt before the prebooking fragment is added.
 */
package com.cyletec

import com.cyletec.ConnectionDirection as TicketingStep

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import android.widget.TextView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.AreaType
import ch.sbb.mobile.android.vnext.common.model.BerthType
import ch.sbb.mobile.android.vnext.common.model.SeatType
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ReservationData
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.cyletec.collectWhenStarted as collectOnStart

/**
 * Fragment for creating an international reservation. Renders a list of [ReservationItem]s with the ability to add
 * reservation preferences.
 */
class InternationalReservationFragment :
    BaseBindingFragment<FragmentInternationalReservationBinding>(R.layout.fragment_international_reservation) {
    /**
     * Each key is prefixed with the canonical class name, so these results cannot collide with
     * other screens' keys; the dialogs receive them as their request code and onCreate listens
     * under the same strings.
     */
    companion object {
        val CLASS_NAME: String = InternationalReservationFragment::class.java.canonicalName

        val ACCOMMODATION_PREFERENCES_REQUEST_KEY: String =
            "$CLASS_NAME.REQUEST_KEY_ACCOMMODATION_PREFERENCES"
        val GUEST_PROFILE_REQUEST_KEY: String =
            "${CLASS_NAME}.REQUEST_KEY_GUEST_PROFILE"
        val FAILED_PAYMENT_REGISTRATION_REQUEST_KEY: String =
            "${CLASS_NAME}.REQUEST_KEY_FAILED_FETCHING_PAYMENT_REGISTRATION_INFO"
        val SELECT_PAYMENT_METHOD_REQUEST_KEY: String =
            "${CLASS_NAME}.REQUEST_KEY_SELECT_PAYMENT_METHOD"
        val SELECT_PAYMENT_METHOD_AND_BUY_REQUEST_KEY: String =
            "${CLASS_NAME}.REQUEST_KEY_SELECT_PAYMENT_METHOD_AND_BUY"
        val SELECT_PAYMENT_METHOD_FOR_CHECKOUT_REQUEST_KEY: String =
            "${CLASS_NAME}.REQUEST_KEY_SELECT_PAYMENT_METHOD_FOR_CHECKOUT"
        val GRAPHICAL_RESERVATION_REQUEST_KEY: String =
            "$CLASS_NAME.REQUEST_KEY_GRAPHICAL_RESERVATION"
        val GRAPHICAL_RESERVATION_OPTIONS_REQUEST_KEY: String =
            "$CLASS_NAME.REQUEST_KEY_GRAPHICAL_RESERVATION_OPTIONS"
    }

    /**
     * Both properties are the step-by-step flow's shared purchase view model, so they resolve to
     * one instance. This fragment is added beside the offer fragments (StepByStepTicketingFragment
     * .onOfferLoaded), so it reaches it as they do (BaseTicketOfferFragment.offerViewModel).
     */
    val preferencesViewModel: TicketPurchaseViewModel by lazy { checkoutViewModel }
    /**
     * requireParentFragment throws if this fragment is not nested; inside an
     * ExploreContainerFragment the container's own view model is used, otherwise the instance held
     * in the parent's ViewModelStore, created there on first request.
     */
    val checkoutViewModel: TicketPurchaseViewModel by lazy {
        when (val parent = requireParentFragment()) {
            is ExploreContainerFragment -> parent.getViewModel()
            else -> ViewModelProvider(parent)[TicketPurchaseViewModel::class.java]
        }
    }
    /**
     * Resolved on first use, which needs an attached fragment because requireContext throws
     * otherwise.
     */
    val trackingViewModel: Tracker by lazy {
        Tracker.getInstance(requireContext())
    }

    /**
     * Built over the reservation details of the legs chosen so far (outward first), as the flow's
     * view model holds them.
     */
    val reservationViewModel: InternationalReservationViewModel by viewModels {
        // The initializer runs only when the view model is first created in this fragment's store;
        // the details are copied into a new list at that moment, so later changes in the shared
        // view model do not reach this one.
        viewModelFactory {
            initializer {
                val ctx = requireContext()
                InternationalReservationViewModel(
                    Cache.getInstance(ctx),
                    TravelerDatabase.getInstance(ctx),
                    ApiClient.getInstance(ctx),
                    ArrayList(reservationDetails),
                    createSavedStateHandle(),
                )
            }
        }
    }

    /**
     * Null map entries are dropped, and the list is rebuilt on every read in the map's iteration
     * order.
     */
    @Suppress("UNCHECKED_CAST")
    val reservationDetails: List<ReservationDetail>
        get() = (checkoutViewModel.reservationDetails as Map<*, ReservationDetail?>).values.filterNotNull()

    /**
     * Flattens every detail's groups and then each group's items once, on first access;
     * buildTrackingScreen reads this fixed list on every resume.
     */
    val reservationItems: List<ReservationItem> by lazy {
        reservationDetails.flatMap { it.groups }.flatMap { it.items }
    }
    /**
     * Set when a payment method dialog answers, letting the next proceedToCheckout skip the
     * prompt; as a plain field it is not saved, so a recreated fragment starts again at false.
     */
    var paymentPromptShown = false

    override fun createBinding(view: View): FragmentInternationalReservationBinding {
        return FragmentInternationalReservationBinding.bind(view)
    }

    /**
     * Each listener is set once per fragment instance with this fragment as lifecycle owner, so
     * results are delivered while it is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing item token throws through requireNotNull; each preference is read with the
        // typed getSerializable from API 33 and with a cast below that.
        setFragmentResultListener(ACCOMMODATION_PREFERENCES_REQUEST_KEY) { _, b ->
            val token = requireNotNull(b.getString("RESULT_ACCOMMODATION_RESERVATION_ITEM_TOKEN"))
            val areaPreference = if (Build.VERSION.SDK_INT >= 33) b.getSerializable("RESULT_ACCOMMODATION_AREA_PREFERENCE", AreaType::class.java) else b.getSerializable(
                "RESULT_ACCOMMODATION_AREA_PREFERENCE"
            ) as AreaType?
            val seatPreference = if (Build.VERSION.SDK_INT >= 33) b.getSerializable("RESULT_ACCOMMODATION_SEAT_PREFERENCE", SeatType::class.java) else b.getSerializable(
                "RESULT_ACCOMMODATION_SEAT_PREFERENCE"
            ) as SeatType?
            val berthPreference = if (Build.VERSION.SDK_INT >= 33) b.getSerializable("RESULT_ACCOMMODATION_BERTH_PREFERENCE", BerthType::class.java) else b.getSerializable(
                "RESULT_ACCOMMODATION_BERTH_PREFERENCE"
            ) as BerthType?
            val vm = reservationViewModel
            // The local view model's list is changed in place.
            val reservationData = vm.reservationData
            val reservationDataCopy = reservationData.find { it.token == token }
            // An unknown token leaves both the data and the list untouched; a preference that came
            // back null keeps the stored value, so a dialog returning only a seat type leaves area
            // and berth as they were.
            if (reservationDataCopy != null) {
                // Removing and appending moves the edited entry to the end of reservationData;
                // every lookup goes by token, so the order does not matter here.
                reservationData.removeIf { it.token == token }
                reservationData.add(
                    reservationDataCopy.copy(
                        seatType = seatPreference ?: reservationDataCopy.seatType,
                        areaType = areaPreference ?: reservationDataCopy.areaType,
                        berthType = berthPreference ?: reservationDataCopy.berthType
                    )
                )
                // Only the TabItem with the matching token is rebuilt with the new selections;
                // every other item is passed through unchanged, and update swaps the state value
                // atomically.
                vm.itemsState.update { list ->
                    list.map { reservationItem ->
                        if (reservationItem is TabItem && reservationItem.reservationItem.reservationItemToken == token) {
                            val r = reservationData.find { it.token == reservationItem.reservationItem.reservationItemToken }
                            // r is the copy appended above; the ANY fallbacks apply only if no
                            // entry carries the token.
                            val areaSelection = r?.areaType ?: AreaType.ANY
                            val seatSelection = r?.seatType ?: SeatType.ANY
                            val berthSelection = r?.berthType ?: BerthType.ANY
                            // Mask 33 keeps the item and its selected places.
                            TabItem.copy(reservationItem, null, areaSelection, seatSelection, berthSelection, null, 33)
                        } else {
                            reservationItem
                        }
                    }
                }
            }
        }

        // Graphical reservations
        setFragmentResultListener(GRAPHICAL_RESERVATION_REQUEST_KEY) { _, b ->
            val token = b.getString("RESULT_KEY_RESERVATION_ITEM_TOKEN") // extract token for this graphical reservation
            // Both graphical listeners read the same two keys; a result without a token or a place
            // list is ignored, otherwise the places are stored for that token.
            val places = if (Build.VERSION.SDK_INT >= 33)
                b.getParcelableArrayList("RESULT_KEY_SELECTED_PLACES", SelectedPlace::class.java)
            else
                b.getParcelableArrayList<SelectedPlace>("RESULT_KEY_SELECTED_PLACES")   // extract list of selected places
            if (token != null && places != null) reservationViewModel.setSelectedGraphicalReservations(token, places.toList())
        }
        setFragmentResultListener(GRAPHICAL_RESERVATION_OPTIONS_REQUEST_KEY) { _, b ->
            val token =
                b.getString("RESULT_KEY_RESERVATION_ITEM_TOKEN") // extract token for this graphical reservation options page
            val places = if (Build.VERSION.SDK_INT >= 33)
                b.getParcelableArrayList("RESULT_KEY_SELECTED_PLACES", SelectedPlace::class.java)
            else
                b.getParcelableArrayList<SelectedPlace>("RESULT_KEY_SELECTED_PLACES")
            if (token != null && places != null) reservationViewModel.setSelectedGraphicalReservations(token, places.toList())
        }

        // Checkout is retried without skipping the prompt, so it still appears if a payment method
        // is needed and none was chosen.
        setFragmentResultListener(GUEST_PROFILE_REQUEST_KEY) { _, _ ->
            proceedToCheckout(false)
        }

        // A failed fetch and a changed method both reload the stored payment information instead
        // of moving on to checkout.
        setFragmentResultListener(FAILED_PAYMENT_REGISTRATION_REQUEST_KEY) { _, _ ->
            fetchPaymentRegistrationInfo()
        }

        setFragmentResultListener(SELECT_PAYMENT_METHOD_REQUEST_KEY) { _, _ ->
            fetchPaymentRegistrationInfo()
        }

        // Marking the prompt as shown before the call sends proceedToCheckout straight to the
        // prebooking step instead of reopening the dialog.
        setFragmentResultListener(SELECT_PAYMENT_METHOD_AND_BUY_REQUEST_KEY) { _, _ ->
            paymentPromptShown = true
            proceedToCheckout(false)
        }

        // proceedToCheckout opens its prompt with this key, so answering it resumes the checkout
        // that opened the dialog.
        setFragmentResultListener(SELECT_PAYMENT_METHOD_FOR_CHECKOUT_REQUEST_KEY) { _, _ ->
            paymentPromptShown = true
            proceedToCheckout(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from a dialog or the prebooking step records the
        // screen again.
        trackingViewModel.trackScreen(buildTrackingScreen(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkoutViewModel.setFlowStep(TicketingStep.SEAT_RESERVATION, false)
        binding.run {
            @Suppress("UNCHECKED_CAST")
            viewLifecycleOwner.collectOnStart((checkoutViewModel.inputAndConnections as Flow<SearchRequest?>).filterNotNull(), null) {
                header.bindConnection(it)
            }

            // Latest reservation price, shared by the price and the payment method collectors.
            var reservationPrice: BigDecimal? = null
            // The purchase total is read once, when the view is created, and each reservation
            // price is added to it: 120.00 plus 15.50 shows "135.50", with toPlainString keeping
            // the text out of exponent notation.
            val totalPrice: BigDecimal = checkoutViewModel.totalPrice
            val paymentMethodsView = bottomSheet.paymentMethods as SbbPaymentMethodsStackView
            viewLifecycleOwner.collectOnStart(reservationViewModel.reservationPrice, null) { price ->
                reservationPrice = price
                (bottomSheet.totalPriceLabel as TextView).text = totalPrice.add(price).toPlainString()
            }
            // The stack shows the account's payment method on top of as many cards as are stored
            // (AccountState, as the other purchase screens show it).
            viewLifecycleOwner.collectOnStart(reservationViewModel.state, null) { state ->
                paymentMethodsView.numberOfPaymentMethods = state.numberOfCreditCards
                // With no stored payment method the top entry is set to null.
                paymentMethodsView.topPaymentMethod = state.paymentMethod?.getType()
            }
            // A tap starts checkout, which opens the payment prompt first when one is required.
            paymentMethodsView.setOnClickListener {
                proceedToCheckout(false)
            }

            // Any event from the view model, whatever it carries, triggers a reload of payment
            // information.
            viewLifecycleOwner.collectOnStart(reservationViewModel.eventFlow, null) {
                fetchPaymentRegistrationInfo()
            }

            // The reservation group list of the national selection (TicketingListAdapter's
            // reservation mode), its leg rows calling back into openSelectionDialog.
            val adapter = TicketingListAdapter(TicketingListAdapterCallbacks(this@InternationalReservationFragment))
            reservationRecyclerView.run {
                addItemDecoration(SpacingItemDecoration(0, null, null))
                setAdapter(adapter)
                attachInterlock(
                    binding.header,
                    offsetPx = -resources.getDimensionPixelSize(R.dimen.dp8),
                    bottomPaddingPx = resources.getDimensionPixelSize(R.dimen.fancy_tablayout_and_elevated_button_bottom_offset),
                )
            }

            // display list of reservation items
            viewLifecycleOwner.collectOnStart(reservationViewModel.items, null) {
                adapter.submitList(it)
            }
        }
    }

    /**
     * Works in two passes: when b2bEnabled is set and the prompt was neither skipped nor shown, a
     * payment method dialog opens and its answer sets paymentPromptShown and calls this again.
     * Otherwise only the selected entries are handed over and the prebooking fragment is added
     * over the whole content view.
     */
    fun proceedToCheckout(skipPaymentMethodPrompt: Boolean) {
        val paymentMethodNeeded = reservationViewModel.b2bEnabled
        val showPrompt = !skipPaymentMethodPrompt && !paymentPromptShown && paymentMethodNeeded
        if (showPrompt) {
            val prompt = ProductType.INTERNATIONAL
            val dialog = PaymentMethodSelectionDialog()
            dialog.arguments = Bundle().apply {
                putString("ARG_REQUEST_KEY", SELECT_PAYMENT_METHOD_FOR_CHECKOUT_REQUEST_KEY)
                putSerializable("ARG_PAYMENT_METHOD_SCOPE", prompt)
            }
            showDialogFragment(dialog, PaymentMethodSelectionDialog.className)
            return
        }
        val selectedReservations = reservationViewModel.reservationData.filter { it.isSelected }
        @Suppress("UNCHECKED_CAST")
        (checkoutViewModel.reservationData as ArrayList<ReservationData>).run {
            clear()
            addAll(selectedReservations)
        }
        // The checkout step, added as the step-by-step flow adds it (StepByStepTicketingFragment).
        addFragment(PrebookingFragment(), FragmentTags.PREBOOKING, containerId = android.R.id.content)
    }

    /**
     * Fetch payments information saved by the user.
     */
    fun fetchPaymentRegistrationInfo() {
        // Each call launches its own load; calls are not merged, so rapid events can start
        // overlapping loads.
        val viewModel = reservationViewModel
        // The load runs in viewModelScope and can outlive the view: the stored payment method and
        // card count are read again into the view model's state.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.updateOfferState()
        }
    }

    /**
     * A leg row was tapped (TicketingListAdapterCallbacks): an item with a coach plan opens the
     * graphical place selection, any other the accommodation preferences, each preset with the
     * options stored for the item; the answers come back under this screen's request keys.
     */
    fun openSelectionDialog(itemPosition: Int, item: TabItem) {
        val reservationItem = item.reservationItem
        // The stored data for the item supplies the presets for either dialog.
        val data = reservationViewModel.findReservationData(reservationItem.reservationItemToken)
        if (reservationItem.hasGraphicalReservation) {
            val dialog = GraphicalPlaceSelectionDialog()
            dialog.arguments = Bundle().apply {
                putString("ARG_REQUEST_CODE", GRAPHICAL_RESERVATION_REQUEST_KEY)
                putParcelable("ARG_RESERVATION_ITEM", reservationItem)
                putBoolean("ARG_SELECTION_MODE", false)
                putString("ARG_PURCHASE_SESSION_ID", checkoutViewModel.purchaseSessionId)
                // Earlier chosen places are passed only when some exist; the item position goes in
                // the extra bundle under KEY_ITEM_POSITION.
                data.selectedPlaces?.let { putParcelableArrayList("ARG_SELECTED_PLACES", ArrayList(it)) }
                putBundle("ARG_EXTRA_BUNDLE", ParcelListReader.newIntBundle(itemPosition, "KEY_ITEM_POSITION"))
                putParcelable("ARG_TRACKING_SCREEN", buildTrackingScreen())
            }
            showDialogFragment(dialog, GraphicalPlaceSelectionDialog.CLASS_NAME)
        } else {
            val dialog = ChooseSeatDialogFragment()
            dialog.arguments = Bundle().apply {
                putString("ARG_REQUEST_CODE", ACCOMMODATION_PREFERENCES_REQUEST_KEY)
                // The dialog reads its item under ARG_LEG (LegArgumentProvider).
                putParcelable("ARG_LEG", reservationItem)
                putSerializable("ARG_SELECTED_AREA", data.areaType)
                putSerializable("ARG_SELECTED_SEAT", data.seatType)
                putSerializable("ARG_SELECTED_BERTH", data.berthType)
            }
            showDialogFragment(dialog, ChooseSeatDialogFragment.CANONICAL_NAME)
        }
    }

    /**
     * Each flag is true if any item matches, so several can be true together. An item with enabled
     * true counts as optional whatever its mandatory count; with enabled false, a mandatory count
     * of 2 makes it mandatory and 0 counts as no reservation. "national" is always false here.
     */
    fun buildTrackingScreen(): TrackingScreen {
        val hasNoReservation = reservationItems.any { item -> !item.isReservationOptional && !item.isReservationMandatory }
        val hasOptionalReservation = reservationItems.any { item -> item.isReservationOptional }
        val hasMandatoryReservation = reservationItems.any { item -> !item.isReservationOptional && item.isReservationMandatory }
        val hasReservationWithGraphicalReservation = reservationItems.any { item -> item.hasGraphicalReservation }
        return TrackingScreen(
            cat = "Reservierung",
            attributes = mapOf(
                "no_reservation" to hasNoReservation,
                "optional_reservation" to hasOptionalReservation,
                "mandatory_reservation" to hasMandatoryReservation,
                "graphical_reservation" to hasReservationWithGraphicalReservation,
                "national" to false
            )
        )
    }
}

/** Reserving is required for the item: it carries mandatory reservations. */
private val ReservationItem.isReservationMandatory: Boolean
    get() = numberOfMandatoryReservations > 0

/** Reserving is up to the traveller: the item's selection can be switched. */
private val ReservationItem.isReservationOptional: Boolean
    get() = enabled
