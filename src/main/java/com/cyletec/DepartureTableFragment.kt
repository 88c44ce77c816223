/*
 * Shows the departure table for one station id inside a parent tab, building its view binding by
 * hand and getting its DepartureTableViewModel lazily through ViewModelLazy. onCreate and
 * loadStation launch loadTable in the view model's scope, while onResume, onResumeFromParent and
 * refresh call refreshTable. Each of these checks location access again and passes the result to
 * the view model. onPause cancels the view model's loadJob. onViewCreated wires the two buttons
 * and collects three flows (table state, loading, location state), and showErrorMessage replaces
 * the table with the error view.
 */
package com.cyletec
import com.cyletec.ViewModelAccessor as ViewModelOwnerProducer
import com.cyletec.ClickListenerFactory as ClickDispatcher
import com.cyletec.registerPermissionLauncher as registerResultLauncher
import com.cyletec.LifecycleCollector.collect as lifecycle
import com.cyletec.MultiModeResultContract as LauncherContract

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

class DepartureTableFragment : VisibleAware<DepartureTableBinding>(R.layout.fragment_departure_table) {
    /**
     * Resolved only on the first read of viewModel; the store, factory and extras it needs come
     * from the producers set up in init.
     */
    private val viewModelLazy: ViewModelLazy<DepartureTableViewModel>

    init {
        // The store and extras producers both read the one owner lazy, so the view model's store
        // and its creation extras come from the same owner, resolved once. NONE skips locking, so
        // that lazy is meant to be read from a single thread.
        val factoryProducer = ViewModelInitializer(this, 0)
        val ownerProducer = SwitchSupplier3(this, 9)
        val owner = lazy(LazyThreadSafetyMode.NONE, SwitchSupplier3(ownerProducer, 10))
        val storeProducer = ViewModelOwnerProducer(owner, 4)
        val extrasProducer = ViewModelOwnerProducer(owner, 5)
        // Each lambda casts an untyped producer result; a producer returning another type fails
        // with ClassCastException when the view model is first read, not here.
        viewModelLazy = ViewModelLazy(DepartureTableViewModel::class, { storeProducer.invoke() as ViewModelStore }, { factoryProducer.invoke() as ViewModelProvider.Factory }, { extrasProducer.invoke() as CreationExtras })
    }

    /**
     * Declared as a field, so it is created while the fragment is constructed, before onCreate
     * runs.
     */
    @JvmField
    val locationPermissionLauncher =
        registerResultLauncher("android.permission.ACCESS_FINE_LOCATION", true, DispatchFunction4(this, 23))

    /**
     * The location-settings resolution (TrackingSuspendAction kind 18 launches it); whatever the
     * user chose, the table is reloaded against the settings as they now are, as after the
     * permission request.
     */
    @JvmField
    val activityLauncher = registerForActivityResult(LauncherContract(3)) { _: Any? -> refresh() }

    /**
     * Looks the views up in layout order and keeps the last tried id in id, so the thrown
     * exception names the first missing view. The header, headers row, departureTime, errorMessage
     * and errorTitle views only have to exist; they are not stored in the binding.
     */
    override fun createBinding(view: View): DepartureTableBinding {
        var id = R.id.changeLocationSettingsButton
        val changeLocationSettingsButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (changeLocationSettingsButton != null) {
            id = R.id.departureTableDepartures
            val departureTableDepartures = ViewBindings.findChildViewById<TableLayout>(view, id)
            if (departureTableDepartures != null) {
                id = R.id.departureTableHeader
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = R.id.departureTableStation
                    val departureTableStation = ViewBindings.findChildViewById<TextView>(view, id)
                    if (departureTableStation != null) {
                        id = R.id.departureTableTitle
                        val departureTableTitle = ViewBindings.findChildViewById<TextView>(view, id)
                        if (departureTableTitle != null) {
                            id = R.id.departureTablesHeaders
                            if (ViewBindings.findChildViewById<TableRow>(view, id) != null) {
                                id = R.id.departureTime
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = R.id.errorMessage
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = R.id.errorTitle
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = R.id.errorView
                                            val errorView = ViewBindings.findChildViewById<ErrorView>(view, id)
                                            if (errorView != null) {
                                                id = R.id.hideDepartureTablesButton
                                                val hideDepartureTablesButton =
                                                    ViewBindings.findChildViewById<MaterialButton>(view, id)
                                                if (hideDepartureTablesButton != null) {
                                                    id = R.id.loadingView
                                                    val loadingView =
                                                        ViewBindings.findChildViewById<SbbLoadingView>(view, id)
                                                    if (loadingView != null) {
                                                        id = R.id.locationInsufficientGroup
                                                        val locationInsufficientGroup =
                                                            ViewBindings.findChildViewById<LinearLayout>(view, id)
                                                        if (locationInsufficientGroup != null) {
                                                            id = R.id.silentLoadingView
                                                            val silentLoadingView =
                                                                ViewBindings.findChildViewById<GradientProgressBar>(view, id)
                                                            if (silentLoadingView != null) {
                                                                // The root itself must be a ConstraintLayout; the
                                                                // cast throws ClassCastException otherwise.
                                                                return DepartureTableBinding(
                                                                    view as ConstraintLayout,
                                                                    changeLocationSettingsButton,
                                                                    departureTableDepartures,
                                                                    departureTableStation,
                                                                    departureTableTitle,
                                                                    errorView,
                                                                    hideDepartureTablesButton,
                                                                    loadingView,
                                                                    locationInsufficientGroup,
                                                                    silentLoadingView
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
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, if only errorView is missing, id is
        // still R.id.errorView here.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Location access is read again on each call, so a reload after the permission or the settings
     * change uses the new state; refresh, and through it the activityLauncher callback, also end
     * up here.
     */
    override fun onResumeFromParent() {
        val departureTableViewModel = viewModel
        val hasLocationAccessForDepartureTableReload = BluetoothPermissions.hasLocationAccess(requireContext())
        val requireContext = requireContext()
        departureTableViewModel.refreshTable(hasLocationAccessForDepartureTableReload)
    }

    fun refresh() = onResumeFromParent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 if the argument is absent; requireArguments throws
        // IllegalStateException if the fragment has no arguments at all.
        val departureTableId = requireArguments().getLong("ARG_DEPARTURE_TABLE_ID")
        val departureTableViewModel = viewModel
        val hasLocationAccessForDepartureTableReload = BluetoothPermissions.hasLocationAccess(requireContext())
        val requireContext = requireContext()
        val shouldShowLocationSettingsHint = hasLocationAccessForDepartureTableReload
        // Runs in the view model's scope, so the load is tied to the view model's lifetime rather
        // than the view's; on a first start, onResume also calls refreshTable right after.
        departureTableViewModel.viewModelScope.launch {
            departureTableViewModel.loadTable(departureTableId, shouldShowLocationSettingsHint)
        }
    }

    override fun onPause() {
        // Cancelled before super.onPause; with loadJob null, nothing is cancelled. The table is
        // brought back by refreshTable in onResume.
        viewModel.loadJob?.cancel(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The same refresh as onResumeFromParent, run on every resume of this fragment itself.
        val departureTableViewModel = viewModel
        val hasLocationAccessForDepartureTableReload = BluetoothPermissions.hasLocationAccess(requireContext())
        val requireContext = requireContext()
        departureTableViewModel.refreshTable(hasLocationAccessForDepartureTableReload)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must already be set when the view is created; !! throws NullPointerException if
        // it is not.
        val departureTableBinding = binding!!
        departureTableBinding.changeLocationSettingsButton.setOnClickListener(ClickDispatcher(this, 29))
        // The table cannot be shown without the location: its page is switched off in the tab's
        // modules (the module list switches it on again). The tab's view model is the parent's
        // (TimetableFragment or TimetableWithMapFragment build it with this factory).
        departureTableBinding.hideDepartureTablesButton.setOnClickListener {
            val tab = requireParentFragment()
            // ViewModelProvider returns the view model already held in the tab's store, if any,
            // and uses the factory only when none exists; the id is read from the arguments at
            // click time.
            ViewModelProvider(tab, TimetableViewModelFactory(tab))[TimetableViewModel::class.java]
                .hideModuleItem(requireArguments().getLong("ARG_DEPARTURE_TABLE_ID"))
        }
        val lifecycleOwner = viewLifecycleOwner
        // All three collections are given viewLifecycleOwner, not the fragment itself, as their
        // owner.
        lifecycle(lifecycleOwner, viewModel.tableStateFlow, null, DepartureTableUpdater(this, null, 0));
        val lifecycleOwner1 = viewLifecycleOwner
        lifecycle(lifecycleOwner1, viewModel.loading, null, ResumableTask(this, null, 7));
        val lifecycleOwner2 = viewLifecycleOwner
        val context = requireContext()
        // The location availability; DepartureTableUpdater kind 1 refreshes on PERMISSION_DENIED / OFF.
        val flow = FeatureSettings.getInstance(context).locationState
        lifecycle(lifecycleOwner2, flow, null, DepartureTableUpdater(this, null, 1));
    }

    /**
     * The same as the load in onCreate, but for the given stationId instead of the id from the
     * arguments.
     */
    override fun loadStation(stationId: Long) {
        val departureTableViewModel = viewModel
        val hasLocationAccessForDepartureTableReload = BluetoothPermissions.hasLocationAccess(requireContext())
        val requireContext = requireContext()
        val shouldShowLocationSettingsHint = hasLocationAccessForDepartureTableReload
        departureTableViewModel.viewModelScope.launch {
            departureTableViewModel.loadTable(stationId, shouldShowLocationSettingsHint)
        }
    }

    /**
     * Every read goes through viewModelLazy: the first read creates or looks up the view model,
     * and later reads return the same instance.
     */
    val viewModel: DepartureTableViewModel
        get() = viewModelLazy.value

    fun showErrorMessage(error: AppError, superviseStationName: String?, selectedStationName: String?) {
        // Retry is always offered for errors shown here.
        error.hasRetry = true
        // With both names non-blank, the from-to title is set. With only superviseStationName
        // non-blank and selectedStationName null or empty, the single-station title is set.
        // Otherwise, for example with selectedStationName " " (blank but not empty) or a blank
        // superviseStationName, the error keeps its own title.
        if (StringHelpers.isNotBlank(superviseStationName) && StringHelpers.isNotBlank(selectedStationName)) {
            error.setTitle(getString(R.string.label_departure_table_none_from_to, superviseStationName, selectedStationName))
        } else if (StringHelpers.isNotBlank(superviseStationName) && (selectedStationName == null || selectedStationName.length == 0)) {
            error.setTitle(getString(R.string.label_departure_table_none_ohne_richtung, superviseStationName))
        }
        val departureTableBinding = binding!!
        val errorView = departureTableBinding.errorView
        // Stops the loading view, hides (8 is View.GONE) the location hint group and the
        // departures table, and shows (0 is View.VISIBLE) the error view.
        departureTableBinding.loadingView.setContentLoading(false)
        departureTableBinding.locationInsufficientGroup.setVisibility(8)
        departureTableBinding.departureTableDepartures.setVisibility(8)
        errorView.setVisibility(0)
        errorView.setUiError(error.toUiError(), false) { ViewModelInitializer(this, 2).invoke() }
    }
}
