package com.cyletec
import ch.sbb.mobile.android.vnext.R.layout as LayoutIds
import ch.sbb.mobile.android.vnext.R.id as QuickAccessViewIds

import android.os.Bundle
import android.view.View
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dialog.ListDialogFactory
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityOptionDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessStopDto
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.StopOptionDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.quickaccess.model.ProductModel
import ch.sbb.mobile.android.vnext.main.plan.ticketing.OfferType
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketingFragmentFactory
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView

import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding
/**
 * clearCallback cancels any running refresh job. stopRefreshing ends the swipe refresh indicator.
 */
class QuickAccessFragment : BaseBindingFragment<FragmentQuickAccessBinding>(LayoutIds.fragment_quick_access),
    QuickAccessListener {

    companion object {
        private val TAG: String = QuickAccessFragment::class.java.canonicalName

        fun newInstance(): QuickAccessFragment = QuickAccessFragment()
    }

    val viewModel: QuickAccessViewModel get() = viewModelDelegate.value

    private val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }

    /**
     * The factory (ComponentFactory7 kind 3) is resolved on the first access to viewModel, with
     * the services looked up through the context.
     */
    private val viewModelDelegate = viewModels<QuickAccessViewModel> {
        val context = requireContext()
        ComponentFactory7(
            ApiClient.serviceLocator.get(context),
            QuickAccessCache.DEFAULT_REQUEST.get(context),
            FeatureSettings.getInstance(context),
            AppPreferences.getInstance(context),
        )
    }

    /**
     * The launcher is created in a property initializer, that is, during construction and before
     * onCreate runs. QuickAccessResultListener kind 2 launches it; the answer re-reads the location
     * state that the close-by rows combine.
     */
    @JvmField
    val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        viewModel.locationProvider.refresh(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentResultHandler.setResultListener(
            this, "REQUEST_KEY_CHANGE_DEPARTURE_STATION", QuickAccessResultListener(this, 0)
        )
        FragmentResultHandler.setResultListener(
            this, "REQUEST_KEY_CHANGE_PARK_AND_RAIL", QuickAccessResultListener(this, 1)
        )
        FragmentResultHandler.setResultListener(
            this, "PERMISSION_BUTTON_CLICKED_RESULT", QuickAccessResultListener(this, 2)
        )
    }

    /**
     * Tracking runs on every resume, so returning to this tab records the screen again.
     */
    override fun onResume() {
        super.onResume()
        tracker.trackScreen(TrackingScreen("Shop & Services - Schnellzugriff"), null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The quick access rows are the multi-type adapter's kind 14; this screen is their owner.
        val quickAccessAdapter = MultiTypeAdapter(this as QuickAccessListener)
        val binding = binding!!
        binding.quickAccessList.adapter = quickAccessAdapter

        val header = binding.header
        // The header postpones this screen's enter transition; its login button starts the login.
        header.transitioningFragmentProvider = { this }
        header.onLoginClickListener = {
            viewLifecycleOwner.lifecycleScope.launch { SwissPassManager.getInstance(requireContext()).login() }
        }

        val refreshLayout: SwipeRefreshLayout = binding.content
        refreshLayout.setOnRefreshListener {
            viewModel.refresh(false)
            // The spinner stops once the refresh job has finished, successfully or not.
            viewModel.refreshJob?.invokeOnCompletion { refreshLayout.post { refreshLayout.isRefreshing = false } }
        }

        @Suppress("UNCHECKED_CAST")
        LifecycleCollector.collect(viewLifecycleOwner, viewModel.combinedState as Flow<List<Any?>>, null) { rows: List<Any?> ->
            quickAccessAdapter.items.clear()
            quickAccessAdapter.items.addAll(rows)
            quickAccessAdapter.notifyDataSetChanged()
        }
    }

    /**
     * id starts at android.R.id.content, so a missing swipe layout is reported under that name.
     * Space must exist but is not kept in the binding.
     */
    override fun createBinding(view: View): ViewBinding {
        var id = android.R.id.content
        val content = ViewBindings.findChildViewById(view, android.R.id.content) as SbbSwipeRefreshLayout?
        if (content != null) {
            id = QuickAccessViewIds.header
            val header = ViewBindings.findChildViewById(view, id) as ProfileHeaderView?
            if (header != null) {
                id = QuickAccessViewIds.quickAccessList
                val quickAccessList = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (quickAccessList != null) {
                    id = QuickAccessViewIds.space
                    if ((ViewBindings.findChildViewById(view, id) as Space?) != null) {
                        return FragmentQuickAccessBinding(view as ConstraintLayout, content, header, quickAccessList)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * A ticket option of a close-by stop: the station offers from that stop with the option's trip
     * type (ClickListener2Library kind 26 tracked and opened them so). This screen is a page of the
     * Shop tab's pager: the screens it opens replace the tab's screen (its parent's container).
     */
    override fun onStopOptionClicked(stop: QuickAccessStopDto, option: StopOptionDto) {
        val clickLabel = when (option.tripType) {
            TicketTripType.OUTWARDS -> "Kurzstrecke und Einzelbillett"
            TicketTripType.BACKWARDS -> "Tageskarte Verbund"
        }
        tracker.trackClick(TrackingClick(clickLabel, TrackingScreen("Shop & Services - Schnellzugriff")))
        val offers = TicketOffersFragment2()
        offers.arguments = Bundle().apply {
            putParcelable("ARG_OFFER_TYPE", OfferType.Station(Place(stop.name, stop.stopId, PlaceType.STATION)))
            putSerializable("ARG_TICKET_TRIP_TYPE", option.tripType)
        }
        replaceInParentFragment(offers, TicketOffersFragment2.KEY_PREFIX)
    }

    /** The stop names to choose from; the answer comes back under REQUEST_KEY_CHANGE_DEPARTURE_STATION. */
    override fun onChangeStopClicked(stops: List<QuickAccessStopDto>) {
        val options = stops.map { ListDialog.ListDialogOption(null, text = it.name) }
        FragmentUtils.showDialog(
            this,
            ListDialogFactory.newListDialog(null, options, "REQUEST_KEY_CHANGE_DEPARTURE_STATION", null, null),
            ListDialog.CLASS_NAME
        )
    }

    /** A parking option: the park and rail offer of that facility (the arguments its factory reads). */
    override fun onParkingOptionClicked(facility: QuickAccessParkingFacilityDto, option: QuickAccessParkingFacilityOptionDto) {
        val offer = ParkAndRailOfferFragment()
        offer.arguments = Bundle().apply {
            putString("ARG_POI_NAME", facility.name)
            putSerializable("ARG_PARKING_TYPE", facility.parkingType)
            putString("ARG_PARKING_FACILITY_ID", facility.parkingFacilityId)
        }
        replaceInParentFragment(offer, ParkAndRailOfferFragment.CANONICAL_NAME)
    }

    /** The facility names to choose from; the answer comes back under REQUEST_KEY_CHANGE_PARK_AND_RAIL. */
    override fun onChangeParkingClicked(facilities: List<QuickAccessParkingFacilityDto>) {
        val options = facilities.map { ListDialog.ListDialogOption(null, text = it.name) }
        FragmentUtils.showDialog(
            this,
            ListDialogFactory.newListDialog(null, options, "REQUEST_KEY_CHANGE_PARK_AND_RAIL", null, null),
            ListDialog.CLASS_NAME
        )
    }

    /** A day pass: the product offers of that product (TicketingFragmentFactory's product screen). */
    override fun onDayPassClicked(product: ProductModel) {
        val offers = TicketingFragmentFactory.createProductFragment(
            product.title, product.id.toString(), product.iconResId, product.defaultTravelerType, null, null
        )
        replaceInParentFragment(offers, TicketOffersFragment2.KEY_PREFIX)
    }

    override fun onLocationPermissionClicked() {
        locationPermissionLauncher.launch(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onCloseByRetry() {
        viewModel.refresh(false)
    }

    fun clearCallback() {
        // refreshJob is null when no refresh was started. The safe call then does nothing.
        viewModel.refreshJob?.cancel(null)
    }

    fun stopRefreshing() {
        (binding as FragmentQuickAccessBinding?)?.content?.isRefreshing = false
    }
}
