package com.cyletec;

import android.app.ActivityManager;

import com.cyletec.internal.AccessTokenInterceptor;
import com.cyletec.internal.CheckInController;
import com.cyletec.internal.JourneyNotificationController;
import com.cyletec.internal.ProxyResultHolder;
import com.cyletec.internal.QrScannerLauncher;
import com.cyletec.model.domain.place.Stop;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

/*
 * Kinds of SwitchSupplier moved out of it as they stand: 1-3, 5-11, 13, 14, 19, 21-24, 27, 28 and the
 * default (the Vibe SDK engine's notification, token, journey tracker, place, check-in, timeline,
 * scanner, QR, profile, geofence, proxy-result, location and exit-reason suppliers). No file of the
 * tree builds SwitchSupplier with these kinds, so this file stays out of the build.
 * Moved here as they stand: the kinds 0, 12, 17, 18, 26 (no file of the set or the build builds them).
 */
final class SwitchSupplierLibrary implements io.reactivex.rxjava3.functions.Supplier {
    public final int caseId;
    public final Object target;

    SwitchSupplierLibrary(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object get() {
        int i = this.caseId;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((JourneyStateManager) obj).observeStates();
            case 12:
                return ((StreamFactory) obj).create();
            case 17:
                return ((NetworkStateSource) obj).observeState();
            case 18:
                return DeferredTask.start((DeferredTask) obj);
            case 26:
                return ((SettingsDataSource) obj).getSettings();
            // Every other kind, unlisted ids included, is in SwitchSupplierLibrary.
            case 1:
                return JourneyNotificationController.watchNotificationsFor((JourneyNotificationController) obj);
            case 2:
                return ((AccessTokenInterceptor) obj).observeTokenPresent();
            case 3:
                return JourneyTracker.intentStreamOf((JourneyTracker) obj);
            case 5:
                return ((PlaceRepository) obj).observeUserPlaceState();
            case 6:
                return CheckInStateManager.requestCheckInState((CheckInStateManager) obj);
            case 7:
                return ServiceStatusTimeline.nowObservableOf((ServiceStatusTimeline) obj);
            case 8:
                return ((ScannerModule) obj).startScan();
            case 9:
                // Cases 9 and 10 ignore any state of their own and just pass target to a static
                // factory.
                return CheckInController.fromConfig((RemoteConfig) obj);
            case 10:
                return CheckInController.forStop((Stop) obj);
            case 11:
                return QrScannerLauncher.scanAfterRetryOf((QrScannerLauncher) obj);
            case 13:
                return ((GraphProvider) obj).provide();
            case 14:
                return UserProfileRepository.clearAll((UserProfileRepository) obj);
            case 19:
                return GeofenceMonitor.fetchRegions((GeofenceMonitor) obj);
            case 21:
                return ProxyResultHolder.timeoutSingleOf((ProxyResultHolder) obj);
            case 22:
                return ProxyResultHolder.fromSingle((Single) obj);
            case 23:
                return ProxyResultHolder.fromMaybe((Maybe) obj);
            case 24:
                return ProxyResultHolder.fromObservable((Observable) obj);
            case 27:
                return FusedLocationSource.callGetLastLocationSource((FusedLocationSource) obj);
            case 28:
                return ExitReasonSource.historicalExitReasons((ActivityManager) obj);
            // Any id outside 0–28 lands here and treats target as an EntityValue, so existing case
            // numbers must never be reused or shifted.
            default:
                return EntityHelpers.fromValue((EntityValue) obj);
        }
    }
}
