package com.cyletec;

import android.app.BackgroundServiceStartNotAllowedException;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;

import com.cyletec.internal.work.ForegroundDelegatingWorker;
import com.cyletec.service.VibeService;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.json.JSONObject;

/**
 * Runs one of several tasks chosen by caseId. payload must be of the type that case casts to, or
 * call() throws ClassCastException.
 */
public final class TaskCallable2 implements Callable {
    public final int caseId;
    public final Object payload;

    public TaskCallable2(Object obj, int i) {
        this.caseId = i;
        this.payload = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        int i = this.caseId;
        Object obj = this.payload;
        switch (i) {
            case 1:
                return ((ForegroundDelegatingWorker) obj).getApplicationContext();
            case 4:
                // Returns the payload unchanged; the cast only checks its type.
                return (AssetFileDescriptor) obj;
            case 5:
                return VibeService.runStartup((VibeService) obj);
            case 6:
                return VibeService.handleIntent((Intent) obj);
            case 7:
                return VibeService.handleRuntimeError((RuntimeException) obj);
            case 8:
                UserSettings userSettings = (UserSettings) obj;
                return userSettings.getPushToken();
            case 9:
                return ((com.cyletec.internal.NotificationWrapper) obj).getNotification();
            case 10:
                return VibeService.handleBackgroundStartNotAllowed((BackgroundServiceStartNotAllowedException) obj);
            case 11:
                return PurchaseRepository.processPurchase((PurchaseData) obj);
            case 12:
                return com.cyletec.internal.RangingEventService.nonClosedRangingError((BeaconPayload) obj);
            case 13:
                // Reads the reference when call() runs, not when the task was created.
                return (RecordStore) ((AtomicReference) obj).get();
            case 14:
                return ((Clock) obj).now();
            case 15:
                UserDataType userDataType = (UserDataType) obj;
                return com.cyletec.internal.FactUpdateHandler.buildFact(userDataType);
            case 16:
                return ((StatusSource) obj).getStatus();
            case 17:
                return ((NewUserPlaceResponse) obj).getNewUserPlace();
            case 18:
                return ((PendingValue) obj).getValue();
            case 19:
                return ((PlaceData) obj).getBlockDetails();
            case 20:
                return JourneyRepository2.applyRoutingSettings((RoutingSettings) obj);
            case 21:
                return JourneyRepository2.resolveTripLeg((TripLeg) obj);
            case 22:
                return AllocatableBytesProvider.queryAllocatableBytesOf((AllocatableBytesProvider) obj);
            case 23:
                return ((com.cyletec.internal.NotificationProvider) obj).buildNotification();
            case 24:
                return com.cyletec.internal.BeaconScanner.toIllegalStateError((IllegalStateException) obj);
            case 25:
                return com.cyletec.internal.VibeParameterRepository.fromMap((Map) obj);
            case 26:
                return ((com.cyletec.internal.AlternativeJourneysResponse) obj).getJourney();
            case 27:
                return ServiceStatusTimeline.currentElapsedInstantOf((ServiceStatusTimeline) obj);
            case 28:
                return com.cyletec.internal.TimedOperators.processBeaconList((BeaconList) obj);
            // Every caseId outside 0 to 28 lands here, so the payload must then be a CheckInState.
            default:
                return ((CheckInState) obj).snapshot();
        }
    }
}
