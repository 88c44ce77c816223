package com.cyletec;
import android.app.BackgroundServiceStartNotAllowedException;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import com.cyletec.internal.work.ForegroundDelegatingWorker;
import com.cyletec.service.VibeService;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * The library half of TaskCallable2 (its kind 0, the crash-reporting SDK's crash-marker check, kind 2,
 * the WebView JS reply proxy adapter, and kind 3, the crash-reporting settings fetch over HTTP), moved
 * out of it as it stands; nothing in the app builds these kinds, so this file stays out of the build.
 * Moved here as they stand: every kind but 14 and 22 (no file of the set builds them).
 */
public final class TaskCallable2Library implements Callable {
    public final int caseId;
    public final Object payload;

    public TaskCallable2Library(Object obj, int i) {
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
            case 0:
                {
                    // Removes the crash marker if present; otherwise reports whether native crash data exists.
                    CrashReportingController controller = ((CrashReportingCore) obj).controller;
                    HttpRequest.checkBackgroundThread();
                    CrashMarker crashMarker = controller.crashMarker;
                    FileStore fileStore = (FileStore) crashMarker.fileStore;
                    String markerName = (String) crashMarker.markerName;
                    boolean exists = new File((File) fileStore.filesDir, markerName).exists();
                    boolean z = true;
                    // A present marker is consumed: it is deleted and reported as true, so the
                    // next call falls through to the session check.
                    if (!exists) {
                        // Without a current session id, the native check is skipped and the result
                        // is false.
                        if (controller.getCurrentSessionId() == null
                                || !controller.nativeComponent.hasCrashDataForCurrentSession()) {
                            z = false;
                        }
                    } else {
                        FileStore store = (FileStore) crashMarker.fileStore;
                        new File((File) store.filesDir, markerName).delete();
                    }
                    return z;
                }
            case 3:
                {
                    // Fetches the settings JSON; yields null on a non-2xx response or any failure.
                    SettingsFetchTask task = (SettingsFetchTask) ((SettingsController) obj).task;
                    SettingsSpiCall spiCall = (SettingsSpiCall) task.spiCall;
                    SettingsRequest request = (SettingsRequest) task.request;
                    HttpRequest.checkBlockingThread();
                    JSONObject object = null;
                    String body;
                    Exception e;
                    try {
                        // Only IOException is caught here. Other exceptions from building or
                        // sending the request propagate to the caller.
                        HashMap map = SettingsSpiCall.buildQueryParams(request);
                        String url = spiCall.url;
                        HttpRequest httpRequest = new HttpRequest(url, map);
                        // These fixed headers are set before the request-specific ones applied
                        // next.
                        httpRequest.header("User-Agent", "Crashlytics Android SDK/20.0.5");
                        httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN");
                        SettingsSpiCall.applyHeaders(httpRequest, request);
                        map.toString();
                        HttpResponse response = httpRequest.execute();
                        int code = response.code;
                        // Only 200 to 203 are accepted. For example, 204 or 301 returns null
                        // without reading the body.
                        if (code != 200 && code != 201 && code != 202 && code != 203) {
                            return object;
                        }
                        body = response.body;
                    } catch (IOException e1) {
                        e = e1;
                        return object;
                    }
                    // A body that is not a JSON object leaves object null.
                    try {
                        object = new JSONObject(body);
                    } catch (Exception e1) {
                        e = e1;
                    }
                    return object;
                }
            case 2:
                return new JsReplyProxyAdapter((JsReplyProxyBoundaryInterface) obj);
            default:
                throw new IllegalArgumentException(String.valueOf(i));
        }
    }
}
