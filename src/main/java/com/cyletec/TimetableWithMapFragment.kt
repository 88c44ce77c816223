/*
 * Runs the timetable tab, which shows either the dynamic modules pager or a MapLibre map with POI
 * circles, filter buttons and location controls, depending on the view model's showMap flag. The
 * fragment binds its views by hand and wires click listeners and fragment result listeners. It
 * then feeds view model and location provider flows into the views and into
 * TimetableMapController, while the controller's target location flows back into the view model.
 * Map state is stored in savedViewState during onDestroyView and reused in onViewCreated when no
 * saved instance state arrives. The location status drives both the departure slot of the dep/dest
 * view and the map controller.
 */
package com.cyletec
import com.cyletec.AvailabilityState as LocationStatus
import com.cyletec.FeatureSettings as LocationProvider
import com.cyletec.DurationRefreshListener as DepDestListener

import com.cyletec.collectLatestWhenStarted as collectLatestWithLifecycle
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Space
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.BundleCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.maps.AttributionDialogManager
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.CircleLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.utils.PoiCategoryFilter
import ch.sbb.mobile.android.vnext.common.views.DarkenerView
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import ch.sbb.mobile.android.vnext.common.views.SbbAdsView
import ch.sbb.mobile.android.vnext.common.views.SbbSwipeRefreshLayout
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.maplibre.android.maps.MapView
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Fragment to show the timetable with the embedded map.
 */
open class TimetableWithMapFragment : BaseFragment<TimetableWithMapBinding>(R.layout.fragment_timetable_with_map),
        BackPressHandler, DepDestListener {

    /**
     * Set when updateDepartureLocation starts the first location request for the current view, and
     * reset in onViewCreated. Once it is set, later UNKNOWN or NOT_FOUND statuses clear the
     * departure instead of requesting again.
     */
    private var loadingStarted = false
    /**
     * Whether the filter panel is open. Only setFilterActive writes it: expandFilterButton toggles
     * it and endFilterSelection closes it.
     */
    private var isFilterActive = false
    /**
     * Assigned in onViewCreated when a parent fragment manager is found, and removed from that
     * manager in onDestroyView.
     */
    private lateinit var clearDepDestInputListener: FragmentManager.OnBackStackChangedListener
    /**
     * Map state captured in onDestroyView. onViewCreated falls back to it when the framework
     * passes no saved state, as happens when the view is rebuilt after a back-stack return.
     */
    private var savedViewState: Bundle? = null
    /**
     * True from a swipe refresh until setUserVisible(false). While true, setUserVisible(true)
     * shows the swipe spinner instead of the silent loading bar.
     */
    private var isRefreshing = false
    private var hasPendingUpdate = false

    /**
     * Fixed at construction. The one subclass that would be secondary (HiddenViewsFragment, another
     * version) is not part of this program, so every instance is the primary one.
     */
    val isPrimary: Boolean = true

    // The answer re-reads the location state, which the status collectors show.
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { locationProvider.refresh(requireContext()) }

    /**
     * Both lazy delegates call requireContext on first access, so that access must happen while
     * the fragment is attached.
     */
    private val locationProvider: LocationProvider by lazy { LocationProvider.getInstance(requireContext()) }
    private val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }
    private val viewModel by viewModels<TimetableViewModel> { TimetableViewModelFactory(this) }
    /**
     * One controller per fragment instance, so it outlives each view. This is why onDestroyView
     * can still ask it for map state.
     */
    private val mapController: TimetableMapController by lazy { TimetableMapController(requireContext()) }

    /**
     * Index of the visible pager page, or -1 for none. It is restored in onCreate, kept current by
     * the page change callback and written out in onSaveInstanceState.
     */
    private var selectedModuleItem = -1

    /**
     * Binds the layout views; a missing required view ends in a [NullPointerException].
     */
    override fun createBinding(view: View): TimetableWithMapBinding {
        // The id variable always holds the view being looked up. When a lookup returns null,
        // return@run leaves the block and the exception below names that id.
        var id = R.id.addDynamicModulesButton
        run {
            val addDynamicModulesButton = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.adsView
            val adsView = ViewBindings.findChildViewById<SbbAdsView>(view, id) ?: return@run
            id = R.id.bottomSheet
            val bottomSheet = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return@run
            id = R.id.compassButton
            val compassButton = ViewBindings.findChildViewById<RoundImageView>(view, id) ?: return@run
            id = R.id.copyright
            val copyright = ViewBindings.findChildViewById<RoundImageView>(view, id) ?: return@run
            id = R.id.darken
            // This result is dropped, as are those for headerBarrier and stickyHeaderSpace. These
            // views must exist but are not passed to the binding.
            ViewBindings.findChildViewById<DarkenerView>(view, id) ?: return@run
            id = R.id.dynamicModules
            val dynamicModules = ViewBindings.findChildViewById<ViewPager2>(view, id) ?: return@run
            id = R.id.dynamicModulesBottomDividerHider
            val dynamicModulesBottomDividerHider = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = R.id.dynamicModulesContainer
            val dynamicModulesContainer =
                ViewBindings.findChildViewById<RoundConstraintLayout>(view, id) ?: return@run
            id = R.id.dynamicModulesPageIndicator
            val dynamicModulesPageIndicator = ViewBindings.findChildViewById<TabLayout>(view, id) ?: return@run
            id = R.id.dynamicModulesSilentLoadingView
            val dynamicModulesSilentLoadingView =
                ViewBindings.findChildViewById<GradientProgressBar>(view, id) ?: return@run
            id = R.id.editDynamicModulesButton
            val editDynamicModulesButton = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.expandFilterButton
            val expandFilterButton = ViewBindings.findChildViewById<RoundImageView>(view, id) ?: return@run
            id = R.id.filterButtonsContainer
            val filterButtonsContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.filterCheckContainer
            val filterCheckContainer = ViewBindings.findChildViewById<RoundFrameLayout>(view, id) ?: return@run
            id = R.id.filterContainer
            val filterContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.filterScrollView
            val filterScrollView = ViewBindings.findChildViewById<HorizontalScrollView>(view, id) ?: return@run
            id = R.id.headerBarrier
            ViewBindings.findChildViewById<Barrier>(view, id) ?: return@run
            id = R.id.map
            val map = ViewBindings.findChildViewById<MapView>(view, id) ?: return@run
            id = R.id.mapComponents
            val mapComponents = ViewBindings.findChildViewById<Group>(view, id) ?: return@run
            id = R.id.moveToLocation
            val moveToLocation = ViewBindings.findChildViewById<RoundImageView>(view, id) ?: return@run
            id = R.id.scrollableContent
            val scrollableContent = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.searchInputLayout
            val searchInputLayout = ViewBindings.findChildViewById<SbbTextInputLayout>(view, id) ?: return@run
            id = R.id.showMapButton
            val showMapButton = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@run
            id = R.id.stickyHeaderSpace
            ViewBindings.findChildViewById<Space>(view, id) ?: return@run
            id = R.id.timetableDepDestView
            val timetableDepDestView = ViewBindings.findChildViewById<DepDestView>(view, id) ?: return@run
            id = R.id.timetableSwipeRefreshLayout
            val timetableSwipeRefreshLayout =
                ViewBindings.findChildViewById<SbbSwipeRefreshLayout>(view, id) ?: return@run
            id = R.id.toggleMapLayer
            val toggleMapLayer = ViewBindings.findChildViewById<RoundImageView>(view, id) ?: return@run
            id = R.id.toolbarExtension
            val toolbarExtension = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The argument order must match the TimetableWithMapBinding constructor, and the root
            // view must be a ConstraintLayout for the cast to hold.
            return TimetableWithMapBinding(
                view as ConstraintLayout, addDynamicModulesButton,
                adsView, bottomSheet, compassButton, copyright, dynamicModules,
                dynamicModulesBottomDividerHider, dynamicModulesContainer, dynamicModulesPageIndicator,
                dynamicModulesSilentLoadingView, editDynamicModulesButton,
                expandFilterButton, filterButtonsContainer, filterCheckContainer, filterContainer, filterScrollView,
                map, mapComponents, moveToLocation, scrollableContent, searchInputLayout,
                showMapButton, timetableDepDestView, timetableSwipeRefreshLayout, toggleMapLayer,
                toolbarExtension
            )
        }
        // Reached only after a lookup failed, so id names the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Returning true consumes the back press by clearing the selected POI. Returning false leaves
     * the press to the caller.
     */
    override fun onBackPressed(): Boolean {
        if (viewModel.selectedPoi.value != null) {
            viewModel.selectPoi(null)
            return true
        }
        return false
    }

    override fun onTimerTick(timeUntilTimerRuns: Duration, timetableIsUp: Boolean) {
        // Refreshes the ad only when at least 10 seconds remain and the timetable is not up. For
        // example, 9 seconds gives no refresh and 10 seconds gives one.
        if (timeUntilTimerRuns >= 10.seconds && !timetableIsUp) {
            binding!!.adsView.refreshAdvertisement()
        }
    }

    override fun refreshVisibleState() {
        val scrollableContent = binding!!.scrollableContent
        val transition = AutoTransition()
        // Captures the current layout, so view changes made before the next frame are animated
        // inside scrollableContent.
        TransitionManager.beginDelayedTransition(scrollableContent, transition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The -1 default means a bundle without the key leaves no page selected.
            selectedModuleItem = savedInstanceState.getInt("STATE_SELECTED_MODULE_ITEM", -1)
        }
        // The Fragment extension registers on this fragment's parent manager and is bound to the
        // fragment's lifecycle. Bindings are read with ?. because a result can arrive while no
        // view exists. A missing key yields -1, which matches neither branch.
        setFragmentResultListener(ModuleListDialogFragment.KEY_REQUEST_DISABLE_MODS) { _, bundle ->
            val result = bundle.getInt(ModuleListDialogFragment.KEY_RESULT_DISABLE_MODS, -1)
            if (result == ModuleListDialogFragment.RESULT_CANCEL) {
                // List editing was aborted. So show the edit button again.
                binding?.editDynamicModulesButton?.visibility = View.VISIBLE
            } else if (result == ModuleListDialogFragment.RESULT_ADD) {
                // User wanted to add modules. So open the module selection.
                binding?.addDynamicModulesButton?.performClick()
            }
        }

        // The same request key is also heard one level up, through the parent fragment. That path
        // handles only RESULT_ADD.
        parentFragment?.setFragmentResultListener(ModuleListDialogFragment.KEY_REQUEST_DISABLE_MODS) { _, bundle ->
            val result = bundle.getInt(ModuleListDialogFragment.KEY_RESULT_DISABLE_MODS, -1)
            if (result == ModuleListDialogFragment.RESULT_ADD) {
                binding?.addDynamicModulesButton?.performClick()
            }
        }

        // permissionRequest is registered at construction, as activity result registration must
        // happen before the fragment is created. Here it is only launched.
        setFragmentResultListener("PERMISSION_BUTTON_CLICKED_RESULT") { _, _ ->
            permissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listeners added in onViewCreated, so their closures do not run against a
        // destroyed binding.
        parentFragment?.clearFragmentResultListener(LocationPickerFragment.TAG)
        parentFragment?.clearFragmentResultListener(SearchMapPlaceFragment.CANONICAL_NAME)
        FragmentUtils.getParentFragmentManager(this)?.removeOnBackStackChangedListener(clearDepDestInputListener)

        // A back-stack trip destroys the view without calling onSaveInstanceState, so the map
        // state is kept here for the next onViewCreated.
        val viewState = Bundle()
        mapController.onSaveInstanceState(viewState)
        savedViewState = viewState
    }

    override fun onResume() {
        super.onResume()

        // The parent must implement TrackingSelector, otherwise this cast throws.
        val trackingSelector = parentFragment!! as TrackingSelector
        val showMap: Boolean = viewModel.showMap.value
        // When the flag is still false, it is set and the "Planen" variant of the screen name is
        // reported. So only the first resume after the flag was cleared reports that variant, and
        // later resumes report the plain name for the map or the table.
        val from = trackingSelector.isFromTrackingTriggerNeeded

        if (showMap) {
            if (from) {
                tracker.trackScreenTransition(TrackingScreen("Fahrplan Karte"), null)
            } else {
                trackingSelector.isFromTrackingTriggerNeeded = true
                tracker.trackScreenTransition(
                    TrackingScreen("Planen (Fahrplan Karte vorausgew\u00e4hlt)"),
                    null
                )
            }
        } else {
            if (from) {
                tracker.trackScreenTransition(TrackingScreen("Fahrplan Abfahrtstabelle"), null)
            } else {
                trackingSelector.isFromTrackingTriggerNeeded = true
                tracker.trackScreenTransition(
                    TrackingScreen("Planen (Fahrplan Abfahrtstabelle vorausgew\u00e4hlt)"),
                    null
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("STATE_SELECTED_MODULE_ITEM", selectedModuleItem)
        // The module page and the map state share one bundle, so the controller's keys must not
        // clash with STATE_SELECTED_MODULE_ITEM.
        mapController.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, unclippedSavedInstanceState: Bundle?) {
        super.onViewCreated(view, unclippedSavedInstanceState)

        // Framework state takes precedence over savedViewState. The map logo is enabled only when
        // no POI is selected at the time of creation.
        mapController.attachView(
            map = binding!!.map,
            compassButton = binding!!.compassButton,
            lifecycleOwner = viewLifecycleOwner,
            savedInstanceState = unclippedSavedInstanceState ?: savedViewState,
            enableLogo = viewModel.selectedPoi.value?.poi == null
        )

        parentFragment?.setFragmentResultListener(LocationPickerFragment.TAG) { _, bundle ->
            val place = BundleCompat.getParcelable(bundle, "RESULT_SELECTED_PLACE", Place::class.java)
            // API 33 and later use the typed getSerializable. Older versions use the untyped call
            // with a cast.
            val type = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("RESULT_SELECTED_TYPE", DepDestView.InputSlot::class.java)
            } else {
                bundle.getSerializable("RESULT_SELECTED_TYPE") as DepDestView.InputSlot?
            }
            // A result without a slot type is ignored, while a null place is passed on to the slot
            // as null.
            if (type == null) {
                return@setFragmentResultListener
            }
            binding!!.timetableDepDestView.setPlace(place?.toDepDestModel(), type, false)
        }

        // A place chosen in the map search is centred on the map; a cancel carries no place.
        parentFragment?.setFragmentResultListener(SearchMapPlaceFragment.CANONICAL_NAME) { _, bundle ->
            BundleCompat.getParcelable(bundle, "RESULT_SELECTED_PLACE", Place::class.java)?.latLng?.let {
                mapController.showLocation(LatLng(it.latitude, it.longitude))
            }
        }

        FragmentUtils.getParentFragmentManager(this)?.let { fragmentManager ->
            clearDepDestInputListener = FragmentManager.OnBackStackChangedListener {
                // Clears the dep/dest focus once every pushed entry has been popped from the
                // parent manager.
                if (fragmentManager.backStackEntryCount == 0) {
                    binding?.timetableDepDestView?.clearFocus()
                }
            }
            fragmentManager.addOnBackStackChangedListener(clearDepDestInputListener)
        }

        // Reset for each new view.
        hasPendingUpdate = false
        with(binding!!) {
            // Both buttons open the module list, as on the timetable tab (IndexedClickListener).
            addDynamicModulesButton.setOnClickListener {
                FragmentUtils.addFragment(this@TimetableWithMapFragment, ModuleListDialogFragment(), ModuleListDialogFragment.TAG)
            }
            editDynamicModulesButton.setOnClickListener {
                FragmentUtils.addFragment(this@TimetableWithMapFragment, ModuleListDialogFragment(), ModuleListDialogFragment.TAG)
            }
            dynamicModules.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps selectedModuleItem on the visible page so onSaveInstanceState stores it.
                override fun onPageSelected(position: Int) {
                    selectedModuleItem = position
                }
            })
            viewModel.showFilterIfNeeded(requireContext())

            showMapButton.setOnClickListener { viewModel.toggleMap() }
            // The filter buttons start hidden for each new view.
            filterScrollView.visibility = View.GONE
            // The map, compass and map buttons in the mapComponents group show only while showMap
            // is true.
            viewLifecycleOwner.collectWhenStarted(viewModel.showMap, null) { showMap ->
                mapComponents.visibility = if (showMap) View.VISIBLE else View.GONE
            }
            timetableDepDestView.inputClickListener = placePickerCallback(timetableDepDestView)

            // Reset so the first UNKNOWN or NOT_FOUND status seen by this view starts a location
            // request.
            loadingStarted = false
            // Every location status goes through updateDepartureLocation.
            viewLifecycleOwner.collectLatestWithLifecycle(locationProvider.status, null) { status ->
                updateDepartureLocation(status)
            }

            timetableSwipeRefreshLayout.setOnRefreshListener {
                // Set before refreshModules so that setUserVisible(true) shows the swipe spinner
                // instead of the silent bar.
                isRefreshing = true
                viewModel.refreshModules()
            }

            val adapter = DynamicModulesAdapter(this@TimetableWithMapFragment)
            dynamicModules.adapter = adapter
            // The restored page is applied once the first list that contains it arrives.
            var pendingModuleItem = selectedModuleItem

            // The modules are the departure tables, shown while the map is not.
            viewLifecycleOwner.collectWhenStarted(viewModel.showMap.map { !it }, null) { visible ->
                dynamicModulesContainer.visibility = if (visible) View.VISIBLE else View.GONE
            }
            // Null means no list yet and is skipped. If the saved page was 2, a first list of one
            // module leaves it pending. A later list of three modules selects page 2 without
            // animation and sets pendingModuleItem to -1, so further lists do not jump back.
            viewLifecycleOwner.collectWhenStarted(viewModel.modules.filterNotNull(), null) { modules: List<DynamicModuleInstanceEntity> ->
                adapter.submitList(modules)
                if (pendingModuleItem in modules.indices) {
                    dynamicModules.setCurrentItem(pendingModuleItem, false)
                    pendingModuleItem = -1
                }
            }
            // The unchecked cast treats mapPoi as a nullable list flow, and filterNotNull skips
            // the empty state. Each list replaces the controller's POIs.
            @Suppress("UNCHECKED_CAST")
            viewLifecycleOwner.collectWhenStarted((viewModel.mapPoi as StateFlow<List<MapPoi>?>).filterNotNull(), null) { pois: List<MapPoi> ->
                mapController.setPois(pois)
            }

            // The sheet shows the selected POI's details.
            val sheetContent: @Composable () -> Unit = { TimetableBottomSheet(viewModel) }
            // The cast is needed because setComposeContent is typed on Function2.
            @Suppress("UNCHECKED_CAST")
            RealtimeComposables.setComposeContent(bottomSheet, sheetContent as Function2<Any?, Any?, Any?>)

            // Adds one button per PoiCategoryFilter entry, in entry order, into
            // filterButtonsContainer. The tag holds the filter it toggles.
            for (filter in PoiCategoryFilter.entries) {
                // A plain button per filter, in the filter's colour and icon.
                val button = MaterialButton(requireContext())
                val onFilterClicked: (PoiCategoryFilter) -> Unit = { selected -> viewModel.toggleFilter(selected) }
                button.tag = filter
                button.setText(filter.displayNameRes)
                button.setOnClickListener { onFilterClicked(filter) }
                // The tint is set once, from the filter's selectedBackgroundColorRes.
                button.backgroundTintList = androidx.core.content.ContextCompat.getColorStateList(requireContext(), filter.selectedBackgroundColorRes)
                button.setIconResource(filter.iconRes)
                filterButtonsContainer.addView(button)
            }

            // Each tap flips the panel through setFilterActive, which also sends a tracking click.
            expandFilterButton.setOnClickListener { setFilterActive(!isFilterActive) }
            // Without the location permission the button first says why it is needed; the reason's
            // button asks for it (the result listener above).
            moveToLocation.setOnClickListener {
                // Only the PERMISSION_DENIED status opens the reason dialog. Every other status
                // asks the controller to move to the user.
                if (locationProvider.status.value == LocationStatus.PERMISSION_DENIED) {
                    FragmentUtils.showDialog(this@TimetableWithMapFragment, CommonUtils3.newLocationPermissionFragment(), PermissionReasonFragment.CANONICAL_NAME)
                } else {
                    mapController.moveToUserLocation()
                }
            }
            toggleMapLayer.setOnClickListener { mapController.toggleMapLayer() }
            copyright.setOnClickListener { mapController.showAttributions() }
            // The map search is the place search screen; its result comes back through the parent.
            searchInputLayout.setOnClickListener {
                // The result comes back under SearchMapPlaceFragment.CANONICAL_NAME through the
                // listener registered on the parent above.
                addFragmentToParent(SearchMapPlaceFragment(), SearchMapPlaceFragment.CANONICAL_NAME)
            }

            // Each target location published by the controller is passed on to the view model.
            viewLifecycleOwner.collectWhenStarted(mapController.targetLocation, null) { target ->
                viewModel.setMapTarget(target)
            }
            // The map controller receives the same statuses that drive the departure slot.
            viewLifecycleOwner.collectWhenStarted(locationProvider.status, null) { status ->
                mapController.setLocationStatus(status)
            }
            // timetableState is combined only so that each of its emissions reapplies the rule.
            // Its value is ignored, and ads are hidden whenever the map is shown.
            viewLifecycleOwner.collectWhenStarted(
                combine(viewModel.timetableState, viewModel.showMap) { state, showMap -> state to showMap },
                null
            ) { (_, showMap) ->
                adsView.visibility = if (showMap) View.GONE else View.VISIBLE
            }
            // onEach hands every selection to the map, including null, before collectLatest sees
            // it. A newer selection therefore cannot cancel the camera move. Selecting a POI
            // closes the filter panel.
            viewLifecycleOwner.collectLatestWithLifecycle(
                viewModel.selectedPoi.onEach { selection -> mapController.setSelection(selection) },
                null
            ) { selection ->
                if (selection != null) {
                    endFilterSelection()
                }
            }
        }
    }

    override fun releaseResources() {
        // Calls requireContext, so it must run while the fragment is attached.
        locationProvider.refresh(requireContext())
    }

    override fun setUserVisible(visible: Boolean) {
        // With visible and a running swipe refresh, only the spinner is turned on. With visible
        // alone, the silent bar is shown. With not visible, both are turned off and isRefreshing
        // is cleared. The view must exist, as binding is read with !!.
        val binding = binding!!
        val silentLoadingView = binding.dynamicModulesSilentLoadingView
        val swipeRefreshLayout: SwipeRefreshLayout = binding.timetableSwipeRefreshLayout
        if (visible) {
            if (isRefreshing) {
                swipeRefreshLayout.isRefreshing = true
                return
            }
            silentLoadingView.visibility = View.VISIBLE
            return
        }
        swipeRefreshLayout.isRefreshing = false
        silentLoadingView.visibility = View.GONE
        isRefreshing = false
    }

    fun endFilterSelection() {
        // The check avoids sending a tracking click when the panel is already closed.
        if (isFilterActive) {
            setFilterActive(false)
        }
    }

    fun updateDepartureLocation(status: LocationStatus) {
        val binding = binding!!
        val depDestView = binding.timetableDepDestView
        // The first UNKNOWN or NOT_FOUND status for a view marks the departure as loading and
        // requests a location. Later ones clear the departure. FOUND and OLD set the departure to
        // the current location, and any other status clears it.
        when (status) {
            LocationStatus.UNKNOWN, LocationStatus.NOT_FOUND -> {
                if (!loadingStarted) {
                    loadingStarted = true
                    depDestView.setLocationState(DepDestView.LocationStatus.LOADING, DepDestView.InputSlot.DEPARTURE, true)
                    // Launched in the view's lifecycle scope, so the request is cancelled when the
                    // view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        locationProvider.requestLocation()
                    }
                    return
                }
                depDestView.setPlace(null, DepDestView.InputSlot.DEPARTURE, false)
            }
            LocationStatus.FOUND, LocationStatus.OLD -> {
                depDestView.setLocationState(DepDestView.LocationStatus.LOCATION, DepDestView.InputSlot.DEPARTURE, true)
            }
            else -> depDestView.setPlace(null, DepDestView.InputSlot.DEPARTURE, false)
        }
    }

    fun setFilterActive(active: Boolean) {
        isFilterActive = active
        val screen = TrackingScreen("Fahrplan Karte")
        val action = if (active) "activated" else "deactivated"
        val parameters = mapOf("component_name" to "secondary button", "component_action" to action)
        // A click is tracked on every call, whether it opens or closes the panel.
        tracker.trackClick(TrackingClick("Filter", screen, parameters))
        val transition: Transition = AutoTransition()
        // Must come before the changes below, so both the scroll row appearing and the button
        // moving are animated inside filterContainer.
        TransitionManager.beginDelayedTransition(binding!!.filterContainer, transition)
        // The filter buttons open and close with the panel.
        binding!!.filterScrollView.visibility = if (active) View.VISIBLE else View.GONE
        val expandFilterButton = binding!!.expandFilterButton
        val layoutParams = expandFilterButton.layoutParams as ConstraintLayout.LayoutParams
        // In ConstraintLayout, 0 is the parent id and -1 is unset. So an open panel pins the
        // button to the parent's start, and a closed panel pins it to the parent's end.
        layoutParams.startToStart = if (active) 0 else -1
        layoutParams.endToEnd = if (!active) 0 else -1
        // Assigning the params back requests a new layout with the changed constraints.
        expandFilterButton.layoutParams = layoutParams
    }

    /**
     * Builds the connection input with no via place and hands the connection fragment to
     * replaceInParentFragment under ConnectionOverviewFragment's tag.
     */
    private fun openConnections(departure: Place?, destination: Place?) {
        replaceInParentFragment(
            fragment = TypeSystemContext.newConnectionFragment(InputForConnection(departure, null, destination), null, null),
            tag = ConnectionOverviewFragment.CANONICAL_NAME,
        )
    }
}

/**
 * The map of the timetable tab, written from its caller (TimetableWithMapFragment). PoiMapController.java
 * is another version's controller, built over a live map, camera action, style result and host that stand
 * nowhere, so the tab drives the served MapLibre view through this class: the map view follows the view's
 * lifecycle, the style is the one MapStyleLoader stores (KEY_MAPLIBRE_STYLE_URL, _AERIAL for the aerial
 * layer) in PaymentPreferences, the POIs are a GeoJSON point source drawn as circles, and the camera's
 * resting centre is published as [targetLocation]. The map view, style and camera are MapPresenter's.
 */
class TimetableMapController(context: Context) : MapPresenter(context) {

    /**
     * Last list passed to setPois, kept so that onStyleLoaded can draw it once a style exists.
     */
    private var pois: List<MapPoi> = emptyList()
    /**
     * Must be set before attach, because onMapReady reads it.
     */
    private var enableLogo = false

    fun attachView(map: MapView, compassButton: View, lifecycleOwner: LifecycleOwner, savedInstanceState: Bundle?, enableLogo: Boolean) {
        this.enableLogo = enableLogo
        // Receives the fragment's saved bundle or its own savedViewState, which is where save
        // stored the map state.
        attach(map, compassButton, lifecycleOwner, savedInstanceState, true)
    }

    override fun onMapReady(map: MapLibreMap) {
        // Applies the logo choice made when the view was attached.
        map.uiSettings.isLogoEnabled = enableLogo
    }

    fun onSaveInstanceState(outState: Bundle) {
        save(outState)
    }

    override fun onStyleLoaded(style: Style) {
        // A newly loaded style has no POI source yet, so showPois adds the source and its layer.
        showPois(style)
    }

    fun setPois(pois: List<MapPoi>) {
        this.pois = pois
        // Before a style has loaded, the list is only stored and is drawn later by onStyleLoaded.
        map?.style?.let { showPois(it) }
    }

    private fun showPois(style: Style) {
        // GeoJSON points take longitude first. An empty list gives an empty collection, which
        // removes every circle.
        val features = FeatureCollection.fromFeatures(pois.map { poi ->
            Feature.fromGeometry(Point.fromLngLat(poi.position.longitude, poi.position.latitude)).apply {
                addStringProperty("name", poi.name)
            }
        })
        val source = style.getSourceAs<GeoJsonSource>(POI_SOURCE_ID)
        // The source and circle layer are added once per style, and later calls only replace the
        // GeoJSON data.
        if (source != null) {
            source.setGeoJson(features)
        } else {
            style.addSource(GeoJsonSource(POI_SOURCE_ID, features))
            style.addLayer(CircleLayer(POI_LAYER_ID, POI_SOURCE_ID))
        }
    }

    /** A selected POI is centred on the map. */
    fun setSelection(selection: PoiLookupResult?) {
        // A null selection or one without a POI leaves the camera where it is.
        val poi = selection?.poi ?: return
        // Has no effect while the map is not yet available.
        map?.animateCamera(CameraUpdateFactory.newLatLng(poi.position))
    }

    /**
     * Both ids must be unique within the style. The layer refers to the source by POI_SOURCE_ID.
     */
    private companion object {
        const val POI_SOURCE_ID = "timetable-pois-source"
        const val POI_LAYER_ID = "timetable-pois"
    }
}
