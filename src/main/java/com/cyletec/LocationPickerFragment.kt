/*
 * Screen for choosing the departure, via and destination places of a connection. Arguments give
 * the focused slot and whether current location may be offered. When a ConnectionInput is found
 * (inputHost), its places seed the view model on view creation and are handed back on leaving. The
 * view collects the view model's connection input, loading state and place list, plus the location
 * provider's state. Once the first layout has run, each new connection input goes through
 * onConnectionSelected. It publishes a result under a SearchTags host, and once departure and
 * destination are both set it opens the connection overview or returns to the host.
 */
package com.cyletec
import androidx.recyclerview.widget.ItemTouchHelper
import com.cyletec.BluetoothPermissions.hasFineLocationPermission as hasLocationPermission
import com.cyletec.BluetoothPermissions.isLocationEnabled2 as isLocationEnabled
import com.cyletec.ErrorReporter2.throwNullPointer as failMissingView
import com.cyletec.FeatureSettings as LocationProvider2
import com.cyletec.AccessibilityUtils.loadDrawable
import com.cyletec.LifecycleCollector.collectLatest as collectLatestOnLifecycle
import androidx.viewbinding.ViewBindings.findChildViewById

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.LatLng
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import java.util.Objects
import kotlin.math.roundToInt
import ch.sbb.mobile.android.vnext.R.layout as Layouts
import ch.sbb.mobile.android.vnext.R.drawable as Drawables
import ch.sbb.mobile.android.vnext.R.string as CommonStrings
import ch.sbb.mobile.android.vnext.R.color as Colors
import com.cyletec.AvailabilityState as JourneySelection
import com.cyletec.collectWhenStarted as collectOnLifecycle
import com.cyletec.toDepDestModel as toSearchText
import androidx.fragment.app.FragmentManager.OnBackStackChangedListener
import com.cyletec.ToolbarBackStackListener as BackStackChangedCallback

class LocationPickerFragment : BaseBindingFragment<FragmentPickDepDestBinding>(Layouts.fragment_pick_dep_dest), ToolbarHost {
    /**
     * Created on first use, since requireContext throws before the fragment is attached.
     */
    private val locationProvider by lazy { LocationProvider2.getInstance(requireContext()) }
    /**
     * The first ConnectionInput among the sibling fragments, else among their children (the
     * connection overview, the commute setup); null when this picker is not opened from
     * one.
     */
    private val inputHost: ConnectionInput? by lazy {
        parentFragmentManager.fragments.filterIsInstance<ConnectionInput>().firstOrNull()
            ?: parentFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ConnectionInput>().firstOrNull()
    }
    val viewModel by viewModels<PickDepDestViewModel>(factoryProducer = { PickDepDestViewModel.Factory(requireContext()) })
    /**
     * The fine-location request, started when the permission button's fragment result arrives in
     * onCreate.
     */
    private val locationPermission = registerPermissionLauncher(this, "android.permission.ACCESS_FINE_LOCATION")

    /**
     * Stored and returned for ToolbarHost; this class only holds it.
     */
    var listener: OnBackStackChangedListener? = null

    var hasHandledLocation = false

    /**
     * DISABLED switches viewModel.locationEnabled off in onCreate, which also keeps
     * suggestLocation off.
     */
    enum class LocationOption { NORMAL, DISABLED }

    companion object {
        /**
         * Also the fragment-result key under which the selected place is published.
         */
        @JvmField
        val TAG: String = LocationPickerFragment::class.java.canonicalName!!

        @JvmStatic
        fun newInstance(focusedInputField: DepDestView.InputSlot, locationOption: LocationOption): LocationPickerFragment =
            DepDestFragmentFactory.newInstance(focusedInputField, locationOption)

        /**
         * Runs for each new connection input after the layout is ready. It applies the focused
         * slot's place to the view and decides whether to move on.
         */
        @JvmStatic
        fun LocationPickerFragment.onConnectionSelected(connection: InputForConnection) {
            // Takes the connection's place for the focused slot; with no focused slot the place is
            // null.
            val selectedPlace = when (viewModel.focusedInput) {
                DepDestView.InputSlot.DEPARTURE -> connection.departure
                DepDestView.InputSlot.VIA1 -> connection.via1
                DepDestView.InputSlot.VIA2 -> connection.via2
                DepDestView.InputSlot.VIA3 -> connection.via3
                DepDestView.InputSlot.DESTINATION -> connection.destination
                else -> null
            }

            // Only under a SearchTags toolbar host is the choice published, keyed by TAG, with the
            // place (possibly null) and the slot.
            val isRoot = (ToolbarHost.findToolbarHost(this) is SearchTags)
            if (isRoot) {
                val bundle = Bundle()
                bundle.putParcelable("RESULT_SELECTED_PLACE", selectedPlace)
                bundle.putSerializable("RESULT_SELECTED_TYPE", viewModel.focusedInput)
                parentFragmentManager.setFragmentResult(TAG, bundle)
            }

            // No place and a non-via slot ends here; a via slot goes on even when emptied, so its
            // text is cleared below.
            if (selectedPlace == null && !(viewModel.focusedInput?.isVia ?: false)) {
                return
            }

            var canSearch = false
            // A search needs both ends; vias are optional.
            if (connection.departure != null && connection.destination != null) {
                canSearch = true
            }

            val selectedSlot = viewModel.focusedInput
            if (selectedSlot != null) {
                // adjustInputs is true only while an end is still missing, e.g. with a departure
                // chosen and no destination yet.
                binding.pickDepDestView.setPlace(entry = selectedPlace?.toSearchText(), slot = selectedSlot, adjustInputs = !canSearch)

                // Moves on only when the view holds no pending typed text.
                if (canSearch && !binding.pickDepDestView.hasPendingInput()) {
                    if (isRoot) {
                        (ToolbarHost.findToolbarHost(this) as? SearchTags)?.let {
                            // The search host is told to keep its view state before this picker is
                            // replaced.
                            it.keepViewState = true
                        }

                        val nextFragment = TypeSystemContext.newInstance(connection, null, null)
                        // The dep-dest view is shared with the overview when it carries a
                        // transition name.
                        replaceWithTransitions(
                            nextFragment,
                            ConnectionOverviewFragment.CANONICAL_NAME,
                            listOfNotNull(binding.pickDepDestView.takeIf { it.transitionName != null }),
                        )
                    } else {
                        // Outside SearchTags, a host screen gets the input back and this picker is
                        // popped; without a host nothing happens.
                        if (inputHost != null) {
                            onNavigateBack()
                            parentFragmentManager.popBackStack()
                        }
                    }
                }
            }
        }

        /**
         * Maps the provider's state onto every slot except the focused one. locationChangeAgain
         * tells whether the picker was opened from the connection search, and it decides how
         * NOT_FOUND is shown.
         */
        @JvmStatic
        fun LocationPickerFragment.updateLocationState(gf: JourneySelection, locationChangeAgain: Boolean) {
            for (depDestView in viewModel.inputSlots) {
                if (viewModel.focusedInput == depDestView) continue

                // UNKNOWN, or NOT_FOUND when not opened from the search, shows a loading status
                // and leaves the place as it is.
                if (gf == JourneySelection.UNKNOWN || (gf == JourneySelection.NOT_FOUND && !locationChangeAgain)) {
                    binding.pickDepDestView.setDepartureOrDestinationType(DepDestView.LocationStatus.LOADING, slot = depDestView, withAnimation = true)
                    continue
                } else if (gf == JourneySelection.FOUND || gf == JourneySelection.OLD) {
                    // FOUND shows the location status and OLD the old one. Either way the slot
                    // gets the "my location" place only when permission is granted and location is
                    // on, else null.
                    val stateToSet = if (gf == JourneySelection.OLD)
                        DepDestView.LocationStatus.OLD
                    else
                        DepDestView.LocationStatus.LOCATION
                    binding.pickDepDestView.setDepartureOrDestinationType(stateToSet, slot = depDestView, withAnimation = true)
                    val context: Context = requireContext()
                    viewModel.placeFlow(depDestView).value =
                        if (hasLocationPermission(context) && isLocationEnabled(context)) {
                            Place(Objects.requireNonNull(context.getString(CommonStrings.label_mylocation)), null,
                                PlaceType.COORDINATES, LatLng.CurrentLocationDefault, null)
                        } else {
                            null
                        }
                } else {
                    // Any other state (OFF, NOT_FOUND from the search, and the rest): a slot
                    // holding a real place, not the current-location one, is marked OLD and keeps
                    // it.
                    var showsOldLocation = false
                    if (viewModel.inputSlots.contains(depDestView)) {
                        if (viewModel.placeFlow(depDestView).value != null) {
                            val currentLoc = viewModel.placeFlow(depDestView).value as Place?
                            var noLocation = false
                            currentLoc?.let {
                                noLocation = it.latLng is LatLng.CurrentLocationDefault
                            }
                            if (!noLocation) {
                                binding.pickDepDestView.setDepartureOrDestinationType(DepDestView.LocationStatus.OLD, slot = depDestView, withAnimation = true)
                                showsOldLocation = true
                            }
                        }
                    }
                    if (!showsOldLocation) {
                        // OFF clears the slot's text, place and current-location use; NOT_FOUND
                        // only shows its status.
                        if (gf == JourneySelection.OFF) {
                            binding.pickDepDestView.setPlace(entry = null, slot = depDestView, adjustInputs = false)
                            viewModel.placeFlow(depDestView).value = null
                            viewModel.setUseCurrentLocation(depDestView, false)
                        } else if (gf == JourneySelection.NOT_FOUND) {
                            binding.pickDepDestView.setDepartureOrDestinationType(DepDestView.LocationStatus.NOT_FOUND, slot = depDestView, withAnimation = true)
                        }
                    }
                    // Every slot not kept as OLD ends with no place.
                    if (!showsOldLocation) viewModel.placeFlow(depDestView).value = null
                }
            }
        }
    }

    override fun getEnterTransition(): Any? {
        // Entering and leaving this screen play no animation.
        return TransitionLoader(requireContext()).inflate(android.R.transition.no_transition)
    }

    override fun getExitTransition(): Any? {
        return TransitionLoader(requireContext()).inflate(android.R.transition.no_transition)
    }

    override fun getToolbarListener(): OnBackStackChangedListener? {
        return listener
    }

    override fun setToolbarListener(v: BackStackChangedCallback?) {
        listener = v
    }

    /**
     * Checks each required child in turn, updating id first so that a failure names the first
     * missing one. With the toolbar absent, for example, the message names ViewIds.toolbar. Only
     * the root, the dep-dest view and the place layout go into the binding.
     */
    override fun createBinding(view: View): FragmentPickDepDestBinding {
        var id = android.R.id.content
        if (findChildViewById(view, android.R.id.content) as ConstraintLayout? != null) {
            id = ViewIds.pickDepDestView
            val depDestView = findChildViewById(view, id) as DepDestView?
            if (depDestView != null) {
                id = ViewIds.pickLocationLayout
                val pickPlaceLayout = findChildViewById(view, id) as PickPlaceLayout?
                if (pickPlaceLayout != null) {
                    id = ViewIds.toolbar
                    if (findChildViewById(view, id) as SbbToolbar? != null) {
                        id = ViewIds.underlapRecyclerSpace
                        if (findChildViewById(view, id) as Space? != null) {
                            id = ViewIds.underlapToolbarSpace
                            if (findChildViewById(view, id) as Space? != null) {
                                return FragmentPickDepDestBinding(view as ConstraintLayout, depDestView, pickPlaceLayout)
                            }
                        }
                    }
                }
            }
        }
        // This call can't return normally, since the method has no binding to return after it.
        failMissingView("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /** Leaving through the toolbar's back hands the input back too. */
    override fun navigateBack() {
        // The input is handed to the host before the base navigation runs.
        onNavigateBack()
        super.navigateBack()
    }

    /**
     * Copies the current connection input to the host; does nothing without a host or without an
     * input. Also called before popping in onConnectionSelected.
     */
    fun onNavigateBack() {
        val parentJourneySearch = inputHost
        if (parentJourneySearch != null) {
            viewModel.connectionInput.value?.let { parentJourneySearch.setInput(it) }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A click on the permission button, reported as this fragment result, starts the
        // fine-location request.
        this.setFragmentResultListener("PERMISSION_BUTTON_CLICKED_RESULT") { _, _ ->
            locationPermission.launch("android.permission.ACCESS_FINE_LOCATION")
        }

        val arguments = requireArguments()
        val calling = when {
            // From API 33 the typed getSerializable is used; older versions cast.
            Build.VERSION.SDK_INT >= 33 -> arguments.getSerializable("ARG_LOCATION_OPTION", LocationOption::class.java)
            else -> arguments.getSerializable("ARG_LOCATION_OPTION") as LocationOption?
        }
        // A missing option throws here; every option but DISABLED enables location.
        viewModel.locationEnabled = requireNotNull(calling) != LocationOption.DISABLED
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Paired with detachToolbar in onDestroyView.
        attachToolbar(this)

        val arguments = requireArguments()
        // The focused slot is required; a missing argument throws.
        val calling = requireNotNull(
            when {
                Build.VERSION.SDK_INT >= 33 -> arguments.getSerializable("ARG_FOCUSED_INPUT_FIELD",
                        DepDestView.InputSlot::class.java)
                else -> arguments.getSerializable("ARG_FOCUSED_INPUT_FIELD") as DepDestView.InputSlot?
            }
        )

        // The slot the picker was opened for takes the chosen place, with or without a host screen.
        viewModel.focusedInput = calling
        val parentJourneySearch = inputHost
        // Inside a host, its five places seed the view model's flows, and vias are enabled only
        // when the host reports itself available.
        if (parentJourneySearch != null) {
            val input = parentJourneySearch.input
            with(viewModel) {
                departure.value = input.departure
                via1.value = input.via1
                via2.value = input.via2
                via3.value = input.via3
                destination.value = input.destination
                // Current location is suggested only for a non-via slot and only when location is
                // enabled.
                suggestLocation = !calling.isVia && viewModel.locationEnabled
                focusedInput = calling
                binding.pickDepDestView.viasEnabled = parentJourneySearch.isAvailable
            }

            val place = input.departure
            if (place != null) {
                // A coordinates place at either end is shown as use-current-location rather than
                // as text. Other places and all vias are set as text without moving inputs.
                if (place.type == PlaceType.COORDINATES) {
                    viewModel.setUseCurrentLocation(DepDestView.InputSlot.DEPARTURE, true)
                } else {
                    binding.pickDepDestView.setPlace(entry = place.toSearchText(), slot = DepDestView.InputSlot.DEPARTURE, adjustInputs = false)
                }
            }
            input.via1?.let {
                binding.pickDepDestView.setPlace(entry = it.toSearchText(), slot = DepDestView.InputSlot.VIA1, adjustInputs = false)
            }
            input.via2?.let {
                binding.pickDepDestView.setPlace(entry = it.toSearchText(), slot = DepDestView.InputSlot.VIA2, adjustInputs = false)
            }
            input.via3?.let {
                binding.pickDepDestView.setPlace(entry = it.toSearchText(), slot = DepDestView.InputSlot.VIA3, adjustInputs = false)
            }
            val place2 = input.destination
            if (place2 != null) {
                if (place2.type == PlaceType.COORDINATES) {
                    viewModel.setUseCurrentLocation(DepDestView.InputSlot.DESTINATION, true)
                } else {
                    binding.pickDepDestView.setPlace(entry = place2.toSearchText(), slot = DepDestView.InputSlot.DESTINATION, adjustInputs = false)
                }
            }
        } else if (calling != DepDestView.InputSlot.DEPARTURE) {
            viewModel.setUseCurrentLocation(DepDestView.InputSlot.DEPARTURE, true)
        }

        // Set only by the runnable posted at the end, after the first layout. Connection inputs
        // collected before then, such as those caused by filling the slots above, are not treated
        // as a selection.
        var layoutReady = false
        // The place list of the tree (PlacesAdapter) with the picker's listener: a tapped row is
        // entered into the focused slot, a swiped row leaves its list, the current-location row
        // puts the current location into the focused slot.
        val itemListener = object : PlaceEventListener, LocationSelectionListener {
            override fun onPlaceEntered(placeEvent: PlaceListItem) {
                // Favorite rows are flagged as such to the view model.
                viewModel.enter(placeEvent.place, placeEvent is FavoriteItem)
            }

            override fun onPlaceExited(placeEvent: PlaceListItem) {
                viewModel.exit(placeEvent)
            }

            override fun onIndexSelected(index: Int) {
                viewModel.selectIndex(index)
            }

            // Without the location permission the row first says why it is needed; the reason's
            // button asks for it (the result listener in onCreate).
            override fun selectLocation() {
                if (locationProvider.locationState.value == JourneySelection.PERMISSION_DENIED) {
                    FragmentUtils.showDialog(this@LocationPickerFragment, CommonUtils3.newLocationPermissionFragment(), PermissionReasonFragment.CANONICAL_NAME)
                    return
                }
                // Puts current location in the focused slot; nothing happens when no slot is
                // focused.
                viewModel.focusedInput?.let { slot -> viewModel.setUseCurrentLocation(slot, true) }
            }
        }
        val placeAdapter = PlacesAdapter(itemListener)
        val swipeCallback = ItemTouchCallback(itemListener, placeAdapter)
        val swipeHelper = ItemTouchHelper(swipeCallback)
        val fragmentBinding = binding
        val depDestView = fragmentBinding.pickDepDestView
        val pickPlaceLayout = fragmentBinding.pickLocationLayout
        pickPlaceLayout.recyclerView.adapter = placeAdapter
        val divider = DividerDecoration(requireContext())
        val context: Context = requireContext()
        divider.drawable = loadDrawable(Drawables.divider_recyclerview_cloud_or_iron_horizontal, context)
        pickPlaceLayout.recyclerView.addItemDecoration(divider)
        val recyclerView: RecyclerView = pickPlaceLayout.recyclerView
        val lineColor: Int? = requireContext().getColor(Colors.cloud_or_iron)
        val lineHeight: Int? = dpToPx(1, requireContext()).roundToInt()
        recyclerView.addItemDecoration(LineDecoration(0, lineColor, lineHeight))
        swipeHelper.attachToRecyclerView(pickPlaceLayout.recyclerView)

        collectOnLifecycle(viewLifecycleOwner, viewModel.connectionInput, null) { connection ->
            if (layoutReady) {
                onConnectionSelected(connection)
            }
        }
        // The place layout renders each loading state.
        collectOnLifecycle(viewLifecycleOwner, viewModel.isLoading, null) { state ->
            fragmentBinding.pickLocationLayout.render(state as Boolean)
        }
        depDestView.afterTextChangedListener = DepDestListener2(this)
        depDestView.requestFocus(calling)

        val fragmentManager = parentFragmentManager
        // True when the second-from-top back stack entry is the connection search. With 3 entries
        // that is index 1; with fewer than 2 it is false.
        val cameFromConnectionSearch = if (fragmentManager.backStackEntryCount >= 2) {
            val entry = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 2)
            entry.name == SearchTags.CLASS_NAME
        } else {
            false
        }
        // Reset each time the view is created.
        hasHandledLocation = false
        // Each location state goes through updateLocationState together with the back-stack result
        // above.
        collectLatestOnLifecycle(viewLifecycleOwner, locationProvider.locationState, null) { state ->
            updateLocationState(state, cameFromConnectionSearch)
        }
        // Each place list is submitted to the adapter.
        collectOnLifecycle(viewLifecycleOwner, viewModel.items, null) { items ->
            placeAdapter.submitList(items)
        }
        // The focus moves to the other slot in DepDestView itself once a place is chosen.
        view.post { layoutReady = true }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the toolbar attached in onViewCreated.
        detachToolbar(this)
    }
}

// AndroidX transitions, as the shared-element transition of the screens (BaseBindingFragment) is one:
// a fragment may not mix them with the framework's.
private class TransitionLoader(context: Context) {
    private val inflater = androidx.transition.TransitionInflater.from(context)

    /**
     * A null result from inflateTransition throws through the !!.
     */
    fun inflate(resource: Int): androidx.transition.Transition = inflater.inflateTransition(resource)!!
}
