package com.cyletec;

import android.content.Context;
import androidx.lifecycle.ViewModel;

public final class ComponentFactory7 extends BaseRequest {
    public final java.lang.Object first;
    public final java.lang.Object fourth;
    public final int kind;
    public final java.lang.Object second;
    public final java.lang.Object third;

    public ComponentFactory7(TicketConfigRepository travelDataStore, MyJourneysSyncService myJourneysSyncService, PushPreferences pushPreferences, NotificationChannelManager2 notificationChannelManager2) {
        this.kind = 0;
        myJourneysSyncService.getClass();
        pushPreferences.getClass();
        this.first = travelDataStore;
        this.second = myJourneysSyncService;
        this.third = pushPreferences;
        this.fourth = notificationChannelManager2;
    }

    public ComponentFactory7(AccountManager accountManager, SwissPassManager swissPassManager, EasyRideViewModel easyRideViewModel, TravelerDatabase travelerDatabase) {
        this.kind = 1;
        accountManager.getClass();
        swissPassManager.getClass();
        easyRideViewModel.getClass();
        this.first = accountManager;
        this.second = swissPassManager;
        this.third = easyRideViewModel;
        this.fourth = travelerDatabase;
    }

    public ComponentFactory7(String str, EasyRideViewModel easyRideViewModel, DispatcherProvider dispatcherProvider, Context context) {
        this.kind = 2;
        easyRideViewModel.getClass();
        dispatcherProvider.getClass();
        this.first = str;
        this.second = easyRideViewModel;
        this.third = dispatcherProvider;
        this.fourth = context;
    }

    public ComponentFactory7(ApiClient backendServiceClient, QuickAccessCache quickAccessCache, FeatureSettings locationProvider2, AppPreferences appPreferences) {
        this.kind = 3;
        backendServiceClient.getClass();
        quickAccessCache.getClass();
        locationProvider2.getClass();
        appPreferences.getClass();
        this.first = backendServiceClient;
        this.second = quickAccessCache;
        this.third = locationProvider2;
        this.fourth = appPreferences;
    }

    public ComponentFactory7(Context context, NotificationChannelManager2 notificationChannelManager2, PushPreferences pushPreferences, PaymentRequest paymentRequest) {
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
            case 3:
                return new QuickAccessViewModel((ApiClient) this.first, (QuickAccessCache) this.second, (FeatureSettings) this.third, (AppPreferences) this.fourth);
            default:
                return new Session((Context) this.first, (NotificationChannelManager2) this.fourth, (PushPreferences) this.third, (PaymentRequest) this.second);
        }
    }
}
