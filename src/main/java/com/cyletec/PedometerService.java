/*
 * Passes step readings from a sensor source to a converter under the feature name "pedometer".
 * updateAndConvert stores a reading's count and timestamp and hands it to converter.getFor.
 * latestSample sends the stored count again, stamped with the clock's current time. subscribe runs
 * the source's values through a mapping step and flatMapCompletable into the emitter.
 * disposeSubscription disposes a composite and then runs the converter's secondary action.
 */
package com.cyletec;

import java.time.Instant;
import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public class PedometerService extends FeatureStatusProvider {
  private final SensorEventSource3 source;

  private final ResultProvider converter;
  /**
   * Both fields are read and written only inside synchronized(this) blocks.
   */
  private int stepCount;
  private Instant lastTimestamp;

  public PedometerService(
          TicketDao ticketDao, Clock clock, SensorEventSource3 source, ResultProvider converter) {
    super(
            "pedometer", ticketDao, clock, new SwitchSupplier(Objects.requireNonNull(source), 25), true);
    this.source = source;
    this.converter = converter;
  }

  private static StepCountEntity toSampleFrom(StepReading reading) {
    return new StepCountEntity(reading.getTimestamp(), reading.getStepCount());
  }

  public static StepCountEntity toSample(StepReading reading) {
    return toSampleFrom(reading);
  }

  private io.reactivex.rxjava3.core.CompletableSource latestSample() {
    synchronized (this) {
      // A zero count yields an already-complete Completable and leaves lastTimestamp unchanged. A
      // stored count of 1200 is sent again as a new entity with 1200 steps and the current time,
      // which also replaces lastTimestamp.
      if (stepCount != 0) {
        lastTimestamp = clock.now();
        return converter.getFor(new StepCountEntity(lastTimestamp, stepCount));
      } else {
        return Completable.complete();
      }
    }
  }

  public static io.reactivex.rxjava3.core.CompletableSource currentSample(PedometerService service) {
    return service.latestSample();
  }

  public static boolean isInterruption(PedometerService service, Throwable throwable) {
    return service.isInterrupted(throwable);
  }

  public static Completable convertSample(PedometerService service, StepCountEntity sample) {
    return service.updateAndConvert(sample);
  }

  @Override
  public Completable flush() {
    return converter.getPrimary();
  }

  /**
   * The composite is disposed before the converter's secondary action runs.
   */
  private void disposeSubscription(CompositeDisposable disposables) {
    disposables.dispose();
    ActionChainHelper.runChainedAction(converter.getSecondary());
  }

  public static void disposeSubscriptionOf(
          PedometerService service, CompositeDisposable disposables) {
    service.disposeSubscription(disposables);
  }

  @Override
  public Completable buildStatusFlow() {
    return new CompletableFromSource(new PedometerServiceCallbacks(this), 0);
  }

  private void subscribe(CompletableEmitter emitter) {
    CompositeDisposable disposables = new CompositeDisposable();
    Flowable<StepReading> flow = source.observeValue();
    Completable conversionCompletable =
            new MapStateFlowable(
                            flow, new FunctionDispatcher2(9), 0)
                    .flatMapCompletable(new PedometerServiceCallbacks(this));

    ConsumerPair consumer =
            new ConsumerPair(
                    0,
                    new TaskCallback(14, Objects.requireNonNull(emitter)),
                    new UriConsumer(emitter, 11));
    // The consumer is added to the composite, so disposing that composite also ends this
    // subscription.
    conversionCompletable.subscribe(consumer);
    disposables.add(consumer);

    DisposableAction callback =
            new DisposableAction(
                    new DispatchRunnable2(24, this, disposables),
                    0);
    ((CompletableEmitter) emitter).setDisposable(callback);
  }

  public static void subscribeTo(PedometerService service, CompletableEmitter emitter) {
    service.subscribe(emitter);
  }

  @Override
  public Completable createSampleStream() {
    // The sensor stream must complete before the deferred step is built, and Completable.defer
    // builds a fresh inner Completable for each subscription.
    Completable stream = source
            .createSensorStream()
            .andThen(Completable.defer(new SwitchingSupplier3(this, 2)));
    return new CompletableFunctionOperator(2, stream, new PedometerServiceCallbacks(this));
  }

  private Completable updateAndConvert(StepCountEntity sample) {
    synchronized (this) {
      lastTimestamp = sample.getTimestamp();
      stepCount = sample.getStepCount();
      return converter.getFor(sample);
    }
  }

  private boolean isInterrupted(Throwable throwable) {
    // True only for InterruptedException and its subclasses; an InterruptedException wrapped as
    // another exception's cause does not count.
    boolean isInterrupted = throwable instanceof InterruptedException;
    return isInterrupted;
  }
}
