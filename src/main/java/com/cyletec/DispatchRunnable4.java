/*
 * Defers one of several static calls. A constructor stores up to three arguments and an integer
 * task id, and run() later switches on the id, casts the arguments to the types the chosen target
 * expects and invokes it. The object can be handed to RxJava as an Action, to Runnable2 users, or
 * to an executor as a Callable; call() simply runs it and returns null. The three constructors
 * differ only in argument order, and the two overloads taking a CompositeDisposable both store it
 * in firstArg.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.bluetooth.le.BluetoothLeScanner;
import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.TriggerEventListener;
import android.location.Location;
import android.net.ConnectivityManager;

import com.cyletec.internal.DatabaseModule;
import com.cyletec.model.domain.journey.state.JourneyState;
import com.cyletec.BiBoReadyState;

import java.io.File;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Emitter;

public final class DispatchRunnable4 implements io.reactivex.rxjava3.functions.Action, Runnable2, java.util.concurrent.Callable {
    public final int taskId;
    public final Object secondArg;
    public final Object firstArg;
    public final Object thirdArg;

    public DispatchRunnable4(Object obj, Object obj2, Object obj3, int i) {
        this.taskId = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    /**
     * Maps obj to secondArg and obj2 to thirdArg, unlike the first constructor.
     */
    public DispatchRunnable4(Object obj, Object obj2, CompositeDisposable disposables, int i) {
        this.taskId = i;
        this.secondArg = obj;
        this.thirdArg = obj2;
        this.firstArg = disposables;
    }

    public DispatchRunnable4(Object obj, CompositeDisposable disposables, Object obj2, int i) {
        this.taskId = i;
        this.secondArg = obj;
        this.firstArg = disposables;
        this.thirdArg = obj2;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Object obj = this.thirdArg;
        Object obj2 = this.secondArg;
        Object obj3 = this.firstArg;
        // Ids 12, 19, 20 and 23 have their own branches and every other id falls to the database
        // move, so a mismatch between the id and the argument types surfaces here as a
        // ClassCastException.
        switch (i) {
            case 12:
                BeaconVisitsStore.storeVisits((BeaconVisitsStore) obj2, (CompositeDisposable) obj3, (TokenStore) obj);
                return;
            case 19:
                GeofenceTransitionHandler.applyStateFor((GeofenceRegion) obj, (StationaryRegionEvent) obj2, (GeofenceTransitionHandler) obj3);
                return;
            case 20:
                GeofenceTransitionHandler.publishStateFor((GeofenceTransitionHandler) obj3, (Instant) obj2, (GeofenceEvent) obj);
                return;
            case 23:
                SensorEventSource2.callCancelTriggerSensor((SensorEventSource2) obj3, (TriggerEventListener) obj2, (Sensor) obj);
                return;
            default:
                DatabaseModule.moveDatabase((File) obj3, (File) obj2, (String) obj);
                return;
        }
    }

    @Override
    public final Object call() {
        run();
        return null;
    }
}
