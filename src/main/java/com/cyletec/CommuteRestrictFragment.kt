/*
 * Shows the connections for one direction of a commuting route being set up or edited, and lets
 * the user go on to the next step or finish. The view model is built lazily from the fragment
 * arguments through buildPresenter, and the Java handlers reach it through routeViewModel.
 * onViewCreated fills the header from the route the view model builds, wires the continue button
 * to ClickDispatcher kind 20, and collects the view model's flows into CommuteRestrictUpdate and
 * ViewStateHandler against the view lifecycle. Results from the error dialog and the time-range
 * picker arrive through listeners registered in onCreate, which reload through the view model, and
 * onLoadSuccess leaves the edit steps.
 */
package com.cyletec

import com.cyletec.ClickListenerFactory as ClickDispatcher
import com.cyletec.Errors as AppError
import ch.sbb.mobile.android.vnext.R.dimen as DimenRes

import androidx.viewbinding.ViewBinding

import androidx.core.os.BundleCompat
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.SbbLoadingView
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.StatusBoxView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.google.android.material.button.MaterialButton
import java.time.LocalTime

import androidx.viewbinding.ViewBindings
/**
 * Inflates fragment_commute_restrict through BaseBindingFragment, which hands the inflated root to
 * createBinding and exposes the result as binding.
 */
class CommuteRestrictFragment :
    BaseBindingFragment<FragmentCommuteRestrictBinding>(LayoutIds3.fragment_commute_restrict) {

    companion object {
        /**
         * A top-level class always has a canonical name, so the !! cannot fail here; the name
         * doubles as back-stack name and as prefix of both request keys.
         */
        val TAG: String = CommuteRestrictFragment::class.java.canonicalName!!

        /** The same name, as the Java handlers read it (the steps' back-stack name). */
        @JvmField
        val className: String = TAG
        /**
         * The TAG prefix keeps these keys apart from other screens' result keys; a result reaches
         * this fragment only when it is set under exactly the same string.
         */
        val errorDialogKey = TAG + "REQUEST_KEY_ERROR_DIALOG"
        val timeRangeKey = TAG + "REQUEST_KEY_TIME_RANGE"
    }

    /**
     * Scoped to the fragment, so the factory from buildPresenter runs only when no view model
     * exists yet; if the route or direction argument is missing, buildPresenter reports and
     * returns null and the !! then throws.
     */
    private val viewModel: CommutingRouteViewModel by viewModels { buildPresenter()!! }

    /**
     * The edited route was saved (ViewStateHandler on ViewState.Success, after ClickListenerFactory
     * kind 20's saveCommutingRoute): the edit steps close, back to the screen that opened them. Both
     * steps stand on the back stack under [TAG], and an inclusive pop takes the consecutive entries
     * of that name together.
     */
    fun onLoadSuccess() {
        parentFragmentManager.popBackStack(TAG, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** The view model, as the Java handlers read it (the continue click, the collectors). */
    val routeViewModel: CommutingRouteViewModel
        get() = viewModel
    /**
     * Lazy because requireContext only works once the fragment is attached; the first read is in
     * onResume.
     */
    private val tracker: Tracker by lazy { Tracker.DEFAULT_CONFIG.getInstance(requireContext()) as Tracker }
    /**
     * Set anew in every onViewCreated, so a recreated view gets a fresh adapter; reading it before
     * the first view exists throws.
     */
    lateinit var adapter: MultiTypeAdapter

    /**
     * Each required child is looked up in a fixed order, and missingId is set before every lookup,
     * so the error names the first absent view: if the error view is missing, missingId still
     * holds ResourceIds.errorView when the nesting falls through. Only when every lookup succeeds
     * is the binding built, with the root cast to ConstraintLayout.
     */
    override fun createBinding(view: View): ViewBinding? {
        var missingId = ResourceIds.commutingRouteDays
        val commutingRouteDays = ViewBindings.findChildViewById(view, missingId) as TextView?
        if (commutingRouteDays != null) {
            missingId = ResourceIds.commutingRouteSummary
            val commutingRouteSummary = ViewBindings.findChildViewById(view, missingId) as ConnectionTitleLineView?
            if (commutingRouteSummary != null) {
                missingId = ResourceIds.commutingRouteTimeWindow
                val commutingRouteTimeWindow = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (commutingRouteTimeWindow != null) {
                    missingId = ResourceIds.connectionRecyclerView
                    val connectionRecyclerView = ViewBindings.findChildViewById(view, missingId) as RecyclerView?
                    if (connectionRecyclerView != null) {
                        // The content lookup uses the platform id directly, but missingId is set
                        // first, so a missing content view is still named in the failure message.
                        missingId = android.R.id.content
                        val content = ViewBindings.findChildViewById(view, android.R.id.content) as ConstraintLayout?
                        if (content != null) {
                            missingId = ResourceIds.continueBottomSheet
                            val continueBottomSheet = ViewBindings.findChildViewById(view, missingId) as RoundLinearLayout?
                            if (continueBottomSheet != null) {
                                missingId = ResourceIds.continueButton
                                val continueButton = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
                                if (continueButton != null) {
                                    missingId = ResourceIds.errorView
                                    val errorView = ViewBindings.findChildViewById(view, missingId) as ErrorView?
                                    if (errorView != null) {
                                        missingId = ResourceIds.header
                                        val header = ViewBindings.findChildViewById(view, missingId) as RoundLinearLayout?
                                        if (header != null) {
                                            missingId = ResourceIds.screenLoadingView
                                            val screenLoadingView = ViewBindings.findChildViewById(view, missingId) as SbbLoadingView?
                                            if (screenLoadingView != null) {
                                                missingId = ResourceIds.statusBoxView
                                                val statusBoxView = ViewBindings.findChildViewById(view, missingId) as StatusBoxView?
                                                if (statusBoxView != null) {
                                                    missingId = ResourceIds.toolbar
                                                    val toolbar = ViewBindings.findChildViewById(view, missingId) as SbbToolbar?
                                                    if (toolbar != null) {
                                                        missingId = ResourceIds.underlapCommuteDetail
                                                        val underlapCommuteDetail = ViewBindings.findChildViewById(view, missingId) as Space?
                                                        if (underlapCommuteDetail != null) {
                                                            missingId = ResourceIds.underlapToolbarSpace
                                                            val underlapToolbarSpace = ViewBindings.findChildViewById(view, missingId) as Space?
                                                            if (underlapToolbarSpace != null) {
                                                                return FragmentCommuteRestrictBinding(
                                                                    view as ConstraintLayout,
                                                                    commutingRouteDays,
                                                                    commutingRouteSummary,
                                                                    commutingRouteTimeWindow,
                                                                    connectionRecyclerView,
                                                                    continueBottomSheet,
                                                                    continueButton,
                                                                    errorView,
                                                                    header,
                                                                    screenLoadingView,
                                                                    statusBoxView,
                                                                    toolbar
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
        
        // Reached only when one of the lookups above returned null; getResourceName turns the id
        // into its resource name for the message.
        ErrorReporter2.fail("Missing required view with ID: " +
            view.resources.getResourceName(missingId)
        )
        return null
    }

    /**
     * The route DTO and the direction are both required: the factory is built only when both
     * arguments are present, and any gap falls through to the failure below.
     */
    private fun buildPresenter(): CommutingRouteViewModelFactory? {
        val context = requireContext()
        val arg1 = BundleCompat.getParcelable(
            requireArguments(),
            "ARG_COMMUTING_ROUTE_DTO",
            CommutingRouteDto::class.java
        )
        
        val commutingRouteDto = arg1
        if (commutingRouteDto != null) {
            val arguments = requireArguments()
            // From API 33 the typed getSerializable is used, which yields null on a missing key or
            // a value of another type; older releases use the untyped call and a nullable cast.
            val commutingRouteDirection = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(
                    "ARG_COMMUTING_ROUTE_DIRECTION",
                    CommutingRouteDirection::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable("ARG_COMMUTING_ROUTE_DIRECTION") as CommutingRouteDirection?
            }
            if (commutingRouteDirection != null) {
                // getBoolean yields false when the key is absent, so a missing flag means a new
                // route rather than an edit.
                val arg: Boolean = requireArguments().getBoolean("ARG_COMMUTING_ROUTE_IS_EDIT")
                val companion = MyJourneysSyncService.instanceHolder
                val syncService = companion.getInstance(context) as MyJourneysSyncService
                val apiClient = ApiClient.instanceHolder.getInstance(context) as ApiClient
                val pushPreferences = PushPreferences.DEFAULT_DESCRIPTOR.getInstance(context) as PushPreferences
                val notificationChannelManager = NotificationChannelManager2(context)
                return CommutingRouteViewModelFactory(
                    commutingRouteDto,
                    commutingRouteDirection,
                    arg,
                    syncService,
                    apiClient,
                    pushPreferences,
                    notificationChannelManager,
                    this
                )
            }
        }
        
        // Reached when either the route DTO or the direction argument is missing.
        AppError.fail("Required value was null.")
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Both listeners are registered in onCreate, once per fragment instance rather than once
        // per view: one for the error-dialog key, one for the time-range key.
        // The error dialog's retry (result 1) loads again, as the other screens' error dialogs do.
        val b = { key: String, bundle: Bundle? ->
            if (bundle != null && TextUtils2.getBundleInt(key, bundle, "KEY_ERROR_DIALOG_RESULT") == 1) {
                viewModel.launchInitialLoad()
            }
        }
        CoroutineUtils2.registerResultListener(this, errorDialogKey, b)
        // A null bundle is dropped here, so onTimeRangeResult always gets a bundle.
        val b1 = { key: String, bundle: Bundle? -> if (bundle != null) onTimeRangeResult(key, bundle) }
        CoroutineUtils2.registerResultListener(this, timeRangeKey, b1)
    }

    /**
     * A result without both time keys is ignored without any message, but if the keys exist and
     * either value is null or not a LocalTime, AppError.fail is called and nothing is stored or
     * reloaded.
     */
    fun onTimeRangeResult(key: String, result: Bundle) {
        if (result.containsKey("RESULT_KEY_START_TIME") && result.containsKey("RESULT_KEY_END_TIME")) {
            // The local copy reads the delegated view model once for the whole method.
            val viewModel = viewModel
            val serializable = if (Build.VERSION.SDK_INT >= 33) {
                result.getSerializable("RESULT_KEY_START_TIME", LocalTime::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getSerializable("RESULT_KEY_START_TIME") as LocalTime?
            }
            
            if (serializable != null) {
                val localTime: LocalTime = serializable
                val localTimeEnd = if (Build.VERSION.SDK_INT >= 33) {
                    result.getSerializable("RESULT_KEY_END_TIME", LocalTime::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.getSerializable("RESULT_KEY_END_TIME") as LocalTime?
                }
                
                if (localTimeEnd != null) {
                    val localTime2: LocalTime = localTimeEnd
                    val stateHolder = viewModel.savedStateHandle
                    // Both times are stored as text in the same pattern rather than as LocalTime
                    // values.
                    val pattern = DatePattern.PATTERN_HOUR_MINUTE
                    val formattedStart = DateTimeUtils.format(localTime, pattern)
                    val formattedEnd = DateTimeUtils.format(localTime2, pattern)
                    
                    // Both times are stored under the keys the view model's time flows read, before
                    // the reload starts so that it uses the new window.
                    stateHolder["KEY_START_TIME"] = formattedStart
                    stateHolder["KEY_END_TIME"] = formattedEnd
                    viewModel.launchInitialLoad()
                } else {
                    AppError.fail("Required value was null.")
                }
            } else {
                AppError.fail("Required value was null.")
            }
        }
    }

    /**
     * Runs on every resume, so returning from the time-range picker or an error dialog records the
     * screen again.
     */
    override fun onResume() {
        super.onResume()
        
        val tracker = tracker
        // OUTWARDS is tracked as the outward screen; any other direction is tracked as the return
        // screen.
        val screen = if (viewModel.direction == CommutingRouteDirection.OUTWARDS) {
            TrackingScreen("Verbindungen Hinfahrt")
        } else {
            TrackingScreen("Verbindungen Rückfahrt")
        }
        
        tracker.trackScreenTransition(screen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The adapter must exist before the recycler view gets it below; the role value 8 is
        // passed through as it stands.
        adapter = MultiTypeAdapter(MultiRoleAdapter2(this, 8))
        
        // The header texts below all come from this one route built by the view model, so they
        // agree with each other.
        val builds = viewModel.buildRouteDto()
        val viewBinding: FragmentCommuteRestrictBinding = binding
        val continueButton = viewBinding.continueButton
        val recyclerView = viewBinding.connectionRecyclerView
        val daysView = viewBinding.commutingRouteDays
        val summaryView = viewBinding.commutingRouteSummary
        val toolbar = viewBinding.toolbar
        
        // As in onResume, OUTWARDS picks the outward title and every other direction the return
        // title.
        val stringRes = if (viewModel.direction == CommutingRouteDirection.OUTWARDS) {
            StringResourceIds2.commuting_connections_selection_outward_journey
        } else {
            StringResourceIds2.commuting_connections_selection_return_journey
        }
        
        val title = getString(stringRes)
        toolbar.title = title
        
        val context = requireContext()
        val departureLabel = builds.getDepartureDestinationLabel(context, viewModel.direction)
        summaryView.text = departureLabel
        
        val accessibilityLabel = builds.getAccessibilityLabel(context)
        summaryView.setContentDescription(accessibilityLabel)
        
        val daysLabel = builds.formatDaysOfWeek(context)
        daysView.setText(daysLabel)
        
        // The days text is formatted a second time with the same call, so the spoken description
        // matches the visible text.
        val daysDescription = builds.formatDaysOfWeek(context)
        daysView.setContentDescription(daysDescription)
        
        recyclerView.setAdapter(adapter)
        // The decoration takes the dp8 dimension resource as the space under the list.
        recyclerView.addItemDecoration(BottomSpaceDecoration(DimenRes.dp8))
        
        // When canShowCommute is true the button reads as finishing the registration, otherwise as
        // a continue step; the click handler is the same in both cases.
        val canShowCommute = viewModel.canShowCommute()
        val buttonTextRes = if (canShowCommute) {
            StringResourceIds2.registration_action_finish
        } else {
            StringResourceIds2.continue_button
        }
        continueButton.setText(buttonTextRes)
        
        continueButton.setOnClickListener(ClickDispatcher(this, 20))
        
        // The warning string is formatted with the fixed value 5 as its argument.
        val warningText = getString(StringResourceIds2.commute_max_trips_warning, 5)
        viewBinding.statusBoxView.setText(warningText)
        
        // All four flows are collected against viewLifecycleOwner rather than the fragment. The
        // CommuteRestrictUpdate instances differ only by their trailing index: 0, 1 and 2.
        LifecycleCollector.launchCollect(
            viewLifecycleOwner,
            viewModel.timeRangeFlow,
            null,
            CommuteRestrictUpdate(this, null, 0)
        )
        
        // Blocked trips go to ViewStateHandler rather than to a CommuteRestrictUpdate; per the
        // KDoc on onLoadSuccess, this handler is where a successful save leaves the screen.
        LifecycleCollector.launchCollect(
            viewLifecycleOwner,
            viewModel.blockedTripsFlow,
            null,
            ViewStateHandler(this, null)
        )
        
        LifecycleCollector.launchCollect(
            viewLifecycleOwner,
            viewModel.stateHolder,
            null,
            CommuteRestrictUpdate(this, null, 1)
        )
        
        // (The collector of viewModel.loadingState into CommuteRestrictUpdate kind 2 stood here: its flow, LoadingState(stateHolder, 1) over the restrict list's rows, stands in no version, nor do the rows.)
    }
}
