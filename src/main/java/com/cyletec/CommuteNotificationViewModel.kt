package com.cyletec

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Written from its callers (CommuteNotificationFragment, the last step of a new commuting route;
 * its switch listener NotificationSwitchListener's default case; the finish click that
 * ClickListenerFactoryLibrary kind 17 holds in another form): the commute push flag of the route
 * being set up, as NotificationSettingsViewModel keeps it for the settings screen (the flag in
 * PushPreferences, the COMMUTE channel of NotificationChannelManager2), and the save of the route,
 * which the commuting-route base view model does (saveCommutingRoute, as the restrict screen's
 * CommutingRouteViewModel saves an edited route).
 */
class CommuteNotificationViewModel(
    private val context: Context,
    @JvmField val pushSettings: PushPreferences,
    @JvmField val channelManager: NotificationChannelManager2,
    syncService: MyJourneysSyncService,
) : CommutingRouteViewModelBase(syncService, channelManager) {

    /** The commute push flag as stored; the switch listener writes it. */
    @JvmField
    val commutePushEnabled = MutableStateFlow(pushSettings.isCommuteDisruptionPushEnabled())

    /** Set when the flag changed on this screen. */
    @JvmField
    val settingsChanged = MutableStateFlow(false)

    private val switchState = MutableStateFlow(false)
    private val togglesState = MutableStateFlow(true)
    private val events = Channel<CommuteNotificationViewState>(Channel.BUFFERED)

    /** The switch is shown on when the flag is on and its channel delivers. */
    val organisationsEnabled: StateFlow<Boolean> get() = switchState

    /**
     * The switch can be used while the app may post notifications, or may still ask for the
     * permission (API 33 and later).
     */
    val channelTogglesEnabled: StateFlow<Boolean> get() = togglesState

    /** What the screen shows next: the permission request or the channel-settings dialog. */
    val viewState: Flow<CommuteNotificationViewState> = events.receiveAsFlow()

    init {
        refreshPushState()
    }

    /**
     * Re-reads the flag, the permission and the channel (the user may have changed them in the
     * system settings).
     */
    fun refreshPushState() {
        val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        commutePushEnabled.value = pushSettings.isCommuteDisruptionPushEnabled()
        switchState.value = commutePushEnabled.value && notificationsEnabled &&
            channelManager.isChannelEnabled(NotificationChannelType.COMMUTE)
        togglesState.value = notificationsEnabled || Build.VERSION.SDK_INT >= 33
    }

    /**
     * After the permission request of the switch turned on: a denied permission or a switched-off
     * channel offers the settings (as the settings screen does, onPermissionResult).
     */
    fun onPushRequestResult(granted: Boolean) {
        if (!granted || !channelManager.isChannelEnabled(NotificationChannelType.COMMUTE)) {
            events.trySend(CommuteNotificationViewState.ShowPushDisabledDialog)
        }
        refreshPushState()
    }

    /** Saves the route set up in the steps before. */
    fun onFinishButtonClicked(commutingRouteDto: CommutingRouteDto) {
        saveCommutingRoute(commutingRouteDto)
    }

    companion object {
        @JvmStatic
        fun factory(context: Context): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val appContext = context.applicationContext
                return CommuteNotificationViewModel(
                    appContext,
                    PushPreferences.DEFAULT_DESCRIPTOR.getInstance(appContext) as PushPreferences,
                    NotificationChannelManager2(appContext),
                    MyJourneysSyncService.instanceHolder.getInstance(appContext) as MyJourneysSyncService,
                ) as T
            }
        }
    }
}

/**
 * The one-shot steps CommuteNotificationFragment acts on. The switch listener
 * (NotificationSwitchListener) asks for the permission itself when the switch is turned on, so the
 * view model sends ShowPushDisabledDialog only.
 */
enum class CommuteNotificationViewState {
    ShowPushNotificationRequest,
    ShowPushDisabledDialog,
}
