package com.cyletec

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Written from its callers (the notification settings screen, NotificationSettingsFragment.kt, and its switch listeners,
 * NotificationSwitchListener): the stored push flags, the channel states and the states the
 * screen's switches render. The push flags live in PushPreferences (the push settings store), the
 * community flag in the plain myRIDE preferences.
 */
class NotificationSettingsViewModel(
    private val context: Context,
    @JvmField val pushSettings: PushPreferences,
    @JvmField val channelManager: NotificationChannelManager2,
    @JvmField val communitySettings: DispatcherProvider,
) : ViewModel() {

    /** The change-assistant flag (default on, as PushRegistrationManager reads it). */
    @JvmField
    val changeAssistantPushEnabled = MutableStateFlow(pushSettings.preferences.getBoolean("CHANGE_ASSISTANT_PUSH_ENABLED", true))

    /** Pushes for saved trips and tickets. */
    @JvmField
    val tripsPushEnabled = MutableStateFlow(pushSettings.isTripPushEnabled())

    /** Pushes for the commuting routes. */
    @JvmField
    val commutePushEnabled = MutableStateFlow(pushSettings.isCommuteDisruptionPushEnabled())

    /** Set when a flag changed on this screen. */
    @JvmField
    val settingsChanged = MutableStateFlow(false)

    /** A switch is shown on when its flag is on and its channel delivers. */
    private val passengerAssistanceState = MutableStateFlow(false)
    private val realtimeRouteState = MutableStateFlow(false)
    private val realtimeDisruptionsStateFlow = MutableStateFlow(false)
    private val savedTripsRouteState = MutableStateFlow(false)
    private val pushPermissionStateFlow = MutableStateFlow(true)
    private val channelSettingsStateFlow = MutableStateFlow<Map<NotificationChannelType, Boolean>>(emptyMap())
    private val disabledChannels = Channel<NotificationChannelType>(Channel.BUFFERED)

    val passengerAssistanceNotificationsState: StateFlow<Boolean> get() = passengerAssistanceState
    val realtimeRouteNotificationsState: StateFlow<Boolean> get() = realtimeRouteState
    val realtimeDisruptionsState: StateFlow<Boolean> get() = realtimeDisruptionsStateFlow
    val savedTripsRouteNotificationsState: StateFlow<Boolean> get() = savedTripsRouteState

    /** Whether the app may post notifications at all. */
    val pushPermissionState: StateFlow<Boolean> get() = pushPermissionStateFlow

    /** Whether each channel the screen offers delivers. */
    val channelSettingsState: StateFlow<Map<NotificationChannelType, Boolean>> get() = channelSettingsStateFlow

    /** A channel whose push flag is on while the channel itself is off (the screen offers its settings). */
    val disabledChannelEvents: Flow<NotificationChannelType> = disabledChannels.receiveAsFlow()

    /** The last push-token sync as stored. */
    val syncStatus: LastSyncStateModel? get() = pushSettings.getSyncState()

    init {
        refreshSettings()
    }

    /**
     * Re-reads the permission and the channel states (the user may have changed them in the system
     * settings) and reports each channel that is off while its flag is on.
     */
    fun checkChannelsState() {
        pushPermissionStateFlow.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
        val channels = mapOf(
            NotificationChannelType.TRIPS_AND_TICKETS to (tripsPushEnabled.value || changeAssistantPushEnabled.value),
            NotificationChannelType.COMMUTE to commutePushEnabled.value,
            NotificationChannelType.MY_RIDE_COMMUNITY to
                communitySettings.registration.preferences().getBoolean("KEY_COMMUNITY_NOTIFICATIONS_ENABLED", false),
        )
        channelSettingsStateFlow.value = channels.mapValues { (channel, _) -> channelManager.isChannelEnabled(channel) }
        channels.forEach { (channel, flagOn) ->
            if (flagOn && !channelManager.isChannelEnabled(channel)) {
                disabledChannels.trySend(channel)
            }
        }
        refreshSettings()
    }

    /**
     * Recomputes the switch states from the flags and the channel states.
     */
    fun refreshSettings() {
        val tripsChannel = channelManager.isChannelEnabled(NotificationChannelType.TRIPS_AND_TICKETS)
        val commuteChannel = channelManager.isChannelEnabled(NotificationChannelType.COMMUTE)
        passengerAssistanceState.value = changeAssistantPushEnabled.value && tripsChannel
        realtimeDisruptionsStateFlow.value = tripsPushEnabled.value && tripsChannel
        savedTripsRouteState.value = (tripsPushEnabled.value || changeAssistantPushEnabled.value) && tripsChannel
        realtimeRouteState.value = commutePushEnabled.value && commuteChannel
    }
}
