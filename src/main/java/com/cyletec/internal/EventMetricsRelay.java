/*
 * Turns submitted metric suppliers into one shared stream of resolved metrics, held as a
 * process-wide instance. `execute` pushes each supplier into a replay subject that keeps items for
 * ten seconds. `getMetrics` returns a shared `Flowable`; its first subscriber makes it subscribe
 * to that subject. It resolves each supplier into a metric, or into a failure metric if resolution
 * throws, and forwards it to the emitter. When the shared stream is cancelled, the subject
 * subscription is cleared, and a later subscriber starts a new one.
 */
package com.cyletec.internal;

import com.cyletec.ArgumentChecks;
import com.cyletec.CallableScheduler;
import com.cyletec.CompletableChain;
import com.cyletec.DisposableAction;
import com.cyletec.EmptyCallbacks;
import com.cyletec.ErrorWrapper;
import com.cyletec.MaybeHelper;
import com.cyletec.MaybeOnErrorReturn;
import com.cyletec.MaybePeek;
import com.cyletec.MaybeWithUpstream;
import io.reactivex.rxjava3.subjects.ReplaySubject;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Relays submitted metric suppliers as a shared stream of resolved metrics.
 */
public final class EventMetricsRelay implements CallableScheduler {
    private static final EventMetricsRelay INSTANCE = new EventMetricsRelay();

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ReplaySubject inputSubject;
    private final Flowable<TrackingEvent> metrics;

    public EventMetricsRelay() {
        Scheduler scheduler = Schedulers.trampoline();
        ArgumentChecks.verifyPositive(10L, "maxAge");
        Objects.requireNonNull(TimeUnit.SECONDS, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Items older than ten seconds on the trampoline scheduler's clock drop out of the replay
        // buffer, so a new subscriber sees only suppliers still inside that window.
        inputSubject = ReplaySubject.createWithTime(10L, TimeUnit.SECONDS, scheduler);
        // With `share()`, all subscribers use one upstream subscription while any remain. `BUFFER`
        // lets resolved metrics queue without bound when downstream is slow.
        metrics = Flowable.create(emitter -> subscribe(emitter), BackpressureStrategy.BUFFER)
                .share();
    }

    public static EventMetricsRelay getInstance() {
        return INSTANCE;
    }

    public Flowable<TrackingEvent> getMetrics() {
        return metrics;
    }

    @Override
    public Completable execute(Supplier metricSupplier) {
        // `fromAction` defers `emit`, so nothing reaches the subject until the returned
        // `Completable` is subscribed.
        return new CompletableChain(2, Completable.fromAction(() -> emit(metricSupplier)),
                EventMetricsRelay::isRecoverable)
                .subscribeOn(Schedulers.trampoline());
    }

    private void emit(Supplier metricSupplier) {
        // A subject's `onNext` must not be called concurrently, so pushes from different threads
        // are serialized on the class lock.
        synchronized (EventMetricsRelay.class) {
            inputSubject.onNext(metricSupplier);
        }
    }

    private void subscribe(Emitter metricConsumer) {
        // The subscription goes into `disposables` so that `disposeAll`, run when the emitter is
        // cancelled, can stop it.
        disposables.add(inputSubject
                .observeOn(Schedulers.trampoline())
                .flatMapMaybe(EventMetricsRelay::resolveMetric)
                .subscribe(metricConsumer::onNext, metricConsumer::onError));

        ((FlowableEmitter) metricConsumer).setDisposable(new DisposableAction(this::disposeAll, 0));
    }

    private void disposeAll() {
        // `clear()` disposes the held subscriptions but leaves the container usable, so a later
        // `subscribe` can add a fresh one.
        disposables.clear();
    }

    private static void flushMetric(TrackingEvent metric) {
        metric.getType();
    }

    // resolves the supplied metric; a failure is replaced by an error metric
    private static MaybeWithUpstream resolveMetric(Supplier metricSupplier) {
        // A supplier that returns null gives an empty `Maybe`, so that supplier produces no
        // metric. Each value it does produce passes through `flushMetric`.
        return new MaybeOnErrorReturn(
                MaybeHelper.doOnComplete(EventMetricsRelay::onMetricComplete,
                        new MaybePeek(Maybe.fromSupplier(metricSupplier), EventMetricsRelay::flushMetric,
                                EmptyCallbacks.EMPTY_CONSUMER, EmptyCallbacks.EMPTY_ACTION)),
                EventMetricsRelay::toFailureMetric, 1);
    }

    private static boolean isRecoverable(Throwable error) {
        // Returns true for every error.
        return true;
    }

    public static boolean shouldRetry(Throwable error) {
        return isRecoverable(error);
    }

    public static MaybeWithUpstream streamOf(Supplier metricSupplier) {
        return resolveMetric(metricSupplier);
    }

    public static TrackingEvent fallbackMetricOf(Throwable error) {
        return toFailureMetric(error);
    }

    public static void flushAndRelease(TrackingEvent metric) {
        flushMetric(metric);
    }

    private static TrackingEvent toFailureMetric(Throwable error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error,
                "Unexpected failure to obtain actual metric to log")).build();
    }

    // nothing to do on completion
    private static void onMetricComplete() {
    }
}
