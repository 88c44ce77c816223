/*
 * Serves as consumer, function, predicate and value transform, bridging callbacks into a stored
 * Emitter. The selector fixed at construction decides each method's cast and forwarding call.
 * accept forwards values with onNext or errors with onError, while apply and test hand the emitter
 * to static helpers. A selector missing from a switch takes its default branch, so a mismatched
 * selector shows up as a ClassCastException at the cast.
 */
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
        // Selectors 3 and 6 send the value as an error and need a FlowableEmitter target. The
        // other listed selectors emit the value as the next item of the named type.
        switch (this.selector) {
            case 3:
                ((FlowableEmitter) this.target).onError((Throwable) obj);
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
            case 13:
                this.target.onNext((StationaryRegionEvent) obj);
                return;
            case 15:
                // Selector 15 passes the error to a helper instead of calling onError directly.
                LifecycleObserverCache.completeOnError(this.target, (Throwable) obj);
                return;
            case 25:
                this.target.onNext((ModeState) obj);
                return;
            case 27:
                this.target.onNext((PowerState) obj);
                return;
            // Any unlisted selector, such as 0 or 24, treats the value as a ListResult.
            default:
                this.target.onNext((ListResult) obj);
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.selector) {
            // apply ignores the selector: every instance routes a Notification through
            // emitNotification.
            default:
                return com.cyletec.internal.ForegroundServiceController.emitNotification(this.target, (Notification) obj);
        }
    }

    @Override
    public boolean test(Object obj) {
        switch (this.selector) {
            // Selector 24 uses handleErrorFalse; every other selector uses handleTerminal.
            case 24:
                return ActivityMonitor.handleErrorFalse(this.target, (Throwable) obj);
            default:
                return ActivityMonitor.handleTerminal(this.target, (Throwable) obj);
        }
    }
}
