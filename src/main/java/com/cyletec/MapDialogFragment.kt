/*
 * Shows a full-width bottom sheet with a map whose style a MapViewModel loads and a MapPresenter
 * draws. onCreate sets up the location-permission flow and starts the view model loading, before
 * any view exists. onViewCreated binds the views and attaches the presenter to the map. It then
 * collects the view model's combined state, the presenter's style and the location availability
 * flow to drive the spinner, error view, layer toggle, location status and map controls. The
 * presenter's state is saved in onSaveInstanceState and passed back to attach when the view is
 * recreated.
 */
package com.cyletec
import com.cyletec.FeatureSettings
import com.cyletec.FeatureSettings as LocationProvider
import com.cyletec.collectWhenStarted as collectWith

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.NavigationBarPadding
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundImageView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import kotlinx.coroutines.flow.map
import org.maplibre.android.maps.MapView

class MapDialogFragment : BaseBottomSheetDialogFragment<DialogMapBinding>() {

    /**
     * Lazy because requireContext throws until the fragment is attached, so this must not be read
     * from a constructor-time initializer.
     */
    private val featureSettings: FeatureSettings by lazy { FeatureSettings.getInstance(requireContext()) }

    private val tracker: Tracker by lazy { Tracker.getInstance(requireContext()) }

    private val presenter: MapPresenter by lazy { MapPresenter(requireContext()) }

    /**
     * Scoped to this fragment by viewModels, so it outlives configuration changes; the factory
     * runs only when no instance exists yet.
     */
    private val imagePresenter: MapViewModel by viewModels { MapViewModel.Factory(requireContext()) }

    /** The answer refreshes the location state, as on the map tab. */
    private val locationPermissionRequester =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // Whether or not the permission is granted, only the shared availability state is
            // refreshed; the highStateFlow collector below then passes the new status to the
            // presenter.
            featureSettings.refreshState(requireContext())
        }

    private val locationProvider: LocationProvider by lazy { LocationProvider.getInstance(requireContext()) }

    /**
     * Null when no arguments were given or the stored value is not a TrackingScreen; onResume then
     * tracks nothing.
     */
    private val trackingScreen: TrackingScreen? by lazy {
        // The one-argument getParcelable is deprecated from API 33 on, hence the suppression.
        @Suppress("DEPRECATION")
        arguments?.getParcelable<android.os.Parcelable>("ARG_TRACKING_SCREEN") as? TrackingScreen
    }

    /**
     * Null when the fragment was created without arguments or without ARG_TITLE.
     */
    override fun getTitle(): String? = arguments?.getString("ARG_TITLE")
    override fun getMarginRes(): Int? = null
    override fun isFullWidth(): Boolean = true
    override fun getContentLayoutId(): Int = R.layout.dialog_map

    override fun createBinding(view: View): DialogMapBinding {
        // id is reassigned before each lookup, so when a view is missing it still holds that
        // view's id for the exception message.
        var id = R.id.compassButton
        val compassButton = ViewBindings.findChildViewById<RoundImageView>(view, id)
        if (compassButton != null) {
            id = R.id.copyright
            val copyright = ViewBindings.findChildViewById<RoundImageView>(view, id)
            if (copyright != null) {
                id = R.id.errorView
                val errorView = ViewBindings.findChildViewById<ErrorView>(view, id)
                if (errorView != null) {
                    id = R.id.floorLevelButtons
                    val floorLevelButtons = ViewBindings.findChildViewById<RoundLinearLayout>(view, id)
                    if (floorLevelButtons != null) {
                        id = R.id.loadingView
                        val loadingView = ViewBindings.findChildViewById<SbbLoadingView>(view, id)
                        if (loadingView != null) {
                            id = R.id.map
                            val map = ViewBindings.findChildViewById<MapView>(view, id)
                            if (map != null) {
                                id = R.id.mapControls
                                val mapControls = ViewBindings.findChildViewById<Group>(view, id)
                                if (mapControls != null) {
                                    id = R.id.moveToLocation
                                    val moveToLocation = ViewBindings.findChildViewById<RoundImageView>(view, id)
                                    if (moveToLocation != null) {
                                        id = R.id.navigationBarPadding
                                        val navigationBarPadding = ViewBindings.findChildViewById<NavigationBarPadding>(view, id)
                                        if (navigationBarPadding != null) {
                                            id = R.id.toggleMapLayer
                                            val toggleMapLayer = ViewBindings.findChildViewById<RoundImageView>(view, id)
                                            if (toggleMapLayer != null) {
                                                // Reached only when all ten child views were found;
                                                // the root must be a ConstraintLayout or the cast
                                                // throws.
                                                return DialogMapBinding(
                                                    view as ConstraintLayout, compassButton, copyright, errorView,
                                                    floorLevelButtons, loadingView, map, mapControls, moveToLocation,
                                                    navigationBarPadding, toggleMapLayer
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if R.id.map is absent, id is R.id.map here and the message names that
        // resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener("PERMISSION_BUTTON_CLICKED_RESULT") { _, _ ->
            locationPermissionRequester.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        // Loading starts here, once per fragment instance; the results are read only from
        // onViewCreated, through combinedState.
        imagePresenter.open(requireContext())
        imagePresenter.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the sheet tracks the screen again.
        trackingScreen?.let { tracker.trackScreenTransition(it, null) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This state comes back as savedInstanceState in onViewCreated and is handed to attach.
        presenter.save(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bars' top inset, for example 24 px of status bar gives
            // 24 px of top padding, so the sheet's content clears the bar.
            binding!!.root.updatePadding(top = systemBars.top)
            insets
        }

        // Gets savedInstanceState so the state written by presenter.save is restored; the style is
        // handed over later by presenter.setStyle from the collected state.
        presenter.attach(
            mapView = binding!!.map,
            compassButton = binding!!.compassButton,
            viewLifecycleOwner = viewLifecycleOwner,
            savedInstanceState = savedInstanceState,
            setupMapStyle = false
        )

        // Loading shows the spinner, an error the error view with a retry, a loaded style goes on
        // the map.
        viewLifecycleOwner.collectWith(imagePresenter.combinedState, null) { state: DepartureTableState ->
            binding!!.loadingView.isVisible = state.isLoading
            // On an error the retry action calls refresh again; any other state hides the error
            // view.
            if (state is ErrorResult) {
                binding!!.errorView.showError(state.exception.toUiError()) { imagePresenter.refresh() }
                binding!!.errorView.isVisible = true
            } else {
                binding!!.errorView.isVisible = false
            }
            (state.dataOrNull() as? MapStyleResult)?.let { presenter.setStyle(it) }
        }

        // The layer toggle shows as selected whenever the presenter holds a style, and as not
        // selected when it holds null.
        viewLifecycleOwner.collectWith(presenter.mapStyle, null) { style: MapStyleResult? ->
            binding!!.toggleMapLayer.isSelected = style != null
        }

        // The map controls do the jobs of the dialog's click kinds (MapControlClickListener): the
        // user's position, the aerial toggle and the sources' attribution.
        viewLifecycleOwner.collectWith(featureSettings.highStateFlow, null) { status: AvailabilityState ->
            presenter.setLocationStatus(status)
        }
        // Without the location permission the button first says why it is needed; the reason's
        // button asks for it (the result listener above).
        binding!!.moveToLocation.setOnClickListener {
            // Reads the flow's value at click time, so the check follows permission changes made
            // while the sheet is open.
            if (featureSettings.highStateFlow.value == AvailabilityState.PERMISSION_DENIED) {
                FragmentUtils.showDialog(this, CommonUtils3.newLocationPermissionFragment(), PermissionReasonFragment.CANONICAL_NAME)
            } else {
                presenter.moveToUserLocation()
            }
        }
        // Only the view model toggles the aerial layer; the new style reaches the map through the
        // combinedState collector above.
        binding!!.toggleMapLayer.setOnClickListener { imagePresenter.toggleAerial() }
        binding!!.copyright.setOnClickListener { presenter.showAttributions() }

        val combinedState = imagePresenter.combinedState
        // The controls are visible only while the state is a CachedOutcome; the block ignores the
        // refreshTrigger value it receives.
        viewLifecycleOwner.collectCombined(
            combinedState.map { it is CachedOutcome },
            imagePresenter.refreshTrigger
        ) { isSuccess: Boolean, _: Int ->
            binding!!.mapControls.isVisible = isSuccess
        }
    }

    companion object {
        /**
         * TAG holds the same string as CLASS_NAME, the class's canonical name.
         */
        @JvmField
        val CLASS_NAME: String = MapDialogFragment::class.java.canonicalName!!

        /** The tag its openers show it under (FragmentCallbacks.showLegDetails). */
        @JvmField
        val TAG: String = CLASS_NAME
    }
}
