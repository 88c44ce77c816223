/*
 * Publishes the gyroscope's availability and its readings as two shared Flowables. The constructor
 * looks up the gyroscope once through the hub. A sensor that is found gives the state NONE and a
 * missing one gives NOT_AVAILABLE; that single value becomes a state stream that emits it and
 * never completes. Readings are driven by enabledFlag(): each true value subscribes to gyroscope
 * events and turns every event into a SensorSample stamped with an Instant.
 */
package com.cyletec;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import java.time.Instant;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import org.reactivestreams.Publisher;

/**
 * Data source for the gyroscope: observes its availability state and its samples.
 */
public class SensorDataSource implements StateSource2<SensorSample> {

    /**
     * Both values are in microseconds and are passed to observeSensorEvents as the sampling period
     * and maximum report latency: 40_000 µs asks for a reading about every 40 ms (25 Hz), and
     * 60_000_000 µs lets events be held back up to one minute.
     */
    private static final int SAMPLING_PERIOD_US = 40_000; // 40 ms
    private static final int MAX_REPORT_LATENCY_US = 60_000_000; // 1 min

    private final SensorEventSource2 sensorHub;
    private final Flowable<ScanState> stateStream;
    private final Flowable<SensorSample> sampleStream;

    public SensorDataSource(SensorEventSource2 sensorHub) {
        this.sensorHub = sensorHub;
        Maybe<Sensor> sensor = sensorHub.sensorSingleFor(Sensor.TYPE_GYROSCOPE);
        // initialState ignores its argument, so any gyroscope that is present gives NONE; an empty
        // lookup falls through to NOT_AVAILABLE.
        MaybeToSingle<ScanState> state = new MaybeMap<>(sensor, SensorDataSource::initialState, 1)
                .defaultIfEmpty(ScanState.NOT_AVAILABLE);
        this.stateStream = new FlowableFromSingle<>(6, state, SensorDataSource::createStateStream).share();
        Flowable<Boolean> enabled = enabledFlag();
        // flatMap merges the inner streams, so a false flag contributes no samples; share() makes
        // all observers use one upstream subscription to the sensor events.
        this.sampleStream = enabled
                .flatMap(flag -> createSamples(sensorHub, flag), Flowable.bufferSize(), Flowable.bufferSize())
                .share();
    }

    @Override
    public Flowable<ScanState> observeState() {
        Flowable<ScanState> stream = this.stateStream;
        return new FlowableWrapper<>(stream, 0);
    }

    @Override
    public Flowable<SensorSample> observeValue() {
        Flowable<SensorSample> stream = this.sampleStream;
        return new FlowableWrapper<>(stream, 0);
    }

    @Override
    public String getName() {
        // Blocks the calling thread on the lookup; blockingGet returns null for an empty Maybe,
        // which leads to the empty name.
        Sensor sensor = sensorHub.sensorSingleFor(Sensor.TYPE_GYROSCOPE).blockingGet();
        if (sensor != null) {
            return sensor.getName();
        }
        return "";
    }

    private static Publisher<ScanState> createStateStream(ScanState initialState) {
        return Flowable.create(emitter -> pushState(initialState, emitter), BackpressureStrategy.LATEST);
    }

    private static Publisher<SensorSample> createSamples(SensorEventSource2 sensorHub, Boolean enabled) {
        if (enabled) {
            Flowable<SensorEvent> events = sensorHub.observeSensorEvents(Sensor.TYPE_GYROSCOPE, SAMPLING_PERIOD_US, MAX_REPORT_LATENCY_US);
            return new FlowableTransform<>(events, event -> buildSample(sensorHub, event), 0);
        }
        return Flowable.empty();
    }

    private static ScanState initialState(Sensor sensor) {
        return ScanState.NONE;
    }

    /**
     * A gyroscope event carries three values, the rotation rates around x, y and z; the event
     * timestamp is converted by the hub rather than stored raw.
     */
    private static SensorSample buildSample(SensorEventSource2 sensorHub, SensorEvent sensorEvent) {
        Instant time = sensorHub.elapsedToInstant(sensorEvent.timestamp);
        SensorSample.Builder builder = new SensorSample.Builder();
        float[] values = sensorEvent.values;
        return builder.setValues(values[0], values[1], values[2])
                .setTime(time)
                .build();
    }

    /**
     * Emits the value once and calls neither onComplete nor onError, so the stream stays open
     * after its single item.
     */
    private static void pushState(ScanState state, FlowableEmitter<ScanState> emitter) {
        emitter.onNext(state);
    }
}
