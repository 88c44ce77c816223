/*
 * Screen for push notification settings, holding four channel switches and a line that shows the
 * last push sync status. Switch states come from the view model's flows and are written into the
 * switches in onViewCreated, while user toggles go to the four NotificationSwitchListener
 * instances. A channel that turns out to be disabled, reported by disabledChannelEvents or by a
 * permission result, opens an error dialog that carries the channel in its extra bundle. The
 * dialog's answer comes back through the result listener registered in onCreate and reaches
 * onErrorDialogResult, which either rechecks the channels or opens system settings. onStart
 * reloads the channel state, and onPause starts a settings sync that outlives the screen.
 */
package com.cyletec
import com.cyletec.NotificationChannelManager2 as NotificationChannelManager
import com.cyletec.DateTimeUtils as DateFormatter2
import com.cyletec.Logger5 as Logger
import com.cyletec.ErrorReporter2 as Exceptions
import com.cyletec.ErrorDialogFactory as ErrorDialogs
import com.cyletec.Reflect as ReflectionFactory
import com.cyletec.ProviderLambda2 as NotificationSettingsInitializer
import com.cyletec.AppScope as ApplicationScopes
import com.cyletec.CoroutineBuilders as CoroutineLauncher

import com.cyletec.AlertStyle as ErrorSeverity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch
import ch.sbb.mobile.android.vnext.common.views.SbbToolbar
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundFrameLayout
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout
import java.time.temporal.ChronoUnit
import com.cyletec.PushTokenSyncResult as SyncState

import androidx.viewbinding.ViewBindings
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cyletec.LifecycleCollector as LifecycleFlows
import ch.sbb.mobile.android.vnext.R.dimen as DimensionR
class NotificationSettingsFragment : BaseBindingFragment<FragmentNotificationSettingsBinding>(R.layout.fragment_notification_settings) {

    /**
     * Read through value and cast to NotificationChannelManager in onErrorDialogResult. The two
     * lazies below are cast to PushPreferences and Boolean at their use sites.
     */
    val errorDialogViewModel = SynchronizedLazy(NotificationSettingsInitializer(this, 0))
    val syncStatusLazy = SynchronizedLazy(NotificationSettingsInitializer(this, 1))
    val isEmbedded = SynchronizedLazy(NotificationSettingsInitializer(this, 2))

    /**
     * Fragment-scoped view model whose factory comes from the same initializer class with index 3.
     * The instance is kept across configuration changes.
     */
    val viewModelLazy: Lazy<NotificationSettingsViewModel> =
        viewModels(factoryProducer = NotificationSettingsInitializer(this, 3) as () -> ViewModelProvider.Factory)

    /**
     * All three launchers request the same POST_NOTIFICATIONS permission. They differ only in the
     * channel passed to onPermissionResult: TRIPS_AND_TICKETS here, COMMUTE and MY_RIDE_COMMUNITY
     * below.
     */
    val pushPermissionLauncher =
        FragmentUtils.registerResultLauncher(
            this,
            "android.permission.POST_NOTIFICATIONS",
            false,
            { granted: Boolean -> onPermissionResult(granted, NotificationChannelType.TRIPS_AND_TICKETS) },
            8,
        )

    val pushPermissionLauncherRetry =
        FragmentUtils.registerResultLauncher(
            this,
            "android.permission.POST_NOTIFICATIONS",
            false,
            { granted: Boolean -> onPermissionResult(granted, NotificationChannelType.COMMUTE) },
            8,
        )

    val pushPermissionLauncherSettings =
        FragmentUtils.registerResultLauncher(
            this,
            "android.permission.POST_NOTIFICATIONS",
            false,
            { granted: Boolean -> onPermissionResult(granted, NotificationChannelType.MY_RIDE_COMMUNITY) },
            8,
        )

    /**
     * Created once per fragment instance and added to disruptionsSwitch in every onViewCreated, so
     * a recreated view gets the same listener object.
     */
    val disruptionsSwitchListener = NotificationSwitchListener(this, 2)

    val assistanceSwitchListener = NotificationSwitchListener(this, 0)

    val commuteSwitchListener = NotificationSwitchListener(this, 1)

    val myRideSwitchListener = NotificationSwitchListener(this, 3)

    override fun createBinding(view: View): FragmentNotificationSettingsBinding? {
        // Tracks the id of the view currently being looked up. When the run block exits early,
        // this id names the missing view in the error message.
        var id = R.id.assistanceSwitch
        // Looks up every view of the layout; stops at the first one that is missing
        run {
            // Every lookup must succeed, but containers, headers and spaces are only checked for
            // presence. Ten of the eighteen views looked up, plus the root, go into the binding.
            val assistanceSwitch = ViewBindings.findChildViewById(view, id) as SbbSwitch? ?: return@run
            id = R.id.commuteContainer
            ViewBindings.findChildViewById(view, id) as RoundFrameLayout? ?: return@run
            id = R.id.commuteDisruptionsSwitch
            val commuteDisruptionsSwitch = ViewBindings.findChildViewById(view, id) as SbbSwitch? ?: return@run
            id = R.id.commuteHeader
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = android.R.id.content
            val content = ViewBindings.findChildViewById(view, android.R.id.content) as NestedScrollView? ?: return@run
            id = R.id.disruptionsSwitch
            val disruptionsSwitch = ViewBindings.findChildViewById(view, id) as SbbSwitch? ?: return@run
            id = R.id.header
            val header = ViewBindings.findChildViewById(view, id) as ProfileHeaderView? ?: return@run
            id = R.id.headerBarrier
            val headerBarrier = ViewBindings.findChildViewById(view, id) as Barrier? ?: return@run
            id = R.id.myRideCommunitySwitch
            val myRideCommunitySwitch = ViewBindings.findChildViewById(view, id) as SbbSwitch? ?: return@run
            id = R.id.myRideContainer
            ViewBindings.findChildViewById(view, id) as RoundFrameLayout? ?: return@run
            id = R.id.myRideGroup
            val myRideGroup = ViewBindings.findChildViewById(view, id) as Group? ?: return@run
            id = R.id.myRideHeader
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.pushStatus
            val pushStatus = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.savedTripsContainer
            ViewBindings.findChildViewById(view, id) as RoundLinearLayout? ?: return@run
            id = R.id.savedTripsHeader
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = R.id.space
            ViewBindings.findChildViewById(view, id) as Space? ?: return@run
            id = R.id.space2
            ViewBindings.findChildViewById(view, id) as Space? ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, id) as SbbToolbar? ?: return@run
            // The root view is cast directly, so a layout whose root is not a ConstraintLayout
            // throws ClassCastException here instead of returning null.
            return FragmentNotificationSettingsBinding(
                view as ConstraintLayout,
                assistanceSwitch,
                commuteDisruptionsSwitch,
                content,
                disruptionsSwitch,
                header,
                headerBarrier,
                myRideCommunitySwitch,
                myRideGroup,
                pushStatus,
                toolbar,
            )
        }
        // Reached only after a failed lookup. For example, a missing toolbar gives "Missing
        // required view with ID: " followed by the toolbar's resource name. If the reporter
        // returns, the binding is null.
        Exceptions.nullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on every creation so that a dialog result delivered after the fragment is
        // recreated still arrives. The key must match the one passed to newDialog in
        // showDisabledChannelDialog.
        FragmentResults.setResultListener(this, DIALOG_PUSH_CHANNEL_DISABLED_KEY) { requestKey: String, bundle: Bundle ->
            onErrorDialogResult(this, requestKey, bundle)
        }
    }

    override fun onPause() {
        super.onPause()
        // Resolved on the calling thread before the launch because requireContext throws once the
        // fragment is detached, and the coroutine may run after that.
        val registrationManager = PushRegistrationManager.holder.getInstance(requireContext()) as PushRegistrationManager
        // Launched in the application-wide scope on the background dispatcher rather than in a
        // fragment or view scope, so leaving the screen does not stop it. The settings changed here
        // are marked for the sync (forced); a failed sync stays dirty for the next one.
        ApplicationScopes.scope.launch(Dispatchers.IO) {
            try {
                registrationManager.syncNotificationSettings(true)
            } catch (e: Exception) {
                // Failures are only logged, with the exception's message or an empty string when
                // it has none. Nothing is shown to the user.
                Logger.illegalArgument(e.message.orEmpty())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (Tracker.DEFAULT_CONFIG.getInstance(requireContext()) as Tracker)
            .trackScreen(TrackingScreen("Benachrichtigungen"), null)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, including after returning from the system
        // settings opened by the dialog, so switch states pick up changes made outside the app.
        viewModel().checkChannelsState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on createBinding having returned a binding; a null binding throws here.
        val toolbar = binding!!.toolbar
        val header = binding!!.header
        val headerBarrier = binding!!.headerBarrier
        val content = binding!!.content
        val toolbarPaddingBottom = toolbar.resources.getDimensionPixelSize(DimensionR.dp24)
        val contentPaddingDefault = toolbar.resources.getDimensionPixelSize(DimensionR.dp16)
        val embeddedPadding = toolbar.resources.getDimensionPixelSize(DimensionR.dp16)

        // Embedded: header gone, toolbar bottom padding 0, barrier margin and content top padding
        // both dp16 in pixels. Not embedded: header shown, toolbar bottom padding dp24, barrier
        // margin 0, content top padding dp16.
        val isEmbedded = (isEmbedded as Lazy<*>).value as Boolean
        // If embedded, hide elements
        header.visibility = if (!isEmbedded) View.VISIBLE else View.GONE
        toolbar.visibility = View.VISIBLE
        toolbar.setPadding(
            toolbar.paddingLeft,
            toolbar.paddingTop,
            toolbar.paddingRight,
            if (isEmbedded) 0 else toolbarPaddingBottom,
        )
        headerBarrier.margin = if (!isEmbedded) 0 else embeddedPadding
        content.setPaddingRelative(
            content.paddingStart,
            if (isEmbedded) embeddedPadding else contentPaddingDefault,
            content.paddingEnd,
            content.paddingBottom,
        )

        val settingsBinding = binding!!
        val pushStatus = settingsBinding.pushStatus
        // Uses the opposite rule from the header: the my-ride group is shown only when embedded.
        // The field is read through this because the local isEmbedded above shadows it.
        settingsBinding.myRideGroup.visibility = if ((this.isEmbedded as Lazy<*>).value as Boolean) View.VISIBLE else View.GONE
        settingsBinding.disruptionsSwitch.listeners.add(disruptionsSwitchListener)
        settingsBinding.assistanceSwitch.listeners.add(assistanceSwitchListener)
        settingsBinding.commuteDisruptionsSwitch.listeners.add(commuteSwitchListener)
        settingsBinding.myRideCommunitySwitch.listeners.add(myRideSwitchListener)

        // Each emitted Boolean is written into its switch through setCheckedSilently. The
        // collection is bound to viewLifecycleOwner rather than to the fragment.
        LifecycleFlows.collect(viewLifecycleOwner, viewModel().passengerAssistanceNotificationsState, null) { checked: Boolean -> settingsBinding.assistanceSwitch.setCheckedSilently(checked) }
        LifecycleFlows.collect(viewLifecycleOwner, viewModel().realtimeRouteNotificationsState, null) { checked: Boolean -> settingsBinding.commuteDisruptionsSwitch.setCheckedSilently(checked) }
        LifecycleFlows.collect(viewLifecycleOwner, viewModel().realtimeDisruptionsState, null) { checked: Boolean -> settingsBinding.disruptionsSwitch.setCheckedSilently(checked) }
        // savedTripsRouteNotificationsState, pushPermissionState and channelSettingsState drive no
        // view of this layout (the switch states above already fold in the channel states).
        LifecycleFlows.collect(viewLifecycleOwner, viewModel().disabledChannelEvents, null) { channel: NotificationChannelType -> showDisabledChannelDialog(channel) }

        // Set once per view creation. The visible text uses the default date pattern, and the
        // content description uses the accessibility date and time wording.
        pushStatus.text = getSyncStatusText(isAccessibilityTextEnabled = false)
        pushStatus.contentDescription = getSyncStatusText(isAccessibilityTextEnabled = true)
    }

    /**
     * Builds the status line from the stored sync state, which must exist because of the non-null
     * assertion. For example, ErrorSync with status code 500 gives sync_trips_failed filled with
     * "500" and the formatted date. A timestamp of 0 fills the date slot with an empty string.
     */
    fun getSyncStatusText(isAccessibilityTextEnabled: Boolean): String? {
        val syncStatus = ((syncStatusLazy as Lazy<*>).value as PushPreferences).getSyncState()!!
        val statusCode = syncStatus.statusCode.toString()
        val lastSyncTime = syncStatus.timestamp
        val lastSyncDate =
            if (lastSyncTime == 0L) {
                ""
            } else {
                // The stored timestamp is treated as a count of milliseconds.
                val dateTime = DateFormatter2.durationToLocalDateTime(lastSyncTime, ChronoUnit.MILLIS)
                // For screen readers the date and an accessibility time phrase are joined
                // directly; the visible text uses one default pattern.
                if (isAccessibilityTextEnabled) {
                    val context = requireContext()
                    DateFormatter2.formatDate(dateTime.toLocalDate()) + DateFormatter2.formatAccessibilityTime(dateTime, context)
                } else {
                    DateFormatter2.format(dateTime, DatePattern.PATTERN_DEFAULT)
                }
            }
        return when (syncStatus.syncState) {
            // Only the success message and the error states that carry a status code use
            // lastSyncDate; ErrorLoadingPushToken takes no arguments.
            SyncState.Successful -> resources.getString(R.string.last_successful_sync, lastSyncDate)
            SyncState.ErrorLoadingPushToken -> resources.getString(R.string.loading_push_token_failed)
            SyncState.ErrorRegisterPushToken -> resources.getString(R.string.register_push_token_failed, statusCode, lastSyncDate)
            SyncState.ErrorUpdatePushToken -> resources.getString(R.string.update_push_token_failed, statusCode, lastSyncDate)
            SyncState.ErrorSync -> resources.getString(R.string.sync_trips_failed, statusCode, lastSyncDate)
            SyncState.ErrorLoadingConnectionForTrip -> resources.getString(R.string.loading_connection_for_trip_failed, statusCode, lastSyncDate)
            else -> {
                // Any other state goes to Assertions.fail(). If that call returns, both the text
                // and the content description become null.
                Assertions.fail()
                null
            }
        }
    }

    /**
     * After the permission request of a switch that was turned on: a denied permission or a
     * switched-off channel offers the settings (the dialog opens the app's notification settings
     * when the permission is missing).
     */
    fun onPermissionResult(granted: Boolean, channel: NotificationChannelType) {
        // A granted permission is not enough on its own: a channel switched off in the system
        // settings also leads to the dialog.
        if (!granted || !viewModel().channelManager.isChannelEnabled(channel)) {
            showDisabledChannelDialog(channel)
        }
    }

    fun viewModel(): NotificationSettingsViewModel {
        // The first call creates the view model. It must come after the fragment is attached,
        // because a detached fragment has no ViewModelStore.
        return viewModelLazy.value
    }

    fun showDisabledChannelDialog(channel: NotificationChannelType) {
        // The channel travels in the dialog's extra bundle under BUNDLE_CHANNEL_KEY so that
        // onErrorDialogResult can read it back. putSerializable requires NotificationChannelType
        // to be Serializable.
        val error: UiError = ErrorFactory.create("VXA-7035", false, ErrorSeverity.HINT).toUiError()
        val message = getString(R.string.push_notifications_settings_title)
        val positiveButtonLabelRes = R.string.label_open_android_settings
        val extraBundle = Bundle()
        extraBundle.putSerializable(BUNDLE_CHANNEL_KEY, channel)
        FragmentUtils.showDialog(
            this,
            ErrorDialogs.newDialog(
                DIALOG_PUSH_CHANNEL_DISABLED_KEY,
                error,
                positiveButtonLabelRes,
                0,
                0,
                message,
                null,
                null,
                false,
                null,
                extraBundle,
                6104,
            ),
            ErrorDialogFragment.TAG,
        )
    }

    companion object {
        @JvmField
        val CANONICAL_NAME: String = NotificationSettingsFragment::class.java.canonicalName!!

        @JvmField
        val BUNDLE_CHANNEL_KEY: String = CANONICAL_NAME + "KEY_BUNDLE_CHANNEL"

        @JvmField
        val DIALOG_PUSH_CHANNEL_DISABLED_KEY: String = CANONICAL_NAME + "KEY_DIALOG_PUSH_CHANNEL_DISABLED"

        /**
         * This callback is invoked when one of the error dialogs has a user interaction
         * (i.e. one of the two dialog buttons has been pressed).
         */
        @JvmStatic
        fun onErrorDialogResult(
            fragment: NotificationSettingsFragment,
            requestKey: String,
            result: Bundle,
        ) {
            // Result 0 rechecks channel state and result 1 opens a settings screen. Any other
            // value, or a missing result, which getInt reads as 0, takes the matching branch or
            // does nothing.
            when (result.getInt("KEY_ERROR_DIALOG_RESULT")) {
                0 -> {
                    fragment.viewModel().checkChannelsState()
                }
                1 -> {
                    // Without the extra bundle the channel is unknown, so nothing is opened.
                    val bundle = result.getBundle("KEY_ERROR_DIALOG_EXTRA_BUNDLE_RESULT") ?: return
                    // With the permission already granted, the channel's own settings are opened.
                    // Without it, the app-level notification settings are opened, where the
                    // permission can be granted.
                    if (fragment.requireContext().hasNotificationPermission()) {
                        // No need to request for permission, but we need to open the notification channel settings.
                        val channelManager = fragment.errorDialogViewModel.value as NotificationChannelManager
                        val activity = fragment.requireActivity()
                        val notification =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                bundle.getSerializable(BUNDLE_CHANNEL_KEY, NotificationChannelType::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                bundle.getSerializable(BUNDLE_CHANNEL_KEY) as NotificationChannelType?
                            }
                        // A bundle without the channel is logged and the dialog result is dropped.
                        if (notification == null) {
                            Logger.illegalArgument("Required value was null.")
                            return
                        }
                        channelManager.openChannelSettings(activity, notification)
                    } else {
                        val applicationContext = fragment.requireActivity().applicationContext
                        // Assumes the application class is SbbApplication; any other class throws
                        // ClassCastException.
                        fragment.startActivity((applicationContext as SbbApplication).notificationSettingsIntent())
                    }
                }
            }
        }
    }
}
