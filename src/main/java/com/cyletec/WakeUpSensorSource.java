/*
 * Exposes the sensor found under type 17, if it is a wake-up sensor, as a shared stream of
 * samples, together with a state flag and an enabled flag. The constructor blocks on the sensor
 * lookup. With no such sensor, the state becomes NOT_AVAILABLE and the stream is empty. Otherwise
 * the state becomes NONE and the stream is created on demand and shared among subscribers. The
 * static helpers forward to the private methods: subscribe sets enabled to true and wires a
 * repeating pipeline into the emitter, and releaseSubscription disposes it and sets enabled back
 * to false.
 */
package com.cyletec;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import io.reactivex.rxjava3.internal.functions.Functions;

import android.hardware.Sensor;

import java.time.Instant;
import java.util.Objects;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class WakeUpSensorSource implements StateSource2<WakeUpSensorSource.Sample> {
    private static final String NAME = "cp";
    private final BehaviorSubject enabledSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    private final Flowable<Sample> eventStream;
    private final BehaviorSubject stateSubject = BehaviorSubject.create();

    public static class Sample {
        private final Instant timestamp;

        public Sample(Instant timestamp) {
            this.timestamp = timestamp;
        }

        public Instant getTimestamp() {
            return timestamp;
        }
    }

    public WakeUpSensorSource(SensorEventSource2 sensorEventSource) {
        // blockingGet holds the constructing thread until the sensor lookup completes.
        Sensor sensor = (Sensor) sensorEventSource.sensorSingleFor(17).blockingGet();
        // A sensor that exists but is not a wake-up sensor is treated the same as a missing one.
        if (sensor == null || !sensor.isWakeUpSensor()) {
            this.stateSubject.onNext(ScanState.NOT_AVAILABLE);
            this.eventStream = Flowable.empty();
        } else {
            this.stateSubject.onNext(ScanState.NONE);
            // share keeps a single upstream subscription while any subscriber remains. The
            // pipeline is therefore built once for all observers and torn down after the last
            // subscriber leaves.
            this.eventStream = Flowable.create(new CallbackAdapter2(25, this, sensorEventSource), BackpressureStrategy.LATEST).share();
        }
    }

    private static Single fetchHandle(SensorEventSource2 sensorEventSource2) {
        return sensorEventSource2.observeSensorTimestamp(17);
    }

    private void releaseSubscription(CompositeDisposable compositeDisposable) {
        compositeDisposable.dispose();
        // The composite is disposed first, so the pipeline has stopped before enabled returns to
        // false.
        this.enabledSubject.onNext(Boolean.FALSE);
    }

    /**
     * Does exactly what disposeSubscription does.
     */
    public static void onWithSilentGnss(WakeUpSensorSource source, CompositeDisposable compositeDisposable) {
        source.releaseSubscription(compositeDisposable);
    }

    private void subscribe(SensorEventSource2 sensorEventSource2, Emitter emitter2) {
        // Enabled goes true before the pipeline is built, so observers see it even if setup fails.
        this.enabledSubject.onNext(Boolean.TRUE);
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Objects.requireNonNull(emitter2);
        // repeat resubscribes to the single-value fetch after each success, so sampling continues
        // until the composite is disposed. Errors go to the shared error handler rather than to
        // the emitter.
        compositeDisposable.add(new ErrorMapSubscriber(new MapStateFlowable(Single.fromSupplier(new SwitchingSupplier(sensorEventSource2, 16)).toFlowable().repeat(), new Int16Holder(24), 0), new GraphNodeMapper(this, 22), 1).subscribe(new SwitchConsumer(emitter2, 10), AdLoadListener.ERROR_HANDLER, Functions.EMPTY_ACTION));
        ((FlowableEmitter) emitter2).setDisposable(new DisposableAction(new SwitchRunnable(1, this, compositeDisposable), 0));
    }

    /**
     * Sets the state to NOT_AVAILABLE but sets enabled to true, and always returns true.
     */
    private boolean onSubscribeError(Throwable th) {
        this.stateSubject.onNext(ScanState.NOT_AVAILABLE);
        this.enabledSubject.onNext(Boolean.TRUE);
        return true;
    }

    @Override // com.cyletec.StateSource2
    public Flowable<ScanState> observeState() {
        // hide stops callers from casting the result back to the subject. LATEST keeps only the
        // newest state when a consumer falls behind.
        return this.stateSubject.hide().toFlowable(BackpressureStrategy.LATEST);
    }

    @Override // com.cyletec.StateSource2
    public Flowable<Sample> observeValue() {
        Flowable<Sample> flowable = this.eventStream;
        flowable.getClass();
        // getClass acts as a null check on the stream before it is wrapped.
        return new StreamDispatcher(flowable, 0);
    }

    @Override // com.cyletec.StateSource2
    public String getName() {
        return NAME;
    }

    public Flowable<Boolean> observeEnabled() {
        // The subject replays its current value, false at first, and distinctUntilChanged drops
        // repeats, so observers see only transitions.
        return this.enabledSubject.hide().distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST);
    }

    public static void startSubscription(WakeUpSensorSource wakeUpSensorSource, SensorEventSource2 sensorEventSource2, FlowableEmitter emitter3) {
        wakeUpSensorSource.subscribe(sensorEventSource2, emitter3);
    }

    public static void disposeSubscription(WakeUpSensorSource wakeUpSensorSource, CompositeDisposable compositeDisposable) {
        wakeUpSensorSource.releaseSubscription(compositeDisposable);
    }

    public static boolean handleError(WakeUpSensorSource wakeUpSensorSource, Throwable th) {
        return wakeUpSensorSource.onSubscribeError(th);
    }

    public static Single resolveHandle(SensorEventSource2 sensorEventSource2) {
        return fetchHandle(sensorEventSource2);
    }
}
