/*
 * Turns Android sensors into RxJava streams. sensorSingleFor finds and keeps the default sensor
 * per type, and observeSensorEvents maps it to a shared event Flowable that registers with the
 * SensorManager. Each stream is a SensorSubscription, recorded by type in listenersByType when
 * built and removed on stop. A flush request pushes a time onto the subscription's events subject,
 * which is handled on the io scheduler. The result comes back on activeSubject, either from the
 * listener's onFlushCompleted or from the fallback when the manager refuses. One-shot trigger
 * sensors are offered as a Single of the trigger time, converted from the sensor's elapsed-time
 * stamp to an Instant.
 */
package com.cyletec;

import io.reactivex.rxjava3.internal.functions.Functions;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener2;
import android.hardware.SensorManager;
import android.hardware.TriggerEventListener;
import android.os.SystemClock;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class SensorEventSource2 {
    /**
     * Supplies wall-clock Instants for flush requests, flush completions and timestamp conversion.
     */
    private final Clock clock;
    private final SensorManager sensorManager;
    /**
     * One Maybe per sensor type, created on first lookup and reused for later calls.
     */
    private final Map<Integer, Maybe<Sensor>> sensorCache = new ConcurrentHashMap<>();
    /**
     * Maps each sensor type to its live subscriptions. The sets are plain HashSets, so additions,
     * removals and the copy in flowSensorEvents all run under this object's lock.
     */
    private final Map<Integer, Set<SensorSubscription>> listenersByType = new ConcurrentHashMap<>();

    public SensorEventSource2(SensorManager sensorManager, Clock clock) {
        this.sensorManager = sensorManager;
        this.clock = clock;
    }

    // Static forwarders to the private implementations.
    public static void callRegisterTriggerSensor(SensorEventSource2 source, Sensor sensor, SingleEmitter emitter) {
        source.registerTriggerSensor(sensor, emitter);
    }

    public static Maybe callCreateSensorSingle(SensorEventSource2 source, Integer sensorType) {
        return source.createSensorSingle(sensorType);
    }

    public static void callEmitDefaultSensor(SensorEventSource2 source, Integer sensorType, MultiModeDisposable emitter) {
        source.emitDefaultSensorEvent(sensorType, emitter);
    }

    public static Flowable callCreateSensorStream(SensorEventSource2 source, Sensor sensor, int samplingPeriodUs, int maxReportLatencyUs) {
        return source.createSensorStream(samplingPeriodUs, maxReportLatencyUs, sensor);
    }

    public static Single callObserveTriggerSensor(SensorEventSource2 source, Sensor sensor) {
        return source.observeTriggerSensor(sensor);
    }

    public static Set callNewListenerSet(Integer sensorType) {
        return newListenerSet(sensorType);
    }

    public static void callCancelTriggerSensor(SensorEventSource2 source, TriggerEventListener listener, Sensor sensor) {
        source.cancelTriggerSensor(listener, sensor);
    }

    public static SensorManager getSensorManager(SensorEventSource2 source) {
        return source.sensorManager;
    }

    public static Clock getClock(SensorEventSource2 source) {
        return source.clock;
    }

    public static void callRemoveListener(SensorEventSource2 source, SensorSubscription subscription, Sensor sensor) {
        source.removeListener(subscription, sensor);
    }

    public Maybe<Sensor> sensorSingleFor(int type) {
        // ConcurrentHashMap.computeIfAbsent runs the factory at most once per type, even with
        // concurrent callers.
        return this.sensorCache.computeIfAbsent(type, new SwitchFunction(this, 24));
    }

    private Maybe createSensorSingle(Integer sensorType) {
        StateSource stateSource = new StateSource(27, this, sensorType);
        MaybeSourceAdapter sourceAdapter = new MaybeSourceAdapter(stateSource, 1);
        // The default-sensor lookup, keyed by this source and the type, is wrapped in a
        // CachingMaybe.
        return new CachingMaybe(sourceAdapter);
    }

    private void emitDefaultSensorEvent(Integer sensorType, MaybeEmitter emitter) {
        SensorManager manager = this.sensorManager;
        Sensor sensor = null;
        // A missing SensorManager or no default sensor of the type ends the Maybe empty.
        // observeSensorEvents and observeSensorTimestamp turn that into an
        // IllegalArgumentException.
        if (manager != null) {
            sensor = manager.getDefaultSensor(sensorType.intValue());
        }
        if (sensor == null) {
            ((MultiModeDisposable) emitter).onComplete();
            return;
        }
        sensor.getStringType();
        sensor.getName();
        sensor.getVendor();
        sensor.getVersion();
        sensor.getName();
        sensor.getFifoMaxEventCount();
        sensor.getName();
        sensor.getMaximumRange();
        sensor.getName();
        sensor.getResolution();
        sensor.getName();
        sensor.getPower();
        sensor.getName();
        sensor.getMinDelay();
        sensor.getName();
        sensor.getMaxDelay();
        sensor.getName();
        sensor.getReportingMode();
        sensor.getName();
        sensor.isWakeUpSensor();
        sensor.getName();
        sensor.isDynamicSensor();
        sensor.getName();
        sensor.isAdditionalInfoSupported();
        sensor.getName();
        sensor.isDirectChannelTypeSupported(2);
        sensor.getName();
        sensor.isDirectChannelTypeSupported(1);
        ((MultiModeDisposable) emitter).onSuccess(sensor);
    }

    private void addListener(SensorSubscription sensorSubscription, Sensor sensor) {
        synchronized (this) {
            sensor.getName();
            // Adds the subscription under the sensor's type, creating the set the first time that
            // type appears.
            this.listenersByType.computeIfAbsent(Integer.valueOf(sensor.getType()), new SwitchingFunction(2)).add(sensorSubscription);
        }
    }

    private void removeListener(SensorSubscription sensorSubscription, Sensor sensor) {
        synchronized (this) {
            Set<SensorSubscription> set = this.listenersByType.get(Integer.valueOf(sensor.getType()));
            // Removing an unregistered subscription or an unknown type raises nothing; only the
            // name is read.
            if (!(set != null && set.remove(sensorSubscription))) {
                sensor.getName();
            }
        }
    }

    /**
     * The type is ignored, and each call returns a new empty set.
     */
    private static Set newListenerSet(Integer sensorType) {
        return new HashSet<>();
    }

    private Flowable createSensorStream(int samplingPeriodUs,
                                   int maxReportLatencyUs,
                                   Sensor sensor) {
        // The subscription is recorded in listenersByType as soon as it is built, before anything
        // subscribes to its stream.
        SensorSubscription s = new SensorSubscription(sensor, samplingPeriodUs, maxReportLatencyUs);
        addListener(s, sensor);
        return s.getSensorStream();
    }

    public class SensorSubscription {

        private final Flowable<SensorEvent> sensorStream;
        /**
         * Carries flush requests, each a clock time pushed by subscribeInner.
         */
        private final PublishSubject events = PublishSubject.create();
        /**
         * Non-null only between a successful registration and stopListeningInner; flush
         * completions are emitted on it.
         */
        private PublishSubject activeSubject;
        /**
         * The Completable returned by getFlow, built once and reused until cleared.
         */
        private Completable flowCache;

        public SensorSubscription(Sensor sensor,
                                  int samplingPeriodUs,
                                  int maxReportLatencyUs) {
            // LATEST keeps only the newest unconsumed event for a slow subscriber. share lets all
            // subscribers use one registration, made when the first subscribes and released after
            // the last disposes.
            this.sensorStream = Flowable.create(
                            new SensorRegistration(this, sensor, samplingPeriodUs, maxReportLatencyUs),
                            BackpressureStrategy.LATEST)
                    .share();
        }

        // Static forwarders to the private implementations.
        public static void callStartListening(SensorSubscription subscription, Sensor sensor, int samplingPeriodUs, int maxReportLatencyUs, nd3 emitter) {
            subscription.startListeningInner(sensor, samplingPeriodUs, maxReportLatencyUs, emitter);
        }

        public static void callCompleteWith(CompletableEmitter completableEmitter, Instant instant) {
            completeWith(completableEmitter, instant);
        }

        public static void callStopListening(SensorSubscription subscription, Sensor sensor, SensorEventListener2 listener, CompositeDisposable disposables) {
            subscription.stopListeningInner(sensor, listener, disposables);
        }

        public static void callFlush(SensorSubscription subscription, Sensor sensor, SensorEventListener2 listener, Instant instant) {
            subscription.flushInner(sensor, listener, instant);
        }

        public static void flushWith(SensorSubscription subscription, Sensor sensor, SensorEventListener2 listener, Instant instant) {
            subscription.flushInner(sensor, listener, instant);
        }

        public static void unregisterWith(SensorSubscription subscription, Sensor sensor, SensorEventListener2 listener, CompositeDisposable disposables) {
            subscription.stopListeningInner(sensor, listener, disposables);
        }

        public static void callSubscribe(SensorSubscription subscription, CompletableEmitter completableEmitter) {
            subscription.subscribeInner(completableEmitter);
        }

        public static void callResetFlowCache(SensorSubscription subscription) {
            subscription.resetFlowCache();
        }

        public static void callClearFlowCache(SensorSubscription subscription) {
            subscription.clearFlowCache();
        }

        public static PublishSubject getSubject(SensorSubscription subscription) {
            return subscription.activeSubject;
        }

        SensorEventSource2 getOwner() {
            return SensorEventSource2.this;
        }

        private void startListeningInner(Sensor sensor,
                                         int samplingPeriodUs,
                                         int maxReportLatencyUs,
                                         FlowableEmitter emitter) {
            sensor.getName();
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            SensorEventForwarder listener =
                    new SensorEventForwarder(this, compositeDisposable, emitter);
            // Sampling period and maximum report latency are in microseconds, as
            // SensorManager.registerListener expects.
            if (sensorManager.registerListener(
                    listener, sensor, samplingPeriodUs, maxReportLatencyUs)) {
                synchronized (this) {
                    // A fresh subject is created for each successful registration.
                    this.activeSubject = PublishSubject.create();
                }
                // Flush requests are handled on the io scheduler by a handler given this
                // subscription, the sensor and the listener. Its subscription sits in the
                // composite, so stopping disposes it.
                compositeDisposable.add(
                        this.events
                                .observeOn(Schedulers.io())
                                .subscribe(new DispatchAdapter2(this, sensor, listener, 0)));
                DeferredAction3 runnable = new DeferredAction3(this, sensor, listener, compositeDisposable, 1);
                DisposableAction disposableAction = new DisposableAction(runnable, 0);
                // Disposing the stream runs an action built on this subscription, the sensor, the
                // listener and the composite.
                emitter.setDisposable(disposableAction);
            } else {
                IllegalStateException exc =
                        new IllegalStateException("Failure to register listener on " + sensor.getName());
                // A rejected registration fails the stream with an IllegalStateException naming
                // the sensor.
                emitter.onError(exc);
            }
        }

        private void stopListeningInner(Sensor sensor, SensorEventListener2 sensorEventListener2, CompositeDisposable compositeDisposable) {
            sensor.getName();
            synchronized (this) {
                // The subject is completed before the listener is unregistered, so any waiter on
                // its first element is ended first.
                if (this.activeSubject != null) {
                    this.activeSubject.onComplete();
                    this.activeSubject = null;
                }
            }
            // The subscription then leaves listenersByType, the manager drops the listener, and
            // the composite disposes the event Completables and the flush-request subscription.
            SensorEventSource2.this.removeListener(this, sensor);
            SensorEventSource2.this.sensorManager.unregisterListener(sensorEventListener2, sensor);
            compositeDisposable.dispose();
        }

        private void flushInner(Sensor sensor, SensorEventListener2 sensorEventListener2, Instant instant) {
            sensor.getName();
            // A true result means the flush was accepted, and completion arrives later through the
            // listener's onFlushCompleted.
            if (SensorEventSource2.this.sensorManager.flush(sensorEventListener2)) {
                sensor.getName();
                return;
            }
            sensor.getName();
            PublishSubject subject;
            synchronized (this) {
                subject = this.activeSubject;
            }
            // When the manager refuses, Instant.EPOCH is emitted instead of a clock time so a
            // waiter still gets a value; with no active subject nothing is emitted.
            if (subject != null) {
                subject.onNext(Instant.EPOCH);
            }
        }

        private void subscribeInner(CompletableEmitter completableEmitter) {
            Observable subject;
            synchronized (this) {
                subject = this.activeSubject;
                // With no active registration there is nothing to flush, so the Completable
                // completes at once.
                if (subject == null) {
                    ((CompletableEmitter) completableEmitter).onComplete();
                    return;
                }
            }
            // The wait on the first completion is subscribed before the request is pushed. A
            // PublishSubject does not replay, so a completion emitted earlier would be lost.
            Maybe maybeFirstElement = subject.firstElement();
            TaskCallback successCallback = new TaskCallback(2, completableEmitter);
            TaskCallback errorCallback = new TaskCallback(14, completableEmitter);
            ObjectSupplier0 observer = new ObjectSupplier0(successCallback, errorCallback, Functions.EMPTY_ACTION);
            maybeFirstElement.subscribe(observer);
            this.events.onNext(SensorEventSource2.this.clock.now());
            RegisterReceiverAction cancelAction = new RegisterReceiverAction(observer, 18);
            // Disposing the Completable runs an action built on the first-element observer.
            DisposableAction disposableAction = new DisposableAction(cancelAction, 0);
            ((CompletableEmitter) completableEmitter).setDisposable(disposableAction);
        }

        /**
         * The instant is ignored; only completion is signalled.
         */
        private static void completeWith(CompletableEmitter completableEmitter, Instant instant) {
            ((CompletableEmitter) completableEmitter).onComplete();
        }

        /**
         * clearFlowCache and resetFlowCache both drop the cached Completable under the lock, so
         * the next getFlow builds a new one.
         */
        private void clearFlowCache() {
            synchronized (this) {
                this.flowCache = null;
            }
        }

        private void resetFlowCache() {
            synchronized (this) {
                this.flowCache = null;
            }
        }

        public Flowable<SensorEvent> getSensorStream() {
            Flowable<SensorEvent> flowable = this.sensorStream;
            // Each call wraps the shared flowable anew; the underlying registration stays shared.
            return new StreamDispatcher(flowable, 0);
        }

        public Completable getFlow() {
            Completable flow;
            synchronized (this) {
                // Built lazily under the lock, so concurrent callers get one instance. Its
                // terminate and event hooks are actions built on this subscription.
                if (this.flowCache == null) {
                    FileDecodeTask fileDecodeTask = new FileDecodeTask(this, 4);
                    CompletableFromSource create = new CompletableFromSource(fileDecodeTask, 0);
                    CompletionChain chain = create.doOnTerminate(new ActionRunnable3(this, 0)).doOnEvent(new ActionRunnable3(this, 1));
                    this.flowCache = new Cached(chain);
                }
                flow = this.flowCache;
            }
            return flow;
        }
    }

    public Flowable<SensorEvent> observeSensorEvents(int sensorType,
                                                int samplingPeriodUs,
                                                int maxReportLatencyUs) {
        // An empty sensor lookup becomes an IllegalArgumentException naming the type. Otherwise
        // the sensor is mapped, with the sampling and latency values, to an event stream.
        Single sensorSource = this.sensorSingleFor(sensorType).switchIfEmpty(Single.error(new IllegalArgumentException(Utils.concatWithInt(sensorType, "No sensors available of type "))));
        SwitchFunction3 mapper = new SwitchFunction3(this, samplingPeriodUs, maxReportLatencyUs, 2);
        return new ChainedFlow(6, sensorSource, mapper);
    }

    public Completable flowSensorEvents(int type) {
        Set<SensorSubscription> set = this.listenersByType.get(type);
        if (set != null && !set.isEmpty()) {
            ArrayList list;
            synchronized (this) {
                // Copying under the lock keeps the merge unaffected by later changes to the set;
                // each copied subscription is then mapped to a Completable and all are merged.
                list = new ArrayList<>(set.size());
                Iterator<SensorSubscription> iterator = set.iterator();
                while (iterator.hasNext()) {
                    Utils.addNextTo(iterator, list);
                }
            }
            return Flowable.fromIterable(Collections.unmodifiableList(list)).flatMapCompletable(new DispatchAdapter(26));
        }
        // With no live subscription of this type, the result completes at once.
        return Completable.complete();
    }

    public Single<Instant> observeSensorTimestamp(int sensorType) {
        // The lookup fails the same way as observeSensorEvents when no sensor of the type exists.
        // Otherwise the sensor is mapped to a timestamp Single built on this source.
        Single sensorSource = this.sensorSingleFor(sensorType).switchIfEmpty(Single.error(new IllegalArgumentException(Utils.concatWithInt(sensorType, "No sensors available of type "))));
        FunctionTimestamp timestampFunction = new FunctionTimestamp(this, 4);
        return new SwitchingEmitter(sensorSource, timestampFunction, 0).i(Schedulers.io());
    }

    private Single observeTriggerSensor(Sensor sensor) {
        StateSource stateSource = new StateSource(26, this, sensor);
        return new DeferredSingle(stateSource, 0);
    }

    private void registerTriggerSensor(Sensor sensor, SingleEmitter singleEmitter) {
        TriggerSensorListener listener = new TriggerSensorListener(this, singleEmitter);
        // On success, disposing the Single runs an action built on the listener and the sensor. A
        // refused request fails with IllegalStateException naming the sensor.
        if (this.sensorManager.requestTriggerSensor(listener, sensor)) {
            DispatchRunnable4 runnable = new DispatchRunnable4(this, listener, sensor, 23);
            DisposableAction disposableAction = new DisposableAction(runnable, 0);
            SingleEmitter emitter = (SingleEmitter) singleEmitter;
            emitter.setDisposable(disposableAction);
        } else {
            IllegalStateException exc =
                    new IllegalStateException("Failure to register trigger on " + sensor.getName());
            ((SingleEmitter) singleEmitter).onError(exc);
        }
    }

    private void cancelTriggerSensor(TriggerEventListener triggerEventListener, Sensor sensor) {
        this.sensorManager.cancelTriggerSensor(triggerEventListener, sensor);
        sensor.getName();
    }

    public Instant elapsedToInstant(long sensorEventTimestamp) {
        Instant now = this.clock.now();
        // The age is current elapsed time minus the event stamp, both in nanoseconds. Example:
        // elapsed now 5,000,000,000 and stamp 4,750,000,000 give an age of 250,000,000, so the
        // result is the clock time minus 0.25 s.
        long ageNanos = SystemClock.elapsedRealtimeNanos() - sensorEventTimestamp;
        // An age of zero or less, such as a stamp ahead of elapsed time, returns the current clock
        // time unchanged.
        if (ageNanos > 0) {
            Instant eventTime = now.minusNanos(ageNanos);
            return eventTime;
        }
        return now;
    }

    public Instant timestampToInstant(long sensorEventTimestamp) {
        // Same conversion as elapsedToInstant.
        return elapsedToInstant(sensorEventTimestamp);
    }
}
