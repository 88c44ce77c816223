/*
 * A single RxAction class that stands in for many unrelated actions, picked by an integer opcode.
 * Each case in run casts the two stored objects to the types that opcode expects and passes them
 * to one static helper elsewhere in the program. Nothing checks the pairing at construction, so a
 * wrong combination only shows up as a ClassCastException when run executes. Most opcodes treat
 * first as the receiver and second as the payload, with opcodes 18 and 20 as the exceptions.
 */
package com.cyletec;

import android.app.Notification;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.location.Location;

import com.cyletec.internal.BleScanner;
import com.cyletec.internal.EventMetricsRelay;
import com.cyletec.internal.ForegroundServiceController;
import com.cyletec.internal.MonitoringStatusManager;
import com.cyletec.model.domain.context.UserStateInfo;

import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class DispatchAction implements RxAction {
    /**
     * Values 0 to 27 each have their own case; any other value, negative ones included, goes to
     * the default branch.
     */
    public final int opcode;
    /**
     * Usually the object the helper acts on; for opcodes 15, 18 and 20 it is a scanner or an
     * Integer instead.
     */
    public final Object first;
    /**
     * The argument handed with first; its required type depends entirely on the opcode.
     */
    public final Object second;

    public DispatchAction(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Object second = this.second;
        Object first = this.first;
        switch (opcode) {
            // Opcode 0 needs a DiskImageCache and a String key.
            case 0:
                DiskImageCache.deleteEntryStatic((DiskImageCache) first, (String) second);
                break;
            case 1:
                SubscriberPredicates.applyFlag((SubscriberPredicates) first, (Boolean) second);
                break;
            case 2:
                SubscriberPredicates.applyRequestMode((SubscriberPredicates) first, (RequestMode) second);
                break;
            // Opcodes 3 to 7 pair a controller or emitter with a domain value, a notification or a
            // disposable pair.
            case 3:
                UserStateRepository.updateUserState((UserStateRepository) first, (UserStateInfo) second);
                break;
            case 4:
                ForegroundServiceController.handleSettings((ForegroundServiceController) first, (VibeCore) second);
                break;
            case 5:
                ForegroundServiceController.showNotification((EventEmitter) first, (Notification) second);
                break;
            case 6:
                ActivityMonitor.disposeAndSetFalse((ConsumerPair) first, (EventEmitter) second);
                break;
            case 7:
                SubscriptionHolder.release((SubscriptionHolder) first, (ConsumerPair) second);
                break;
            // Opcodes 8, 9, 14, 19, 24 and 25 hand over either a Set of visits or a
            // CompositeDisposable that the helper works with.
            case 8:
                BeaconVisitsStore.storeVisits((BeaconVisitsStore) first, (Set) second);
                break;
            case 9:
                GeofenceMonitor.startGeofenceMonitoring((GeofenceMonitor) first, (CompositeDisposable) second);
                break;
            case 10:
                VibeStateController.updateMonitoringStateFor((VibeStateController) first, (MonitoringMode) second);
                break;
            case 11:
                VibeStateController.pushLastSeenFor((VibeStateController) first, (Instant) second);
                break;
            case 12:
                FusedLocationSource.updateRequestStatic((FusedLocationSource) first, (SchedulingRequest) second);
                break;
            case 13:
                FusedLocationSource.pushLocationStatic((FusedLocationSource) first, (Location) second);
                break;
            case 14:
                FusedLocationSource.requestFusedLocationStatic((FusedLocationSource) first, (CompositeDisposable) second);
                break;
            // Here both objects are platform types, a scanner and its callback, rather than a
            // receiver and a payload.
            case 15:
                BleScanner.stopForegroundScanOnDispose((BluetoothLeScanner) first, (ScanCallback) second);
                break;
            case 16:
                MonitoringStatusManager.applyStorageLevel((MonitoringStatusManager) first, (Long) second);
                break;
            case 17:
                MonitoringStatusManager.updateStepState((MonitoringStatusManager) first, (ScanState) second);
                break;
            // Arguments are reversed: second must be the ValueHolder and first the Integer, so
            // building this action as (18, holder, value) fails on the cast.
            case 18:
                ValueHolders.applyValue((ValueHolder) second, (Integer) first);
                break;
            case 19:
                GeofenceTransitionHandler.disposeAndResetFor((GeofenceTransitionHandler) first, (CompositeDisposable) second);
                break;
            // Same reversal as opcode 18: second is the Monitor and first the Integer.
            case 20:
                EntityHelpers.applyToMonitor((Monitor) second, (Integer) first);
                break;
            case 21:
                EntityHelpers.applyUpdate((EntityHelpers) first, (EntityUpdate) second);
                break;
            case 22:
                JourneyStateManager.disposeFor((JourneyStateManager) first, (ConsumerPair) second);
                break;
            case 23:
                ScanStateObserver.onScanState((ScanStateObserver) first, (ScanState) second);
                break;
            case 24:
                PedometerService.disposeSubscriptionOf((PedometerService) first, (CompositeDisposable) second);
                break;
            case 25:
                VisitsSubscriber.onDisposeDisposables((VisitsSubscriber) first, (CompositeDisposable) second);
                break;
            // Opcode 26 needs a List, while 27 accepts any Collection.
            case 26:
                ItemCollector.replaceItems((ItemCollector) first, (List) second);
                break;
            case 27:
                ItemCollector.addItems((ItemCollector) first, (Collection) second);
                break;
            // Reached for opcode 28 and for every unlisted value, so a mistyped opcode lands here
            // and is cast to EventMetricsRelay and EventSupplier.
            default:
                EventMetricsRelay.pushEvent((EventMetricsRelay) first, (EventSupplier) second);
                break;
        }
    }
}
