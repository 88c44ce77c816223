package com.cyletec;

import com.cyletec.internal.TimestampedEvent;
import java.util.List;
import java.util.Objects;

class MetricsSubscriber extends kb2 {
    final ActivityMetricsService outer;
    final h81 disposables;
    final d41 emitter;

    public MetricsSubscriber(ActivityMetricsService metricsService, h81 compositeDisposable, d41 completableEmitter) {
        this.outer = metricsService;
        this.disposables = compositeDisposable;
        this.emitter = completableEmitter;
    }

    public static void invokeSignalError(d41 completableEmitter, Throwable throwable) {
        signalError(completableEmitter, throwable);
    }

    public static void invokeRequestNext(MetricsSubscriber subscriber) {
        subscriber.requestNext();
    }

    private void requestNext() {
        this.c(1L);
    }

    // Once the downstream is disposed, errors are swallowed and the emitter just completes.
    private static void signalError(d41 completableEmitter, Throwable throwable) {
        // The emitter must be a z31 at run time, or this cast throws ClassCastException.
        z31 target = (z31) completableEmitter;
        if (target.isDisposed()) {
            target.onComplete();
            return;
        }
        target.onError(throwable);
    }

    @Override
    public void a() {
        // Demand starts at a single batch; more batches need requestNext, reached only through
        // invokeRequestNext.
        this.c(1L);
    }

    public void emitBatch(List<TimestampedEvent> list) {
        h81 compositeDisposable = this.disposables;
        n31 posted = ActivityMetricsService.getClock(this.outer).postSdkEvents(list);
        UwbDataSource repository = ActivityMetricsService.getRepository(this.outer);
        Objects.requireNonNull(repository);
        // The repository step is chained onto the post with e, and the whole chain runs on
        // Schedulers2.c.
        n31 completable = posted.e(n31.l(new SwitchingSupplier(repository, 23))).z(Schedulers2.c);
        UriConsumer onComplete = new UriConsumer(this, 0);
        d41 completableEmitter = this.emitter;
        TaskCallback onError = new TaskCallback(0, completableEmitter);
        ConsumerPair observer = new ConsumerPair(0, onError, onComplete);
        completable.x(observer);
        // Each batch observer joins the shared composite, so disposing it cancels an upload in
        // flight.
        compositeDisposable.a(observer);
    }

    @Override
    public void onComplete() {
        ((z31) this.emitter).onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        ((z31) this.emitter).onError(throwable);
    }

    @Override
    public void onNext(Object obj) {
        // An item that is not a List throws ClassCastException here.
        this.emitBatch((List) obj);
    }
}
