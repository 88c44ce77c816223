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
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail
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
     * Shares the parent fragment's view model. requireParentFragment throws if this fragment is
     * not nested.
     */
    private val parentViewModel by lazy { ViewModelProvider(requireParentFragment())[TicketOffersViewModel::class.java] }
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
            adapter.submitList(items)
        }
        // Apply is enabled only while a selection exists.
        viewLifecycleOwner.collect(selectionViewModel.selectionState, null) { selection ->
            binding.applyButton.isEnabled = selection != null
        }
        binding.applyButton.setDebouncedClickListener { selectionViewModel.applySelection() }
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
    val itemPosition = read("RESULT_KEY_EXTRA_BUNDLE", bundle).getInt("KEY_ITEM_POSITION")
    val resultKey = read("RESULT_KEY_EXTRA_BUNDLE", bundle).getString(KEY_RESULT_KEY_ITEM_POSITION_CANCEL_SELECTION)
    // A cancel entry clears the item's selection. Otherwise a travel-class upgrade, if present, is
    // applied.
    if (resultKey == null) {
        // valueOf throws IllegalArgumentException for a name that is not a TravelClass constant.
        val travelClass = read("RESULT_KEY_EXTRA_BUNDLE", bundle).getString(KEY_RESULT_KEY_ITEM_POSITION_TRAVEL_CLASS_UPGRADE)?.let { TravelClass.valueOf(it) }
        travelClass?.let { selectionViewModel.setItemTravelClass(itemPosition, it) }
    } else selectionViewModel.setItemSelection(itemPosition, null)
}
