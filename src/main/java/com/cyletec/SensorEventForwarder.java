/*
 * Sensor listener for one SensorSubscription. Each sensor event is handed to the flowable emitter
 * through its own Completable, and those Completables are held in the shared composite. A finished
 * flush pushes the owner's current clock time onto the subscription's active subject, which is the
 * signal a flush waiter in subscribeInner is blocked on. Accuracy changes only read the sensor
 * name.
 */
package com.cyletec;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.functions.Predicate;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener2;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.subjects.PublishSubject;

class SensorEventForwarder implements SensorEventListener2 {
    /**
     * Created together with this listener in startListeningInner; stopListeningInner disposes the
     * composite it is given.
     */
    final CompositeDisposable disposable;
    final FlowableEmitter emitter;

    final SensorEventSource2.SensorSubscription subscription;

    public SensorEventForwarder(SensorEventSource2.SensorSubscription sensorSubscription, CompositeDisposable compositeDisposable, FlowableEmitter emitter) {
        this.subscription = sensorSubscription;
        this.disposable = compositeDisposable;
        this.emitter = emitter;
    }

    // Static forwarders to the private implementations.
    public static boolean callAlwaysTrue(Throwable error) {
        return alwaysTrue(error);
    }

    public static void callForwardEvent(FlowableEmitter emitter, SensorEvent sensorEvent) {
        forwardEvent(emitter, sensorEvent);
    }

    private static void forwardEvent(FlowableEmitter emitter, SensorEvent sensorEvent) {
        emitter.onNext(sensorEvent);
    }

    private static boolean alwaysTrue(Throwable error) {
        // Returns true for any error, including null.
        return true;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        CompositeDisposable compositeDisposable = this.disposable;

        FlowableEmitter emitter = this.emitter;
        // Each event gets its own Completable, built from the emitter and the event and paired
        // with an error filter, and is tracked in the composite so disposal can cancel it.
        Completable fromAction = Completable.fromAction(new SettingsObservableFactory(7, emitter, sensorEvent));
        DispatchAdapter errorFilter = new DispatchAdapter(27);
        gjc.a(new CompletableFunctionOperator(2, fromAction, errorFilter), compositeDisposable);
    }

    @Override
    public void onFlushCompleted(Sensor sensor) {
        PublishSubject subject;
        synchronized (this) {
            subject = SensorEventSource2.SensorSubscription.getSubject(this.subscription);
            // A null subject means no registration is live: it is set on a successful register and
            // cleared on stop. In that case the flush completion is ignored.
            if (subject == null) {
                sensor.getName();
                return;
            }
        }
        sensor.getName();

        CompositeDisposable disposables = this.disposable;
        // The emission is built on this forwarder and the subject, and errors pass a predicate
        // that accepts every error.
        Completable fromAction = Completable.fromAction(new SettingsObservableFactory(6, this, subject));
        Predicate predicate = Functions.alwaysTrue();
        CompletableFunctionOperator onErrorComplete = new CompletableFunctionOperator(2, fromAction, predicate);
        gjc.a(onErrorComplete, disposables);
    }

    public static void emitDirect(SensorEventForwarder forwarder, PublishSubject subject) {
        forwarder.emitSensorTimestamp(subject);
    }

    private void emitSensorTimestamp(PublishSubject subject) {
        // The owner's current clock time is emitted, not a time taken from the sensor.
        subject.onNext(SensorEventSource2.getClock(subscription.getOwner()).now());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        sensor.getName();
    }
}
