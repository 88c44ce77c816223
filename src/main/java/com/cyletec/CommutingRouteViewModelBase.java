package com.cyletec;

import androidx.lifecycle.ViewModel;

/**
 * Stand-in written from its subclass (CommutingRouteViewModel): the ViewModel base of the commuting
 * route screens, built with the journeys sync service and the notification channel manager.
 */
public abstract class CommutingRouteViewModelBase extends ViewModel {

    protected CommutingRouteViewModelBase(MyJourneysSyncService syncService, NotificationChannelManager2 notificationChannelManager) {
    }
}
