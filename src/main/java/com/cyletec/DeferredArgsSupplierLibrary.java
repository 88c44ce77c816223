package com.cyletec;

import android.graphics.Bitmap;
import android.location.Location;

import com.cyletec.internal.AuthManager;
import com.cyletec.internal.CheckInController;
import com.cyletec.internal.ForegroundServiceController;
import com.cyletec.internal.MessageDispatcher;
import com.cyletec.internal.MonitoringStatusManager;
import com.cyletec.internal.SessionManager;
import com.cyletec.internal.SessionRepository;
import com.cyletec.internal.TimedOperators;
import com.cyletec.internal.UploadManager;
import com.cyletec.model.domain.context.UserStateInfo;
import com.cyletec.model.domain.journey.VibeJourney;

import java.time.Duration;
import java.time.Instant;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;

// Each classId forwards the three captured arguments to a different call.
/*
 * Kinds 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 18, 19, 20, default of DeferredArgsSupplier
 * moved out of it as they stand: another version's app calls (MessageDispatcher, TimedOperators,
 * CheckInController, ViewModel.handleEvents, ForegroundServiceController, BitmapStore,
 * JourneyRepositoryImpl, AuthManager, GeofenceMonitor, JSONUtil, SessionManager,
 * VibeEnvironmentSwitchMap), most of which stand nowhere here.
 * No file in the tree builds DeferredArgsSupplier with these kinds, so this file stays out of the
 * build.
 */
final class DeferredArgsSupplierLibrary implements Supplier {

    /**
     * The three arguments have no fixed type. Each case casts them, and a mismatch with classId
     * only surfaces as a ClassCastException inside get().
     */
    public final Object first;
    public final Object second;

    public final Object third;

    public final int classId;

    /**
     * The argument order must match the casts in get() for the given i. Nothing checks it here.
     */
    public DeferredArgsSupplierLibrary(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override  // com.cyletec.Supplier2
    public final Object get() {
        // The target runs each time get() is called, not at construction, and it reuses the same
        // captured objects every time.
        switch (this.classId) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 0:
                return SessionRepository.onConnectivityChange((SessionRepository) this.first, (Boolean) this.second, (Instant) this.third);
            case 14: {
                UploadManager uploadManager = (UploadManager) this.first;
                Boolean flag = (Boolean) this.second;
                // The WorkScheduler from third comes before the flag.
                return UploadManager.callUploadWithFallback(uploadManager, (WorkScheduler) this.third, flag);
            }
            case 15: {
                MonitoringStatusManager manager = (MonitoringStatusManager) this.first;
                Boolean flag = (Boolean) this.second;
                // The mode from third is passed first, then the manager and the flag.
                return MonitoringStatusManager.accessUpdateCheckInState((MonitoringMode) this.third, manager, flag);
            }
            case 1:
                return MessageDispatcher.dispatch((Options) this.first, (Clock) this.second, (MessageQueue) this.third);
            case 2: {
                TimedOperators timedOperators = (TimedOperators) this.first;
                List list = (List) this.second;
                // The callee takes the Duration before the list, so second and third swap places.
                return TimedOperators.withTimeout(timedOperators, (Duration) this.third, list);
            }
            case 3:
                return CheckInController.onLocationFix((CheckInController) this.first, (GeoFix) this.second, (Map) this.third);
            case 4:
                return CheckInController.onLocation((CheckInController) this.first, (CheckInState) this.second, (Location) this.third);
            case 5: {
                CheckInController checkInController = (CheckInController) this.first;
                Boolean enabled = (Boolean) this.second;
                // The CompositeDisposable from third is passed first, then the controller and the
                // flag.
                return CheckInController.onEnabledChanged((CompositeDisposable) this.third, checkInController, enabled);
            }
            case 6:
                return CheckInController.onStateUpdate((CheckInController) this.first, (CheckInState) this.second, (Map) this.third);
            case 7:
                return ViewModel.handleEvents((ViewModel) this.first, (ContextEvent) this.second, (Set) this.third);
            case 8: {
                ForegroundServiceController controller = (ForegroundServiceController) this.first;
                Boolean enabled = (Boolean) this.second;
                // The VibeCore from third leads the call, ahead of the controller and the flag.
                return ForegroundServiceController.accessHandleForegroundChange((VibeCore) this.third, controller, enabled);
            }
            case 9:
                return BitmapStore.save((BitmapStore) this.first, (String) this.second, (Bitmap) this.third);
            case 10:
                return JourneyRepositoryImpl.updateJourney((JourneyRepositoryImpl) this.first, (UserStateInfo) this.second, (VibeJourney) this.third);
            case 11:
                return AuthManager.authenticate((AuthManager) this.first, (AuthRequest) this.second, (String) this.third);
            case 12: {
                GeofenceMonitor geofenceMonitor = (GeofenceMonitor) this.first;
                List list = (List) this.second;
                // The Location from third leads, followed by the monitor and the list.
                return GeofenceMonitor.onLocation((Location) this.third, geofenceMonitor, list);
            }
            case 13:
                return GeofenceMonitor.onRegionsChanged((GeofenceMonitor) this.first, (List) this.second, (List) this.third);
            case 18:
                return JSONUtil.parseEntries((JSONUtil) this.first, (List) this.second, (String) this.third);
            case 19: {
                JSONUtil jsonUtil = (JSONUtil) this.first;
                // The filter comes before the JSONUtil instance.
                return JSONUtil.collectEntries((EntryFilter) this.second, jsonUtil, (HashSet) this.third);
            }
            case 20:
                return SessionManager.onCheckInState((SessionManager) this.first, (TimedEvent) this.second, (CheckInState) this.third);
            // Every classId above 20 lands here and casts first to VibeEnvironmentSwitchMap.
            default: {
                VibeEnvironmentSwitchMap switchMap = (VibeEnvironmentSwitchMap) this.first;
                RegionState regionState = (RegionState) this.second;
                // The arguments are passed in reverse order: region, state, then switch map.
                return VibeEnvironmentSwitchMap.evaluate((TimedCircularRegion) this.third, regionState, switchMap);
            }
        }
    }
}
