package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState;
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId;
import androidx.lifecycle.ViewModel;

public final class TaskFactory extends BaseRequest {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskFactory(EasyRideViewModel easyRideViewModel, AccountManager accountManager, TravelerDatabase travelerDatabase) {
        this.kind = 2;
        first = easyRideViewModel;
        second = accountManager;
        third = travelerDatabase;
    }

    public TaskFactory(Context context, AccountManager accountManager, TravelerDatabase travelerDatabase) {
        this.kind = 3;
        first = context;
        second = accountManager;
        third = travelerDatabase;
    }

    public TaskFactory(PaymentPreferences easyRidePreferences,
                       EasyRideRepository easyRideRepository,
                       MyJourneysSyncService myJourneysSyncService) {
        this.kind = 0;
        this.first = easyRidePreferences;
        this.second = easyRideRepository;
        this.third = myJourneysSyncService;
    }

    public TaskFactory(PushPreferences pushPreferences,
                       EasyRideViewModel easyRideViewModel,
                       Cache appPreferences2) {
        this.kind = 1;
        this.first = pushPreferences;
        this.second = easyRideViewModel;
        this.third = appPreferences2;
    }

    public TaskFactory(OevgPacketId oevgPacketId, TravelCardContractState travelCardContractState, ApiClient backendServiceClient) {
        this.kind = 5;
        first = oevgPacketId;
        second = travelCardContractState;
        third = backendServiceClient;
    }

    public TaskFactory(TicketRepository ticketRepository, AccountManager accountManager, Context context) {
        this.kind = 6;
        first = ticketRepository;
        second = accountManager;
        third = context;
    }

    public TaskFactory(PushRegistrationManager pushRegistrationManager, Analytics appPreferences3, Context context) {
        this.kind = 7;
        first = pushRegistrationManager;
        second = appPreferences3;
        third = context;
    }

    public TaskFactory(PaymentPreferences easyRidePreferences, NotificationChannelManager2 notificationChannelManager2, EasyRideRepository easyRideRepository) {
        this.kind = 4;
        this.first = easyRidePreferences;
        this.third = notificationChannelManager2;
        this.second = easyRideRepository;
    }

    public TaskFactory(Context context, PushPreferences pushPreferences, NotificationChannelManager2 channelManager) {
        this.kind = 8;
        first = context;
        second = pushPreferences;
        third = channelManager;
    }

    @Override
    public final ViewModel create() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 2:
                return new StateViewModel((EasyRideViewModel) first, (AccountManager) second, (TravelerDatabase) third);
            case 3:
                return new AccountViewModel((Context) first, (AccountManager) second, (TravelerDatabase) third);
            case 5:
                return new TravelCardContractViewModel((OevgPacketId) first, (TravelCardContractState) second, (ApiClient) third);
            case 6:
                return new TicketViewModel((TicketRepository) first, (AccountManager) second, (Context) third);
            case 7:
                return new SystemReportViewModel((PushRegistrationManager) first, (Analytics) second, (Context) third);
            case 0:
                return new UserInfoViewModel((PaymentPreferences) first, (EasyRideRepository) second, (MyJourneysSyncService) third);
            case 1:
                return new UserCommentViewModel((PushPreferences) first, (EasyRideViewModel) second, (Cache) third);
            case 8:
                return new NotificationSettingsViewModel((Context) first, (PushPreferences) second, (NotificationChannelManager2) third,
                        (DispatcherProvider) DispatcherProvider.KEY.get((Context) first));
            default:
                return new OpenTicketViewModel((PaymentPreferences) first, (NotificationChannelManager2) third, (EasyRideRepository) second);
        }
    }
}
