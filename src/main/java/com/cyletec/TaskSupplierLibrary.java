package com.cyletec;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import android.content.Context;
import android.os.Bundle;
import com.cyletec.internal.AccessTokenInterceptor;
import com.cyletec.internal.AccountManager;
import com.cyletec.internal.AuthManager;
import com.cyletec.internal.BeaconScanner;
import com.cyletec.internal.CheckInController;
import com.cyletec.internal.ContentItem;
import com.cyletec.internal.HttpResponseMapper;
import com.cyletec.internal.JourneyInteractor;
import com.cyletec.internal.SessionRepository;
import com.cyletec.internal.TimedOperators;
import com.cyletec.internal.VisitController;
import com.cyletec.internal.WaypointRepository;
import com.cyletec.internal.work.DelegatingWorker;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.model.domain.timeline.Waypoint;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * The kinds of TaskSupplier that no file builds, moved out of it as they stood: 0 (delegating
 * worker run), 2 (device-status stream), 4 (account login and fetch), 5 (permission-status
 * subscription), 7 (monitored journey intent), 8 (transit-node fetch), 10 (waypoint reuse or
 * fetch), 11 (cached HTTP fetch), 14 (timed operators start), 15 and 16 (check-in and check-out
 * at a stop), 18 (geofence decision), 19 (entities between two instants) and 20 (sensor source).
 * This file stays out of the build.
 * Moved here as they stand: kinds 1, 6, 9, 12, 13 and 17 (no file of the set builds them).
 */
public final class TaskSupplierLibrary implements Supplier {
    public final int kind;
    public final Object target, argument, argument2, argument3;

    public TaskSupplierLibrary(Object target, Object argument, Object argument2, Object argument3, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.argument2 = argument2;
        this.argument3 = argument3;
    }

    @Override
    public final Object get() {
    final int kind = this.kind;
    final Object argument3 = this.argument3;
    final Object argument2 = this.argument2;
    final Object argument = this.argument;
    final Object target = this.target;
    switch (kind) {
    case 1:
     return NudgeRepository3.accessRedeemWithOfferDetails((NudgeRepository3) target, (FeedWithNudges) argument, (ContentItem) argument3, (String) argument2);
    case 6:
     return BeaconScanner.runStartScanning((CompositeDisposable) argument2, (Emitter) argument3, (BeaconScanner) target, (Boolean) argument);
    case 9:
     return NudgeRepository4.saveAndEmit((NudgeRepository4) target, (NudgeEntity) argument, (InfoCard) argument2, (CampaignContent) argument3);
    case 12:
     return SessionRepository.syncWithServerOnce((SessionRepository) target, (SyncRequest) argument, (String) argument2, (Duration) argument3);
    case 13:
     return VisitController.checkOutAtWaypoint((VisitController) target, (CheckOutReason) argument2, (Waypoint) argument, (Map) argument3);
    case 17:
     return AuthManager.authenticate((AuthManager)target, (String)argument2, (String)argument, (LoginMethod)argument3);
    case 0:
     // Kinds 0, 1, 4, 7, 8, 10, 11, 12 and 17 read a String from argument2.
     return DelegatingWorker.runDelegate((DelegatingWorker)target, (Context)argument, (String)argument2, (Bundle)argument3);
    case 2:
     // Kinds 2, 6 and 14 take a Boolean from argument and the DisposableGroup from argument3.
     return DeviceStatusTracker.streamIfEnabledPublic((CompositeDisposable) argument3, (DeviceStatusTracker) target, (DeviceLocationSource) argument2, (Boolean) argument);
    case 4:
     // Kinds 4 and 17 pass argument2 before argument to the target method.
     return AccountManager.loginAndFetch((AccountManager) target, (String) argument2, (String) argument, (LoginMethod) argument3);
    case 5:
     return PermissionStatusProvider.subscribeToStatus((Emitter) argument2, (CompositeDisposable) argument3, (ScanState) argument, (PermissionStatusProvider) target);
    case 7:
     return JourneyInteractor.monitoredJourneyIntentStatic((JourneyInteractor) target, (VibeJourney) argument, (String) argument2, (Instant) argument3);
    case 8:
     return TransitNodeRepository.fetchNodes((TransitNodeRepository) target, (String) argument2, (Instant) argument3, (List) argument);
    case 10:
     return WaypointRepository.runReuseOrFetch((WaypointRepository) target, (CheckInState) argument, (String) argument2, (Instant) argument3);
    case 11:
     // argument goes through uncast, so it can be any type.
     return HttpResponseMapper.invoke((HttpResponseMapper.CachedFetch) target, argument, (String) argument2, (Duration) argument3);
    case 14:
     return TimedOperators.startIfEnabled((Emitter) argument2, (CompositeDisposable) argument3, (TimedOperators) target, (Boolean) argument);
    case 15:
     return CheckInController.checkInAtStop((CheckInTrigger) argument2, (CheckInController) target, (Stop) argument, (Map) argument3);
    case 16:
     return CheckInController.checkOutWithState((TimedState)argument, (CheckInController)target, (CheckOutReason)argument2, (Map)argument3);
    case 18:
     return GeofenceMonitor.handleDecision((Emitter)argument2, (CompositeDisposable)argument3, (ScanState)argument, (GeofenceMonitor)target);
    case 19:
     return EntityHelpers.loadBetween((EntityHelpers)target, (Instant)argument, (Instant)argument2, (LocationConfig)argument3);
    case 20:
     return SensorPermissionMonitor.createSensorSource((SensorPermissionMonitor) target, (DevicePermissionState) argument, (SensorEventSource3) argument2, (AccountManager2) argument3);
    default:
     throw new IllegalArgumentException("TaskSupplierLibrary kind " + kind);
    }
  }
}
