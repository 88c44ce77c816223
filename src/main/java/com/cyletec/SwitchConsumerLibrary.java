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

/**
 * The kinds of SwitchConsumer that no file of the set or the build builds (0, 1, 2, 4, 7, 12, 14, 16, 17, 18, 19, 20, 21, 23, 28), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SwitchConsumerLibrary implements ValueTransform, Function, Predicate, io.reactivex.rxjava3.functions.Consumer {
    public final int selector;
    public final Emitter target;

    SwitchConsumerLibrary(Emitter emitter, int i) {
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
            case 4:
                this.target.onNext((GeofenceEvent) obj);
                return;
            case 12:
                this.target.onNext((ProbabilityReport) obj);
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
            case 28:
                this.target.onNext((ListEvent) obj);
                return;
            default:
            	throw new IllegalArgumentException("kind " + this.selector);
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
            	throw new IllegalArgumentException("kind " + this.selector);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.selector) {
            default:
            	throw new IllegalArgumentException("kind " + this.selector);
        }
    }
}
