package com.cyletec;

import android.content.Context;

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState;
import ch.sbb.mobile.android.vnext.common.oevg.OevgPacketId;
import androidx.lifecycle.ViewModel;

/**
 * The kinds of TaskFactory that no file of the set or the build builds (0 to 6: their builders,
 * ServiceFactory5, FragmentServiceProvider, FragmentLazyProvider and the SDK engine's TransitRepository, are out), moved out
 * of it as they stand; the default branch (kind 4) is case 4 here. This file stays out of
 * the build.
 */
final class TaskFactoryLibrary extends BaseRequest {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    TaskFactoryLibrary(EasyRideViewModel easyRideViewModel, AccountManager accountManager, TravelerDatabase travelerDatabase) {
        this.kind = 2;
        first = easyRideViewModel;
        second = accountManager;
        third = travelerDatabase;
    }

    TaskFactoryLibrary(Context context, AccountManager accountManager, TravelerDatabase travelerDatabase) {
        this.kind = 3;
        first = context;
        second = accountManager;
        third = travelerDatabase;
    }

    TaskFactoryLibrary(PaymentPreferences easyRidePreferences,
                       EasyRideRepository easyRideRepository,
                       MyJourneysSyncService myJourneysSyncService) {
        this.kind = 0;
        this.first = easyRidePreferences;
        this.second = easyRideRepository;
        this.third = myJourneysSyncService;
    }

    TaskFactoryLibrary(PushPreferences pushPreferences,
                       EasyRideViewModel easyRideViewModel,
                       Cache appPreferences2) {
        this.kind = 1;
        this.first = pushPreferences;
        this.second = easyRideViewModel;
        this.third = appPreferences2;
    }

    TaskFactoryLibrary(OevgPacketId oevgPacketId, TravelCardContractState travelCardContractState, ApiClient backendServiceClient) {
        this.kind = 5;
        first = oevgPacketId;
        second = travelCardContractState;
        third = backendServiceClient;
    }

    TaskFactoryLibrary(PaymentPreferences easyRidePreferences, NotificationChannelManager2 notificationChannelManager2, EasyRideRepository easyRideRepository) {
        this.kind = 4;
        this.first = easyRidePreferences;
        this.third = notificationChannelManager2;
        this.second = easyRideRepository;
    }

    TaskFactoryLibrary(TicketRepository ticketRepository, AccountManager accountManager, Context context) {
        this.kind = 6;
        first = ticketRepository;
        second = accountManager;
        third = context;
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
            case 0:
                return new UserInfoViewModel((PaymentPreferences) first, (EasyRideRepository) second, (MyJourneysSyncService) third);
            case 1:
                return new UserCommentViewModel((PushPreferences) first, (EasyRideViewModel) second, (Cache) third);
            case 4:
                return new OpenTicketViewModel((PaymentPreferences) first, (NotificationChannelManager2) third, (EasyRideRepository) second);
            case 6:
                return new TicketViewModel((TicketRepository) first, (AccountManager) second, (Context) third);
            default:
                throw new IllegalStateException("TaskFactoryLibrary kind " + kind);
        }
    }
}
