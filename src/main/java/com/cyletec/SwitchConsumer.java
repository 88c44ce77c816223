package com.cyletec;
import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.functions.Predicate;
import android.app.Notification;
import android.location.Location;

import com.cyletec.BiBoReadyState;
import com.cyletec.service.source.BleScanBroadcastReceiver;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;

public final class SwitchConsumer implements ValueTransform, Function, Predicate, io.reactivex.rxjava3.functions.Consumer {
    public final int selector;
    public final Emitter target;

    public SwitchConsumer(Emitter emitter, int i) {
        this.selector = i;
        this.target = emitter;
    }

    @Override
    public void accept(Object obj) {
        switch (this.selector) {
            case 1:
                this.target.onNext((ItemListHolder) obj);
                return;
            case 2:
                this.target.onNext(obj);
                return;
            case 3:
                ((FlowableEmitter) this.target).onError((Throwable) obj);
                return;
            case 4:
                this.target.onNext((GeofenceEvent) obj);
                return;
            case 5:
                this.target.onNext((Location) obj);
                return;
            case 6:
                ((FlowableEmitter) this.target).onError((Throwable) obj);
                return;
            case 8:
                this.target.onNext((RequestMode) obj);
                return;
            case 9:
                this.target.onNext((Instant) obj);
                return;
            case 10:
                this.target.onNext((WakeUpSensorSource.Sample) obj);
                return;
            case 11:
                this.target.onNext((ItemModel) obj);
                return;
            case 12:
                this.target.onNext((ProbabilityReport) obj);
                return;
            case 13:
                this.target.onNext((StationaryRegionEvent) obj);
                return;
            case 15:
                LifecycleObserverCache.completeOnError(this.target, (Throwable) obj);
                return;
            case 16:
                this.target.onNext((BiBoReadyState) obj);
                return;
            case 18:
                this.target.onNext((List) obj);
                return;
            case 19:
                this.target.onNext((LocationStatus) obj);
                return;
            case 20:
                this.target.onNext((TimedState) obj);
                return;
            case 21:
                this.target.onNext((RegionMonitor.Status) obj);
                return;
            case 23:
                this.target.onNext((ZoneId) obj);
                return;
            case 25:
                this.target.onNext((ModeState) obj);
                return;
            case 27:
                this.target.onNext((PowerState) obj);
                return;
            case 28:
                this.target.onNext((ListEvent) obj);
                return;
            default:
                this.target.onNext((ListResult) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                return BleScanBroadcastReceiver.createEmitScan(this.target, (ScanResults) obj);
            case 7:
                return DeviceStatusTracker.deferStatusPublic(this.target, (StationArea) obj);
            case 14:
                return com.cyletec.internal.BeaconScanner.emitBeaconSingle(this.target, (Beacon) obj);
            case 17:
                return com.cyletec.internal.TimedOperators.emitList(this.target, (List) obj);
            default:
                return com.cyletec.internal.ForegroundServiceController.emitNotification(this.target, (Notification) obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.selector) {
            case 24:
                return ActivityMonitor.handleErrorFalse(this.target, (Throwable) obj);
            default:
                return ActivityMonitor.handleTerminal(this.target, (Throwable) obj);
        }
    }
}
