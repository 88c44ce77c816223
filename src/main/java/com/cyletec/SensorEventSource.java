/*
 * Exposes one sensor, looked up through sensorSingleFor(1), as two shared RxJava streams: an
 * availability state built from that lookup, and samples flattened through SensorFunction. Sensor
 * events become SensorSample objects carrying an Instant timestamp and three values.
 */
package com.cyletec;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import java.time.Instant;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;

public class SensorEventSource implements StateSource2<SensorSample> {

  private static final int SAMPLING_PERIOD_US = 40000;
  private static final int MAX_REPORT_LATENCY_US = 60000000;

  private final SensorEventSource2 sensorSource;

  private final Flowable<ScanState> stateUpdates;

  private final Flowable<SensorSample> samples;

  public static SensorSample toSample(SensorEventSource2 sensorSource, SensorEvent event) {
    return buildSample(sensorSource, event);
  }

  public SensorEventSource(SensorEventSource2 sensorSource) {
    this.sensorSource = sensorSource;
    Maybe<Sensor> sensor = sensorSource.sensorSingleFor(1);
    // The lookup is turned into a Single with ScanState.NOT_AVAILABLE as its default, and share()
    // lets concurrent subscribers reuse one upstream subscription.
    Flowable state =
            new SingleToFlowable(6,
                    new DelegatingObserver(sensor, new CryptoFunctionAdapter(24), 1)
                            .toSingle(ScanState.NOT_AVAILABLE),
                    new CryptoFunctionAdapter(27)).share();
    this.stateUpdates = state;
    // The sample stream is shared as well, and flatMap uses the default buffer size for both its
    // concurrency limit and its prefetch.
    this.samples = observeNone().flatMap(new SensorFunction(sensorSource, 1),
            Flowable.bufferSize(),
            Flowable.bufferSize()).share();
  }

  public static Subscription sensorStreamIfEnabled(SensorEventSource2 sensorSource, Boolean enabled) {
    return sensorStreamWhen(sensorSource, enabled);
  }

  public static Subscription streamOf(ScanState state) {
    return stateToStream(state);
  }

  public static ScanState sensorState(Sensor sensor) {
    return sensorToState(sensor);
  }

  public static void emitState(ScanState state, Emitter emitter) {
    publishState(state, (FlowableEmitter) emitter);
  }

  private static Subscription stateToStream(ScanState state) {
    // LATEST backpressure keeps only the newest undelivered state when the subscriber falls
    // behind.
    return Flowable.create(new StateOnSubscribe(state, 0), BackpressureStrategy.LATEST);
  }

  private static Subscription sensorStreamWhen(SensorEventSource2 sensorSource, Boolean enabled) {
    // The Boolean is unboxed here, so a null enabled throws NullPointerException.
    if (enabled) {
      // Given these constants, the period is 40 ms, about 25 samples per second, and the latency
      // limit is 60 s.
      Flowable sensorEventFlowable = sensorSource.observeSensorEvents(1,
              SAMPLING_PERIOD_US, MAX_REPORT_LATENCY_US);
      return new MapStateFlowable(
              sensorEventFlowable, new SensorFunction(sensorSource, 0), 0);
    }
    int bufferSize = Flowable.bufferSize();
    // When the stream is disabled, Defaults4.INSTANCE is returned in place of sensor events.
    return Defaults4.INSTANCE;
  }

  private static ScanState sensorToState(Sensor sensor) {
    // Returns NONE for any sensor, including null.
    return ScanState.NONE;
  }

  private static SensorSample buildSample(SensorEventSource2 sensorSource, SensorEvent event) {
    Instant instant = sensorSource.elapsedToInstant(event.timestamp);
    SensorSample.Builder builder = new SensorSample.Builder().setTimestamp(instant);
    float[] values = event.values;
    // Only the first three entries of values are read, so an event with fewer entries throws
    // ArrayIndexOutOfBoundsException.
    return builder.setValues(values[0], values[1], values[2]).build();
  }

  private static void publishState(ScanState state, FlowableEmitter emitter) {
    emitter.onNext(state);
  }

  @Override
  public Flowable<ScanState> observeState() {
    return new StreamDispatcher(this.stateUpdates, 0);
  }

  @Override
  public Flowable<SensorSample> observeValue() {
    return new StreamDispatcher(this.samples, 0);
  }

  @Override
  public String getName() {
    // blockingGet waits for the lookup and yields null when the Maybe completes empty; in that
    // case the class's simple name is used.
    Sensor sensor = (Sensor) this.sensorSource.sensorSingleFor(1).blockingGet();
    if (sensor != null) {
      return sensor.getName();
    }
    return this.getClass().getSimpleName();
  }
}
