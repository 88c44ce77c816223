/*
 * Builds the step counter's state stream and reading stream on top of SensorEventSource2 and a
 * permission source. A found sensor maps to NONE and an empty lookup to NOT_AVAILABLE; each state
 * then passes through permissionStatesFor. The result is replayed to late subscribers and shared
 * while anyone is subscribed. observeValue lazily derives readings from that state stream and
 * opens the sensor only while the state is NONE, and getName blocks on a separate sensor lookup.
 */
package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import org.reactivestreams.Publisher;

/**
 * Wraps the step counter sensor by taking care of sensor availability and the
 * required permission, and transforms {@link SensorEvent} objects to {@link SensorReading}.
 * <p>
 * The states of this source are:
 * - {@link ScanState#NONE}: the sensor is available and the permission is granted.
 * - {@link ScanState#MISSING_PERMISSION}: the permission is not granted.
 * - {@link ScanState#NOT_AVAILABLE}: the sensor is not available on the device.
 */
public class SensorEventSource3 implements StateSource2<StepReading> {

    private final SensorEventSource2 sensorManager;
    private final Flowable<ScanState> availability;
    /**
     * Built lazily under the instance lock in observeValue. When the sensor is missing,
     * permissionStatesFor sets it to an empty stream, and observeValue then returns that stream.
     */
    private Flowable<StepReading> readings;

    public SensorEventSource3(SensorEventSource2 sensorManager, DevicePermissionState permissionState) {
        this.sensorManager = sensorManager;
        Maybe<Sensor> sensor = sensorManager.sensorSingleFor(Sensor.TYPE_STEP_COUNTER);
        Single sensorState = new MappedMaybe(sensor, found -> statusOfSensor((Sensor) found), 1)
                .defaultIfEmpty(ScanState.NOT_AVAILABLE);
        // replay(1).refCount() hands the latest state to each new subscriber and disconnects
        // upstream when the last one leaves.
        this.availability = new ChainedFlowable(6, sensorState, state -> permissionStatesFor(permissionState, (ScanState) state))
                .replay(1)
                .refCount();
    }

    public static Publisher readingsFor(SensorEventSource3 source, ScanState state) {
        return source.sensorEventsFor(state);
    }

    private Publisher sensorEventsFor(ScanState state) {
        // Only NONE opens sensor events; events are combined pairwise with newerEvent so the later
        // one wins, then mapped to StepReading.
        if (ScanState.NONE == state) {
            Flowable<SensorEvent> events = this.sensorManager.observeSensorEvents(Sensor.TYPE_STEP_COUNTER, 3, 10000000);
            CombiningFlowable newest = new CombiningFlowable(events, (first, second) -> newerEvent((SensorEvent) first, (SensorEvent) second), 5);
            return new MappedFlowable(newest, event -> readingOf((SensorEvent) event), 0);
        }
        // MISSING_PERMISSION and NOT_AVAILABLE yield no readings.
        return Flowable.empty();
    }

    private Publisher permissionStatesFor(DevicePermissionState permissionState, ScanState state) {
        // A missing sensor skips the permission check: each subscription gets NOT_AVAILABLE once,
        // without completion.
        if (ScanState.NOT_AVAILABLE == state) {
            this.readings = Flowable.empty();
            return Flowable.create(SensorEventSource3::emitUnavailable, BackpressureStrategy.LATEST);
        }
        Flowable<Boolean> granted = permissionState.observePermission();
        MappedFlowable states = new MappedFlowable(granted, isGranted -> permissionStatus((Boolean) isGranted), 0);
        io.reactivex.rxjava3.functions.Function keySelector = io.reactivex.rxjava3.internal.functions.Functions.identity();
        io.reactivex.rxjava3.functions.BiPredicate equality = io.reactivex.rxjava3.internal.functions.ObjectHelper.equalsPredicate();
        // Filters out repeated states, comparing them with equals on the identity key.
        return new DistinctFlowable(states, equality, keySelector, 1);
    }

    /**
     * Any found sensor counts as NONE; permission is judged afterwards.
     */
    private static ScanState statusOfSensor(Sensor sensor) {
        return ScanState.NONE;
    }

    private static ScanState permissionStatus(Boolean granted) {
        if (granted) {
            return ScanState.NONE;
        }
        return ScanState.MISSING_PERMISSION;
    }

    private StepReading readingOf(SensorEvent event) {
        Instant instant = this.sensorManager.timestampToInstant(event.timestamp);
        // The float step count is truncated to int, and the converted timestamp must not be null.
        int steps = (int) event.values[0];
        NullChecks.requireNonNull(instant);
        return new StepReading(instant, steps);
    }

    private static void emitUnavailable(Emitter emitter) {
        emitter.onNext(ScanState.NOT_AVAILABLE);
    }

    /**
     * Public static forwards to the private helpers.
     */
    public static ScanState describeSensor(Sensor sensor) {
        return statusOfSensor(sensor);
    }

    public static ScanState toSensorState(Boolean granted) {
        return permissionStatus(granted);
    }

    public static void subscribe(FlowableEmitter emitter) {
        emitUnavailable(emitter);
    }

    private Publisher<StepReading> deferredSensorEventsFor(ScanState state) {
        return Flowable.defer(() -> sensorEventsFor(state));
    }

    @Override
    public Flowable<ScanState> observeState() {
        return availability;
    }

    @Override
    public Flowable<StepReading> observeValue() {
        synchronized (this) {
            if (readings == null) {
                int bufferSize = Flowable.bufferSize();
                // flatMap uses bufferSize as both concurrency and prefetch and does not delay
                // errors. share() gives all callers one upstream subscription, and the lock keeps
                // concurrent first calls from building two chains.
                readings = availability.flatMap(this::deferredSensorEventsFor, false, bufferSize, bufferSize).share();
            }
            return readings;
        }
    }

    @Override
    public String getName() {
        // Subscribes to a fresh sensor lookup and blocks the calling thread until it finishes;
        // returns an empty string when no step counter exists.
        Maybe<Sensor> sensor = this.sensorManager.sensorSingleFor(Sensor.TYPE_STEP_COUNTER);
        BlockingResultObserver observer = new BlockingResultObserver(1);
        try {
            sensor.subscribe(new MappingMaybeObserver(0, found -> ((Sensor) found).getName(), observer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // Blocks until the sensor lookup has finished.
        if (observer.getCount() != 0L) {
            try {
                observer.await();
            } catch (InterruptedException e) {
                observer.cancelled = true;
                Disposable upstream = observer.upstream;
                if (upstream != null) {
                    upstream.dispose();
                }
                throw ErrorWrapping.wrapOrThrow(e);
            }
        }
        Throwable error = observer.error;
        if (error != null) {
            throw ErrorWrapping.wrapOrThrow(error);
        }
        Object value = observer.value;
        return (String) (value == null ? "" : value);
    }

    /**
     * Selects sensor event which occurred later.
     *
     * @return newer SensorEvent
     */
    public SensorEvent newerEvent(SensorEvent e1, SensorEvent e2) {
        // On equal timestamps e2 is returned.
        return e1.timestamp > e2.timestamp ? e1 : e2;
    }

    /**
     * Creates a {@link Completable} for the step counter sensor.
     *
     * @return a {@link Completable} for the sensor
     */
    public Completable createSensorStream() {
        return sensorManager.flowSensorEvents(Sensor.TYPE_STEP_COUNTER);
    }
}
