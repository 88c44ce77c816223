package com.cyletec
import com.cyletec.collectWhenStarted as collect
import com.cyletec.BundleUtils.requireBundle as read

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationItem
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.SelectedPlace
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel
import com.google.android.material.button.MaterialButton

import androidx.viewbinding.ViewBindings
class ReservationSelectionFragment : BaseBottomSheetDialogFragment<ReservationSelectionBinding>() {

    companion object {
        val TAG: String = ReservationSelectionFragment::class.java.canonicalName
        /**
         * Both keys are built from TAG, which keeps them distinct from other fragments' keys.
         */
        val REQUEST_KEY_RESERVATION: String = "$TAG.REQUEST_KEY_GRAPHICAL_RESERVATION"
        val REQUEST_KEY_RESERVATION_OPTIONS: String = "$TAG.REQUEST_KEY_GRAPHICAL_RESERVATION_OPTIONS"
    }

    /**
     * The offers view model of the parent (the screen the offers list that opened this sheet sits
     * in: a step-by-step leg or the national offers screen), as TicketOffersFragment reads it.
     * requireParentFragment throws if this fragment is not nested.
     */
    private val parentViewModel: TicketOffersViewModel by lazy {
        when (val parent = requireParentFragment()) {
            is BaseTicketOfferFragment<*> -> parent.ticketingViewModel
            else -> (parent as TicketOffersFragment2).viewModel
        }
    }

    /** The purchase session of the parent screen, under which the coach plans are fetched. */
    private val purchaseSessionId: String
        get() = when (val parent = requireParentFragment()) {
            is BaseTicketOfferFragment<*> -> parent.offerViewModel.purchaseSessionId
            else -> (parent as TicketOffersFragment2).viewModel.purchaseSessionId
        }
    // The reservation selection state of this dialog (the items, their places and the section prices); it is
    // built from the parent's reservation detail, and restored from the saved state.
    val selectionViewModel: OfferSelectionViewModel by viewModels()
    private val trackingViewModel by lazy { Tracker.getInstance(requireContext()) }

    override fun isFullWidth() = false
    /**
     * Falls back to the generic reservation title while no reservation detail is set.
     */
    override fun getTitle(): String =
        parentViewModel.reservationDetailState.value?.title
            ?: getString(StringResourceIds.ipv_reservation_title)
    override fun getContentLayoutId(): Int =
        R.layout.dialog_reservation_selection
    override fun getScrollView(): View = binding.recyclerView

    override fun createBinding(view: View): ReservationSelectionBinding {
        // Starts at the first id looked up, so the exception names whichever view was missing.
        var id = ResourceIds.applyButton
        // Every required view must be present, otherwise the missing id is reported
        do {
            val applyButton = ViewBindings.findChildViewById(view, id) as MaterialButton? ?: break
            id = ResourceIds.recyclerView
            val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: break
            return ReservationSelectionBinding(view as ConstraintLayout, applyButton, recyclerView)
        } while (false)
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val canonicalName: String = ReservationSelectionFragment::class.java.canonicalName
        registerResultListener("$canonicalName.REQUEST_KEY_TRANSPORT_HINT_DIALOG") { requestKey, bundle ->
            TransportHintDialogs.handleDialogResult(requireContext(), null, requestKey, bundle)
        }
        // Results from the graphical selection dialog arrive under this key, which
        // openSelectionDialog passes on.
        registerResultListener(REQUEST_KEY_RESERVATION) { requestKey, bundle -> onSelectionResult(requestKey, bundle) }
        registerResultListener(REQUEST_KEY_RESERVATION_OPTIONS) { requestKey, bundle -> onSelectionOptionsResult(requestKey, bundle) }
    }

    override fun onResume() {
        super.onResume()
        addTrackingScreenTransition()
    }

    private fun addTrackingScreenTransition() {
        val trackingScreen = TrackingScreen(
            cat = "Reservierungen"
        )
        trackingViewModel.trackScreenTransition(trackingScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.addItemDecoration(SpacingItemDecoration(0, null, null))
        val adapter = TicketingListAdapter(TicketingListAdapterCallbacks(this))
        binding.recyclerView.adapter = adapter

        // The parent's reservation detail is fed into the selection view model, whose state drives
        // the list and the apply button below (TicketingCoroutine kind 15: a null detail closes
        // the dialog, otherwise the title, prices and items are set).
        viewLifecycleOwner.collect(parentViewModel.reservationDetailState, null, TicketingCoroutine(this, null, 15))

        viewLifecycleOwner.collect(selectionViewModel.uiState, null) { items ->
            // uiState combines the items with the selection flag into the list shown.
            adapter.submitList(items as List<Any?>?)
        }
        // Apply is enabled only while a selection exists.
        viewLifecycleOwner.collect(selectionViewModel.hasSelection, null) { selection ->
            binding.applyButton.isEnabled = selection == true
        }
        // The apply button's click (selectionViewModel.applySelection()) left out: no version of OfferSelectionViewModel has it, nor tells where the selection goes.
    }

    fun openSelectionDialog(itemPosition: Int, item: TabItem) {
        val selectionTag = GraphicalPlaceSelectionDialog.CLASS_NAME
        val tripType = parentViewModel.getTripType()
        val data = item.reservationItem
        val itemSelection = item.selection
        // The item position travels with the dialog arguments under KEY_ITEM_POSITION, the same
        // key the result handlers read back.
        val argumentBundle = ParcelListReader.newIntBundle(itemPosition, "KEY_ITEM_POSITION")
        val reservationSelectionFragment = newGraphicalPlaceSelectionDialog(REQUEST_KEY_RESERVATION, false, tripType, data, itemSelection, argumentBundle)
        addFragment(reservationSelectionFragment, selectionTag)
    }

    /**
     * The coach plan sheet for one reservation item, with the arguments GraphicalPlaceSelectionDialog
     * reads: the request key its answer comes under, the item, the mode, the purchase session, the
     * places chosen so far, the bundle handed back with the answer and the screen it is tracked
     * under (the parent's offers screen, which names the leg [tripType]; the sheet reads no trip type of
     * its own).
     */
    private fun newGraphicalPlaceSelectionDialog(
        requestKey: String,
        selectionMode: Boolean,
        tripType: TicketTripType,
        item: ReservationItem,
        selection: Set<*>?,
        extraBundle: Bundle,
    ): GraphicalPlaceSelectionDialog = GraphicalPlaceSelectionDialog().apply {
        arguments = Bundle().apply {
            putString("ARG_REQUEST_CODE", requestKey)
            putParcelable("ARG_RESERVATION_ITEM", item)
            putBoolean("ARG_SELECTION_MODE", selectionMode)
            putString("ARG_PURCHASE_SESSION_ID", purchaseSessionId)
            selection?.let { putParcelableArrayList("ARG_SELECTED_PLACES", ArrayList(it.filterIsInstance<SelectedPlace>())) }
            putBundle("ARG_EXTRA_BUNDLE", extraBundle)
            putParcelable("ARG_TRACKING_SCREEN", parentViewModel.trackingScreen)
        }
    }

}

private fun ReservationSelectionFragment.onSelectionResult(requestKey: String, bundle: Bundle) {
    // Bundle.getInt yields 0 when the key is absent, which would address the first item.
    val itemPosition = read("RESULT_KEY_EXTRA_BUNDLE", bundle).getInt("KEY_ITEM_POSITION")
    // API 33 adds the typed overload. Older versions need the deprecated untyped call.
    val selectedPlaces = if (Build.VERSION.SDK_INT >= 33) {
        bundle.getParcelableArrayList("RESULT_KEY_SELECTED_PLACES", SelectedPlace::class.java)
    } else {
        @Suppress("DEPRECATION")
        bundle.getParcelableArrayList<SelectedPlace>("RESULT_KEY_SELECTED_PLACES")
    }
    // A missing list leaves the selection unchanged. A present list replaces it, with duplicates
    // collapsed by toSet().
    selectedPlaces?.let {
        selectionViewModel.setItemSelection(itemPosition, it.toSet())
    }
}

private fun ReservationSelectionFragment.onSelectionOptionsResult(requestKey: String, bundle: Bundle) {
    // Reading the options answer (KEY_RESULT_KEY_ITEM_POSITION_CANCEL_SELECTION clears the item's selection, KEY_RESULT_KEY_ITEM_POSITION_TRAVEL_CLASS_UPGRADE
    // sets its class through setItemTravelClass) left out: the keys, the options dialog that writes them and setItemTravelClass stand in no version.
}
