package com.cyletec;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stand-in written from its subclasses (CommutingRouteViewModel, CommuteNotificationViewModel) and
 * the finish clicks (ClickListenerFactory kind 20, CommuteNotificationViewModel.onFinishButtonClicked):
 * the ViewModel base of the commuting route screens, built with the journeys sync service and the
 * notification channel manager, which saves the route the screens set up.
 */
public abstract class CommutingRouteViewModelBase extends ViewModel {
    public final MyJourneysSyncService syncService;
    public final NotificationChannelManager2 notificationChannels;

    /** The save of the route: null before it starts, then ViewState Loading, Success or Error. */
    public final MutableStateFlow saveState = StateFlowKt.MutableStateFlow(null);

    protected CommutingRouteViewModelBase(MyJourneysSyncService syncService, NotificationChannelManager2 notificationChannelManager) {
        this.syncService = syncService;
        this.notificationChannels = notificationChannelManager;
    }

    /** Sends the route to the backend under the device's push registration; saveState follows it. */
    public final void saveCommutingRoute(CommutingRouteDto dto) {
        CommutingRouteSaver.save(ViewModelKt.getViewModelScope(this), syncService, saveState, dto);
    }
}
