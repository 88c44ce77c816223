package com.cyletec;

import android.content.Context;
import android.hardware.SensorEvent;

import com.cyletec.service.VibeService;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.time.Duration;
import java.util.Set;

/**
 * One action over two captured values, the call chosen by kind (run as an Action or as the
 * cancellation of an emitter).
 */
public final class SettingsObservableFactory implements Action, Cancellable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SettingsObservableFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                SensorEventForwarder.emitDirect((SensorEventForwarder) first, (PublishSubject) second);
                return;
            case 7:
                SensorEventForwarder.callForwardEvent((FlowableEmitter) first, (SensorEvent) second);
                return;
            case 19:
                JourneyFactRepository.accessEmitFact((JourneyFactRepository) first, (UserDataType) second);
                return;
            case 26:
                BiBoStateBinder.callDisposeAndRelease((BiBoStateBinder) first, (ConsumerPair) second);
                return;
            case 27:
                BurstThrottle.burstFor((BurstThrottle) first, (Duration) second);
                return;
            case 28:
                BeaconRangingEvents.publishBeacons((BeaconRangingEvents) first, (Set) second);
                return;
            default:
                BeaconRangingEvents.disposeSubscription((BeaconRangingEvents) first, (CompositeDisposable) second);
        }
    }

    @Override
    public void cancel() {
        run();
    }
}
