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

import com.cyletec.internal.BleScanner;
import com.cyletec.internal.CheckInController;
import com.cyletec.internal.DatabaseModule;
import com.cyletec.internal.MonitoringController;
import com.cyletec.internal.MonitoringStatusManager;
import com.cyletec.internal.SensingSettings;
import com.cyletec.internal.TimedOperators;
import com.cyletec.internal.UploadManager;
import com.cyletec.internal.work.DelegatingWorker;
import com.cyletec.model.domain.journey.state.JourneyState;
import com.cyletec.BiBoReadyState;

import java.io.File;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Emitter;

/*
 * Kinds 0-11, 13-18, 21 and 22 of DispatchRunnable4 moved out of it as they stand: another
 * version's app and SDK calls (GeofenceRegistrar, MessageHandler, BiBoStateTracker, ImageLoader,
 * CheckInController, TimedOperators, ReceiverRegistrar, GeofenceMonitor, EntityHelpers,
 * JourneyStateManager ...), most of which stand nowhere here.
 * No file in the tree builds DispatchRunnable4 with these kinds, so this file stays out of the
 * build.
 */
/**
 * One runnable type for many deferred calls. taskId picks the static target, and the three stored
 * arguments are cast per case, so a mismatch throws ClassCastException when run() executes.
 */
final class DispatchRunnable4Library implements io.reactivex.rxjava3.functions.Action, Runnable2, java.util.concurrent.Callable {
    public final int taskId;
    public final Object secondArg;
    public final Object firstArg;
    public final Object thirdArg;

    /**
     * Stores the arguments in the order given: first, second, third.
     */
    public DispatchRunnable4Library(Object obj, Object obj2, Object obj3, int i) {
        this.taskId = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    /**
     * A DisposableGroup passed third is stored as firstArg, and the first two arguments shift to
     * secondArg and thirdArg. Cases 7, 10, 11, 12 and 15 rely on this.
     */
    public DispatchRunnable4Library(Object obj, Object obj2, CompositeDisposable disposables, int i) {
        this.taskId = i;
        this.secondArg = obj;
        this.thirdArg = obj2;
        this.firstArg = disposables;
    }

    /**
     * A DisposableGroup passed second is also stored as firstArg, and the first argument becomes
     * secondArg.
     */
    public DispatchRunnable4Library(Object obj, CompositeDisposable disposables, Object obj2, int i) {
        this.taskId = i;
        this.secondArg = obj;
        this.firstArg = disposables;
        this.thirdArg = obj2;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        // Locals map obj to thirdArg, obj2 to secondArg and obj3 to firstArg. Each case passes
        // them in its own order.
        Object obj = this.thirdArg;
        Object obj2 = this.secondArg;
        Object obj3 = this.firstArg;
        switch (i) {
            case 0:
                GeofenceRegistrar.onRegistered((CompositeDisposable) obj3, (LifecycleOwner) obj2, (ResultListener3) obj);
                return;
            case 1:
                DelegatingWorker.onWorkCompleted((AtomicBoolean) obj3, (String) obj2, (com.cyletec.service.VibeWorkerBinding) obj);
                return;
            case 2:
                MessageHandler.handleMessage((MessageHandler) obj3, (String) obj2, (String) obj);
                return;
            case 3:
                BiBoStateTracker.onReadyStateChanged((BiBoStateTracker) obj3, (BiBoReadyState) obj2, (Instant) obj);
                return;
            case 4:
                ImageLoader.onBitmapLoaded((ImageLoader) obj3, (String) obj2, (Bitmap) obj);
                return;
            case 5:
                MonitoringController.callOnWindowChanged((MonitoringController) obj3, (Instant) obj2, (Instant) obj);
                return;
            case 6:
                NotificationChannelManager.unregisterReceiver((ContextProvider) obj3, (BroadcastReceiver) obj2, (CancelToken) obj);
                return;
            case 7:
                TimedOperators.scheduleNext((TimedOperators) obj2, (SwappableDisposable) obj, (CompositeDisposable) obj3);
                return;
            case 8:
                CheckInController.applyCheckInState((CheckInController) obj3, (CheckInState) obj2, (JourneyService) obj);
                return;
            case 9:
                ReceiverRegistrar.registerReceiver((ReceiverRegistrar) obj3, (ReceiverConfig) obj2, (ContextProvider) obj);
                return;
            case 10:
                NetworkStateSource.releaseNetworkCallback((NetworkStateSource) obj2, (ConnectivityManager.NetworkCallback) obj, (CompositeDisposable) obj3);
                return;
            case 11:
                PowerStateProvider.unregisterOnDispose((PowerStateProvider) obj2, (CompositeDisposable) obj3, (ContextProvider) obj);
                return;
            case 13:
                // The argument order here is third, first, second, unlike most cases.
                GeofenceMonitor.onLocationUpdate((Location) obj, (GeofenceMonitor) obj3, (List) obj2);
                return;
            case 14:
                UploadManager.callUploadBetween((UploadManager) obj3, (Instant) obj2, (Instant) obj);
                return;
            case 15:
                FusedLocationSource.requestUpdates((FusedLocationSource) obj2, (CompositeDisposable) obj3, (SwappableDisposable) obj);
                return;
            case 16:
                BleScanner.startScan((BleScanner) obj3, (BluetoothLeScanner) obj2, (SwappableDisposable) obj);
                return;
            case 17:
                // The argument order here is third, second, first.
                BleScanner.deliverResults((Emitter) obj, (ScanResults) obj2, (BleScanner) obj3);
                return;
            case 18:
                MonitoringStatusManager.applySettings((MonitoringStatusManager) obj3, (StatusType) obj2, (SensingSettings.Editor) obj);
                return;
            case 21:
                EntityHelpers.mergeEntities((List) obj3, (Monitor.Builder) obj, (List) obj2);
                return;
            case 22:
                JourneyStateManager.publish((JourneyState) obj2, (JourneyStateManager) obj3, (Instant) obj);
                return;
            default:
                throw new IllegalArgumentException(String.valueOf(i));
        }
    }

    @Override
    public final Object call() {
        run();
        return null;
    }
}
