/*
 * Stores tracking events through a UwbDataSource and uploads pending ones in batches through
 * SdkEventsApi. Each upload builds one CompositeDisposable, adds its subscriptions to it and hands
 * it to the CompletableEmitter, so disposing the returned Completable tears down that whole
 * upload. The metrics Flowable is built once and shared by every caller of observeMetrics. The
 * public static invoke and get methods expose private members to helpers; MetricsSubscriber reads
 * the repository and clock through them.
 */
package com.cyletec;

import com.cyletec.internal.SdkEventsApi;
import com.cyletec.internal.TimestampedEvent;
import com.cyletec.internal.TrackingEvent;
import java.time.Instant;
import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.functions.Consumer;

public class ActivityMetricsService implements RecordStore {
    /**
     * Supplies events and counts to record, count, loadPending and emitPendingBatch;
     * MetricsSubscriber reaches it through getRepository.
     */
    private final UwbDataSource repository;
    /**
     * MetricsSubscriber posts each batch by calling postSdkEvents on it, reached through getClock.
     */
    private final SdkEventsApi clock;
    private final Flowable<Instant> metrics;

    @Override
    public Completable record(TrackingEvent event) {
        return this.repository.observeByRequest(event);
    }

    public ActivityMetricsService(UwbDataSource repository, SdkEventsApi clock, ConfigProvider dateTimeProvider) {
        this.repository = repository;
        this.clock = clock;
        // BackpressureStrategy.LATEST keeps only the newest Instant when subscribers lag,
        // replay(1) gives that value to each new subscriber, and refCount starts the
        // GraphNodeMapper source on the first subscriber and stops it when the last one disposes.
        this.metrics = Flowable
                .create(new GraphNodeMapper(dateTimeProvider, 25), BackpressureStrategy.LATEST)
                .replay(1)
                .refCount();
    }

    public static void noop() {
        // ignoreCompletion has an empty body, so this call has no effect.
        ignoreCompletion();
    }

    /**
     * This and the static helpers below pass their arguments unchanged to a private member.
     */
    public static void invokeEmitPendingBatch(ActivityMetricsService service, CompositeDisposable disposables, Instant startedAt, qp2 emitter) {
        service.emitPendingBatch(disposables, startedAt, emitter);
    }

    public static void invokeSubscribeToMetrics(ConfigProvider dateTimeProvider, nd3 emitter) {
        subscribeToMetrics(dateTimeProvider, emitter);
    }

    public static Single invokeLoadPending(ActivityMetricsService service, Integer count) {
        return service.loadPending(count);
    }

    public static boolean invokeIsPositive(Integer count) {
        return isPositive(count);
    }

    public static boolean invokeIsNotEmpty(List list) {
        return isNotEmpty(list);
    }

    public static void invokeUploadPending(ActivityMetricsService service, CompletableEmitter emitter) {
        service.uploadPending(emitter);
    }

    public static UwbDataSource getRepository(ActivityMetricsService service) {
        return service.repository;
    }

    public static SdkEventsApi getClock(ActivityMetricsService service) {
        return service.clock;
    }

    private Flowable<List<TimestampedEvent>> buildStream(CompositeDisposable compositeDisposable, Instant instant2) {
        // Each call makes a new EmitterSource bound to this service, the upload's
        // CompositeDisposable and its start instant, then wraps it in lf3 and w41.
        EmitterSource source = new EmitterSource(this, compositeDisposable, instant2, 28);
        int bufferSize = Flowable.bufferSize();
        lf3 created = new lf3(source);
        return new w41(created, 9);
    }

    private void uploadPending(CompletableEmitter emitter) {
        // Taken once per upload and passed down through buildStream, so the whole upload works
        // from one instant.
        Instant startedAt = Instant.now();
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        MetricsSubscriber subscriber = new MetricsSubscriber(this, compositeDisposable, emitter);
        Flowable<List<TimestampedEvent>> batches = buildStream(compositeDisposable, startedAt);
        StaticAction onComplete = new StaticAction(18);
        // getClass() serves here and below as a null check: a null value throws
        // NullPointerException before anything is subscribed.
        batches.getClass();
        Consumer emptyConsumer = Functions.emptyConsumer();
        // subscribeOn(Schedulers.io()) moves the subscription, and with it the start of the batch
        // stream, off the caller's thread.
        new DoOnEachFlow(batches, emptyConsumer, emptyConsumer, onComplete).subscribeOn(Schedulers.io()).subscribe(subscriber);
        compositeDisposable.add(subscriber);
        CompletableEmitter completableEmitter = (CompletableEmitter) emitter;
        completableEmitter.getClass();
        // Set after the subscriber is in the composite; disposing the caller's Completable
        // disposes the composite, and if the emitter is already disposed RxJava disposes it at
        // once.
        completableEmitter.setDisposable(compositeDisposable);
    }

    /**
     * The pending count passes a FilterPredicate, then o is applied with
     * repository.pendingBatch(500, startedAt); the result goes through a ServiceCallback and a
     * second FilterPredicate, and the Maybe from iob.a feeds success and error EmitterConsumers.
     */
    private void emitPendingBatch(CompositeDisposable compositeDisposable, Instant startedAt, qp2 emitter) {
        Single<Integer> pendingCount = this.repository.countPending();
        FilterPredicate countFilter = new FilterPredicate(12);
        pendingCount.getClass();
        Single due = new MaybeFilter(pendingCount, countFilter, 0).o(this.repository.pendingBatch(500, startedAt));
        ServiceCallback loader = new ServiceCallback(this);
        SingleFlatMapOrMap loaded = new SingleFlatMapOrMap(due, loader, 0);
        FilterPredicate listFilter = new FilterPredicate(13);
        MaybeFilter nonEmpty = new MaybeFilter(loaded, listFilter, 0);
        Objects.requireNonNull(emitter);
        Maybe completed = iob.a(new UriConsumer(emitter, 17), nonEmpty);
        EmitterConsumer onSuccess = new EmitterConsumer(emitter, 0);
        EmitterConsumer onError = new EmitterConsumer(emitter, 1);
        completed.getClass();
        cq5 observer = new cq5(onSuccess, onError, Functions.EMPTY_ACTION);
        completed.subscribe(observer);
        // Joining the upload's composite lets disposal of the upload cancel this batch load.
        compositeDisposable.add(observer);
    }

    /**
     * Subscribes to the ConfigProvider's "metric" Instant stream, routes its signals into emitter
     * through EmitterForwarder and two SwitchConsumer instances, and registers the subscription so
     * cancelling the emitter cancels it.
     */
    private static void subscribeToMetrics(ConfigProvider dateTimeProvider, FlowableEmitter emitter) {
        Flowable<Instant> ticks = dateTimeProvider.instantsFor("metric");
        Objects.requireNonNull(emitter);
        EmitterForwarder forwarder = new EmitterForwarder(emitter, 1);
        ticks.getClass();
        Consumer emptyConsumer = Functions.emptyConsumer();
        Disposable subscription = new DoOnEachFlow(ticks, emptyConsumer, emptyConsumer, forwarder)
                .subscribe(new SwitchConsumer(emitter, 9), new SwitchConsumer(emitter, 6), Functions.EMPTY_ACTION);
        emitter.setDisposable(subscription);
    }

    /**
     * Unboxing makes a null count throw NullPointerException; zero and negative counts give false.
     */
    private static boolean isPositive(Integer integer) {
        return integer.intValue() > 0;
    }

    private static boolean isNotEmpty(List list) {
        return !list.isEmpty();
    }

    /**
     * The Integer argument is not read; the result is always repository.pendingEvents().
     */
    private Single loadPending(Integer integer) {
        return this.repository.pendingEvents();
    }

    private static void ignoreCompletion() {}

    @Override
    public Completable flush() {
        ServiceCallback callback = new ServiceCallback(this);
        return new CompletableFromSource(callback, 0);
    }

    @Override
    public Flowable<Instant> observeMetrics() {
        // Returns the one stream built in the constructor, not a new one per call.
        return this.metrics;
    }

    @Override
    public Single<Integer> count() {
        return this.repository.countEvents();
    }
}
