/*
 * Runnable that stores a kind code and four objects, then passes them to one static handler when
 * run, cast to the types that kind expects. Kinds 1, 4, 5 and 9 each pick a named handler, and any
 * other code falls to the fused-location handler. The two constructors differ only in the fields
 * that receive their second, third and fourth arguments, so a caller must pick the constructor
 * whose layout matches the kind.
 */
package com.cyletec;

import android.content.ComponentName;
import android.hardware.Sensor;
import android.hardware.SensorEventListener2;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.cyletec.internal.TimedOperators;
import com.cyletec.service.VibeServiceBinding;
import com.cyletec.service.VibeServiceCallback;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class DeferredAction3 implements Runnable2 {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Layout: obj2 goes to arg3, obj3 to arg1 and obj4 to arg2. This matches kinds 1 and 4, which
     * read their Sensor or table-name array from arg3.
     */
    public DeferredAction3(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.arg3 = obj2;
        this.arg1 = obj3;
        this.arg2 = obj4;
    }

    /**
     * Layout: obj2 goes to arg1, obj3 to arg2 and the emitter to arg3. This matches kinds 5, 9 and
     * the default, which read their emitter from arg3.
     */
    public DeferredAction3(Object obj, Object obj2, Object obj3, Emitter emitter, int i) {
        this.kind = i;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = emitter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                SensorEventSource2.SensorSubscription.unregisterWith((SensorEventSource2.SensorSubscription) this.target, (Sensor) this.arg3, (SensorEventListener2) this.arg1, (CompositeDisposable) this.arg2);
                return;
            case 4:
                TableChangeSource.d((TableChangeSource) this.target, (String[]) this.arg3, (androidx.room.InvalidationTracker) this.arg1, (androidx.room.InvalidationTracker.Observer) this.arg2);
                return;
            case 5:
                ScanState scanState = (ScanState) this.target;
                LocalDatabaseSource.handlePermissionResult((CompositeDisposable) this.arg1, (PermissionRequest) this.arg2, (Emitter) this.arg3, scanState);
                return;
            case 9:
                ActivityMonitor.runCheck((ActivityMonitor) this.target, (CompositeDisposable) this.arg1, (MonitoringMode) this.arg2, (Emitter) this.arg3);
                return;
            // Any kind not listed above, 0 included, lands here, and a kind whose fields hold
            // other types ends in a ClassCastException at run time.
            default:
                FusedLocationSource fusedLocationSource = (FusedLocationSource) this.target;
                Boolean bool5 = (Boolean) this.arg1;
                FusedLocationSource.callHandleEnabledState((CompositeDisposable) this.arg2, (io.reactivex.rxjava3.core.FlowableEmitter) this.arg3, fusedLocationSource, bool5);
                return;
        }
    }
}
