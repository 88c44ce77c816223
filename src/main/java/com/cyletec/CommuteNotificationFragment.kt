/*
 * Shows the commuting route passed in the fragment arguments, lets the user switch commute
 * disruption notifications on or off, and saves the route with the finish button. Flows from
 * CommuteNotificationViewModel drive the screen: the switch's checked and enabled state, the
 * permission request or channel-disabled dialog, and the save progress. User actions go back to
 * the view model as calls. The two error dialogs answer through fragment results whose keys are
 * registered in onCreate. Each start refreshes the push state, and each pause syncs the
 * notification settings in the background.
 */
package com.cyletec
import com.cyletec.AppScope as ApplicationScope
import com.cyletec.AlertStyle as ErrorLevel

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.utils.DaysOfWeekFormat
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommuteNotificationFragment : BaseBindingFragment<CommuteNotificationBinding>(R.layout.fragment_commute_create_notification) {

    companion object {
        /**
         * Both result keys start with the class's canonical name, so they stay distinct from
         * result keys other screens register on the same fragment manager.
         */
        private val requestKeyPrefix: String = CommuteNotificationFragment::class.java.canonicalName
        /**
         * Key for the dialog shown when saving the route fails; its answer is handled in onCreate.
         */
        private val requestKeyErrorDialog = "${requestKeyPrefix}REQUEST_KEY_ERROR_DIALOG"
        /**
         * Key for the dialog shown when push is disabled (see showPushDisabledDialog); its answer
         * can open the channel settings.
         */
        private val requestKeyChannelDisabled = "${requestKeyPrefix}KEY_PUSH_CHANNEL_DISABLED"
    }

    /**
     * Set in onCreate from the arguments and read in onViewCreated and by the finish click, so
     * reading it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var commutingRouteDto: CommutingRouteDto
    /**
     * The tracker, as the finish click (ClickListenerFactoryLibrary kind 17) reads it. (The older
     * form also held activity-scoped shared, push and journey-result view models that this screen
     * never read; no version of them stands.)
     */
    @JvmField
    val trackingViewModelLazy: Lazy<Tracker> = lazy { Tracker.getInstance(requireContext()) }
    /**
     * Scoped to this fragment; the factory's requireContext() runs only when the view model is
     * first read, which happens after the fragment is attached.
     */
    val viewModel: CommuteNotificationViewModel by viewModels(factoryProducer = { CommuteNotificationViewModel.factory(requireContext()) })

    /**
     * Built as a field, so it exists before the fragment is created; the grant result goes to
     * onPushRequestResult, the same call the save-error dialog's positive button makes with false.
     */
    @JvmField
    val permissionRequester =
        registerPermissionLauncher("android.permission.POST_NOTIFICATIONS", false) { granted ->
            viewModel.onPushRequestResult(granted = granted)
        }

    /**
     * Kept as one instance so the same listener object is the one added to the switch. The
     * commute switch's listener is NotificationSwitchListener's default kind (it stores the flag and
     * asks for the permission, or offers the channel settings).
     */
    private val switchChangeListener = NotificationSwitchListener(this, 4)

    /**
     * Looks up every required view in a fixed order and moves id forward before each lookup, so
     * the exception names the first view that is missing. For example, if header is absent, id
     * holds R.id.header when the chain stops. The container, header, scroll view, both spaces and
     * the toolbar are only checked for presence; the binding keeps six views. The root must be a
     * ConstraintLayout, otherwise the cast throws ClassCastException.
     */
    override fun createBinding(view: View): CommuteNotificationBinding {
        // Id of the view that is looked up last, used for the error message
        var id = R.id.commuteContainer
        if (ViewBindings.findChildViewById<RoundFrameLayout>(view, id) != null) {
            id = R.id.commuteDisruptionsSwitch
            val commuteDisruptionsSwitch = ViewBindings.findChildViewById<SbbSwitch>(view, id)
            if (commuteDisruptionsSwitch != null) {
                id = R.id.commutingRouteDays
                val commutingRouteDays = ViewBindings.findChildViewById<TextView>(view, id)
                if (commutingRouteDays != null) {
                    id = R.id.commutingRouteSummary
                    val commutingRouteSummary = ViewBindings.findChildViewById<ConnectionTitleLineView>(view, id)
                    if (commutingRouteSummary != null) {
                        // The platform id is searched inside this fragment's view, so the layout
                        // must give one of its own children that id.
                        id = android.R.id.content
                        val content = ViewBindings.findChildViewById<FrameLayout>(view, android.R.id.content)
                        if (content != null) {
                            id = R.id.finishButton
                            val finishButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                            if (finishButton != null) {
                                id = R.id.header
                                if (ViewBindings.findChildViewById<RoundLinearLayout>(view, id) != null) {
                                    id = R.id.scrollView
                                    if (ViewBindings.findChildViewById<NestedScrollView>(view, id) != null) {
                                        id = R.id.space
                                        if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                            id = R.id.space2
                                            if (ViewBindings.findChildViewById<Space>(view, id) != null) {
                                                id = R.id.toolbar
                                                if (ViewBindings.findChildViewById<SbbToolbar>(view, id) != null) {
                                                    return CommuteNotificationBinding(
                                                        view as ConstraintLayout,
                                                        commuteDisruptionsSwitch,
                                                        commutingRouteDays,
                                                        commutingRouteSummary,
                                                        content,
                                                        finishButton,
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
        // Reached as soon as any lookup returns null; id still holds the id of the view that
        // failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, and requireNotNull throws
        // IllegalArgumentException when no route was stored under ARG_COMMUTING_ROUTE.
        commutingRouteDto = requireNotNull(getParcelableCompat(requireArguments(), "ARG_COMMUTING_ROUTE", CommutingRouteDto::class.java))
        // Registered in onCreate, so an answer from a dialog that outlived a recreation of this
        // fragment still finds a listener.
        setFragmentResultListener(requestKeyChannelDisabled) { _, data ->
            // The error dialog answers 0 when it was closed without a button; its positive button
            // (1) opens the system settings of the commute channel (of the app while its
            // notifications are off).
            when (data.getInt("KEY_ERROR_DIALOG_RESULT")) {
                // Any other result value is ignored.
                0 -> navigateBack()
                1 -> viewModel.channelManager.openChannelSettings(requireActivity(), NotificationChannelType.COMMUTE)
            }
        }
        // Answers from the dialog shown when saving the route fails.
        setFragmentResultListener(requestKeyErrorDialog) { _, data ->
            when (data.getInt("KEY_ERROR_DIALOG_RESULT")) {
                // Closing without a button leaves the screen without saving.
                0 -> navigateBack()
                // The positive button (1) on the error dialog is handled the same way as a denied
                // permission.
                1 -> viewModel.onPushRequestResult(granted = false)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Fetched on the calling thread; the sync itself runs on the application scope, so it is
        // not cancelled when this fragment goes away.
        val pushRegistrationManager = PushRegistrationManager.getInstance(requireContext())
        // A failed sync stays marked dirty in the push preferences and is retried by the next one.
        ApplicationScope.scope.launch(Dispatchers.IO) {
            runCatching { pushRegistrationManager.syncNotificationSettings(false) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from the system settings counts as another screen
        // view.
        trackingViewModelLazy.value.trackScreen(TrackingScreen("Pendlerstrecke einrichten Benachrichtigungen"), null)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a permission or channel change made in the system settings while
        // the screen was hidden is picked up.
        viewModel.refreshPushState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        with(binding) {
            // The summary line and its accessibility text both come from the route passed in the
            // arguments.
            commutingRouteSummary.run {
                text = commutingRouteDto.getDepartureDestinationLabel(context, null)
                contentDescription = commutingRouteDto.getAccessibilityLabel(context)
            }
            commutingRouteDays.run {
                text = DaysOfWeekFormat.formatDaysOfWeek(context, commutingRouteDto.daysOfWeek)
                contentDescription = commutingRouteDto.formatDaysOfWeek(context)
            }
            // The same listener instance is added to each new view; flow updates below set the
            // switch through setCheckedSilently.
            commuteDisruptionsSwitch.listeners.add(switchChangeListener)

            // The checked state follows organisationsEnabled.
            collectWhenStarted(viewLifecycleOwner, viewModel.organisationsEnabled, null) {
                commuteDisruptionsSwitch.setCheckedSilently(it)
            }
            collectWhenStarted(viewLifecycleOwner, viewModel.channelTogglesEnabled, null) {
                commuteDisruptionsSwitch.isEnabled = it
            }
            // Only the two push states cause an action; every other view state is ignored here.
            collectWhenStarted(viewLifecycleOwner, viewModel.viewState, null) {
                when (it) {
                    CommuteNotificationViewState.ShowPushNotificationRequest -> permissionRequester.launch("android.permission.POST_NOTIFICATIONS")
                    CommuteNotificationViewState.ShowPushDisabledDialog -> showPushDisabledDialog()
                    else -> Unit
                }
            }

            // The save of the route: a saved route closes the set-up steps, back to the screen
            // that opened them; a failed save shows its error (its answer is handled in onCreate).
            collectWhenStarted(viewLifecycleOwner, viewModel.saveState, null) { state ->
                finishButton.isEnabled = state !is ViewState.Loading
                // Success pops the back stack up to and including the entry named after
                // CommuteCreateFragment, which also removes this screen. Error shows the
                // save-error dialog keyed by requestKeyErrorDialog.
                when (state) {
                    is ViewState.Success -> parentFragmentManager.popBackStack(
                        CommuteCreateFragment.canonicalName, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE,
                    )
                    is ViewState.Error -> showDialogFragment(
                        ErrorDialogFragment.newErrorDialog(requestCode = requestKeyErrorDialog, error = state.exception.toUiError()),
                        ErrorDialogFragment.TAG,
                    )
                    else -> Unit
                }
            }

            // Tracks the click, then starts the save; the button stays disabled while saveState is
            // Loading, which stops a second save during a running one.
            finishButton.setOnClickListener {
                // Tracked as the finish click of ClickListenerFactoryLibrary kind 17.
                trackingViewModelLazy.value.trackClick(
                    TrackingClick("Abschliessen", TrackingScreen("Pendlerstrecke einrichten Benachrichtigungen"))
                )
                viewModel.onFinishButtonClicked(commutingRouteDto)
            }
        }
    }

    /**
     * Builds a hint-level error with its own title and an open-settings positive button; the
     * answer arrives at the requestKeyChannelDisabled listener in onCreate.
     */
    fun showPushDisabledDialog() {
        val error: UiError = AppError.of("VXA-7035", false, ErrorLevel.HINT).toUiError()
        val dialogTitle = getString(R.string.push_notifications_settings_title)
        showDialogFragment(
            ErrorDialogFragment.newErrorDialog(
                requestCode = requestKeyChannelDisabled,
                error = error,
                positive = R.string.label_open_android_settings,
                title = dialogTitle,
            ),
            ErrorDialogFragment.TAG,
        )
    }
}
