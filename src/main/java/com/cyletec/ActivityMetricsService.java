package com.cyletec;

import com.cyletec.internal.SdkEventsApi;
import com.cyletec.internal.TimestampedEvent;
import com.cyletec.internal.TrackingEvent;
import java.time.Instant;
import java.util.List;
import java.util.Objects;

public class ActivityMetricsService implements RecordStore {
    private final UwbDataSource repository;
    private final SdkEventsApi clock;
    private final oc3<Instant> metrics;

    @Override
    public n31 record(TrackingEvent event) {
        return this.repository.observeByRequest(event);
    }

    public ActivityMetricsService(UwbDataSource repository, SdkEventsApi clock, ConfigProvider dateTimeProvider) {
        this.repository = repository;
        this.clock = clock;
        // Built once in the constructor; every observeMetrics call returns this same stream.
        this.metrics = oc3
                .k(new GraphNodeMapper(dateTimeProvider, 25), OverflowStrategy.LATEST)
                .C()
                .O();
    }

    public static void noop() {
        ignoreCompletion();
    }

    /**
     * These static forwarders let other classes in the package reach private members and fields.
     */
    public static void invokeEmitPendingBatch(ActivityMetricsService service, h81 disposables, Instant startedAt, qp2 emitter) {
        service.emitPendingBatch(disposables, startedAt, emitter);
    }

    public static void invokeSubscribeToMetrics(ConfigProvider dateTimeProvider, nd3 emitter) {
        subscribeToMetrics(dateTimeProvider, emitter);
    }

    public static cz8 invokeLoadPending(ActivityMetricsService service, Integer count) {
        return service.loadPending(count);
    }

    public static boolean invokeIsPositive(Integer count) {
        return isPositive(count);
    }

    public static boolean invokeIsNotEmpty(List list) {
        return isNotEmpty(list);
    }

    public static void invokeUploadPending(ActivityMetricsService service, z31 emitter) {
        service.uploadPending(emitter);
    }

    public static UwbDataSource getRepository(ActivityMetricsService service) {
        return service.repository;
    }

    public static SdkEventsApi getClock(ActivityMetricsService service) {
        return service.clock;
    }

    private oc3<List<TimestampedEvent>> buildStream(h81 compositeDisposable, Instant instant2) {
        EmitterSource source = new EmitterSource(this, compositeDisposable, instant2, 28);
        int bufferSize = oc3.a;
        lf3 created = new lf3(source);
        return new w41(created, 9);
    }

    private void uploadPending(d41 emitter) {
        // The start instant is fixed once, so every batch query in this upload uses the same
        // cutoff.
        Instant startedAt = Instant.now();
        h81 compositeDisposable = new h81();
        MetricsSubscriber subscriber = new MetricsSubscriber(this, compositeDisposable, emitter);
        oc3<List<TimestampedEvent>> batches = buildStream(compositeDisposable, startedAt);
        StaticAction onComplete = new StaticAction(18);
        batches.getClass();
        yy5 emptyConsumer = nfd.e;
        new de3(batches, emptyConsumer, emptyConsumer, onComplete).J(Schedulers2.c).H(subscriber);
        compositeDisposable.a(subscriber);
        // The emitter must be a z31 at run time; any other d41 fails this cast after the upload
        // has already been subscribed.
        z31 completableEmitter = (z31) emitter;
        completableEmitter.getClass();
        eb2.set(completableEmitter, compositeDisposable);
    }

    private void emitPendingBatch(h81 compositeDisposable, Instant startedAt, qp2 emitter) {
        by8<Integer> pendingCount = this.repository.countPending();
        FilterPredicate countFilter = new FilterPredicate(12);
        pendingCount.getClass();
        // Pending events are fetched in batches of at most 500, each against the same startedAt.
        ng3 due = new mq5(pendingCount, countFilter, 0).o(this.repository.pendingBatch(500, startedAt));
        ServiceCallback loader = new ServiceCallback(this);
        oy8 loaded = new oy8(due, loader, 0);
        FilterPredicate listFilter = new FilterPredicate(13);
        mq5 nonEmpty = new mq5(loaded, listFilter, 0);
        Objects.requireNonNull(emitter);
        yp5 completed = iob.a(new UriConsumer(emitter, 17), nonEmpty);
        EmitterConsumer onSuccess = new EmitterConsumer(emitter, 0);
        EmitterConsumer onError = new EmitterConsumer(emitter, 1);
        completed.getClass();
        cq5 observer = new cq5(onSuccess, onError, nfd.d);
        completed.l(observer);
        // Each batch joins the upload's composite, so one dispose cancels the pending count and
        // batch work too.
        compositeDisposable.a(observer);
    }

    private static void subscribeToMetrics(ConfigProvider dateTimeProvider, me3 emitter) {
        // The emitter must be an nd3, or the cast at the end throws after the subscription has
        // started.
        oc3<Instant> ticks = dateTimeProvider.instantsFor("metric");
        Objects.requireNonNull(emitter);
        EmitterForwarder forwarder = new EmitterForwarder(emitter, 1);
        ticks.getClass();
        yy5 emptyConsumer = nfd.e;
        va2 subscription = new de3(ticks, emptyConsumer, emptyConsumer, forwarder)
                .G(new EmitterCallback(emitter, 9), new EmitterCallback(emitter, 6), nfd.d);
        ((nd3) emitter).e(subscription);
    }

    /**
     * A null count throws NullPointerException on unboxing.
     */
    private static boolean isPositive(Integer integer) {
        return integer.intValue() > 0;
    }

    private static boolean isNotEmpty(List list) {
        return !list.isEmpty();
    }

    /**
     * The count is not used; pending events load from the repository whatever its value.
     */
    private cz8 loadPending(Integer integer) {
        return this.repository.pendingEvents();
    }

    private static void ignoreCompletion() {}

    @Override
    public n31 flush() {
        ServiceCallback callback = new ServiceCallback(this);
        return new a41(callback, 0);
    }

    @Override
    public oc3<Instant> observeMetrics() {
        return this.metrics;
    }

    @Override
    public by8<Integer> count() {
        return this.repository.countEvents();
    }
}
