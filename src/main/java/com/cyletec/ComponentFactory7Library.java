package com.cyletec;

import android.content.Context;
import androidx.lifecycle.ViewModel;

/**
 * Kinds 0, 1, 2 and 4 of ComponentFactory7 (factories of MyJourneysViewModel, RefreshViewModel,
 * TicketingViewModel and Session, view models of other versions that stand nowhere), with their
 * constructors, moved out as they stand: the build and the whole set build
 * kind 3 only (QuickAccessFragment). This file stays out of the build.
 */
final class ComponentFactory7Library extends BaseRequest {
    public final java.lang.Object first;
    public final java.lang.Object fourth;
    public final int kind;
    public final java.lang.Object second;
    public final java.lang.Object third;

    ComponentFactory7Library(TicketConfigRepository travelDataStore, MyJourneysSyncService myJourneysSyncService, PushPreferences pushPreferences, NotificationChannelManager2 notificationChannelManager2) {
        this.kind = 0;
        myJourneysSyncService.getClass();
        pushPreferences.getClass();
        this.first = travelDataStore;
        this.second = myJourneysSyncService;
        this.third = pushPreferences;
        this.fourth = notificationChannelManager2;
    }

    ComponentFactory7Library(AccountManager accountManager, SwissPassManager swissPassManager, EasyRideViewModel easyRideViewModel, TravelerDatabase travelerDatabase) {
        this.kind = 1;
        accountManager.getClass();
        swissPassManager.getClass();
        easyRideViewModel.getClass();
        this.first = accountManager;
        this.second = swissPassManager;
        this.third = easyRideViewModel;
        this.fourth = travelerDatabase;
    }

    ComponentFactory7Library(String str, EasyRideViewModel easyRideViewModel, DispatcherProvider dispatcherProvider, Context context) {
        this.kind = 2;
        easyRideViewModel.getClass();
        dispatcherProvider.getClass();
        this.first = str;
        this.second = easyRideViewModel;
        this.third = dispatcherProvider;
        this.fourth = context;
    }

    ComponentFactory7Library(Context context, NotificationChannelManager2 notificationChannelManager2, PushPreferences pushPreferences, PaymentRequest paymentRequest) {
        this.kind = 4;
        paymentRequest.getClass();
        pushPreferences.getClass();
        this.first = context;
        this.second = paymentRequest;
        this.third = pushPreferences;
        this.fourth = notificationChannelManager2;
    }

    @Override
    public final ViewModel create() {
        switch (this.kind) {
            case 0:
                return new MyJourneysViewModel((TicketConfigRepository) this.first, (MyJourneysSyncService) this.second, (PushPreferences) this.third, (NotificationChannelManager2) this.fourth);
            case 1:
                return new RefreshViewModel((AccountManager) this.first, (SwissPassManager) this.second, (EasyRideViewModel) this.third, (TravelerDatabase) this.fourth);
            case 2:
                return new TicketingViewModel((String) this.first, (EasyRideViewModel) this.second, (DispatcherProvider) this.third, (Context) this.fourth);
            default:
                return new Session((Context) this.first, (NotificationChannelManager2) this.fourth, (PushPreferences) this.third, (PaymentRequest) this.second);
        }
    }
}
