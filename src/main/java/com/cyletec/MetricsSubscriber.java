/*
 * Subscriber for one ActivityMetricsService upload: it takes batches one at a time, posts each
 * through the service's SdkEventsApi, then runs a deferred repository step, and reports the
 * stream's end or failure to the upload's CompletableEmitter. Each post joins the shared
 * CompositeDisposable, so disposing the upload cancels posts in flight. Demand starts at 1 in
 * onStart and grows only through requestNext.
 */
package com.cyletec;

import com.cyletec.internal.TimestampedEvent;
import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

class MetricsSubscriber extends DisposableSubscriber {
    final ActivityMetricsService outer;
    final CompositeDisposable disposables;
    final CompletableEmitter emitter;

    public MetricsSubscriber(ActivityMetricsService metricsService, CompositeDisposable compositeDisposable, CompletableEmitter completableEmitter) {
        this.outer = metricsService;
        this.disposables = compositeDisposable;
        this.emitter = completableEmitter;
    }

    public static void invokeSignalError(CompletableEmitter completableEmitter, Throwable throwable) {
        signalError(completableEmitter, throwable);
    }

    public static void invokeRequestNext(MetricsSubscriber subscriber) {
        subscriber.requestNext();
    }

    private void requestNext() {
        // Without this, the stream stops after the first batch, since onStart asks for only one.
        this.request(1L);
    }

    // Once the downstream is disposed, errors are swallowed and the emitter just completes.
    private static void signalError(CompletableEmitter completableEmitter, Throwable throwable) {
        CompletableEmitter target = (CompletableEmitter) completableEmitter;
        if (target.isDisposed()) {
            target.onComplete();
            return;
        }
        target.onError(throwable);
    }

    @Override
    public void onStart() {
        this.request(1L);
    }

    public void emitBatch(List<TimestampedEvent> list) {
        CompositeDisposable compositeDisposable = this.disposables;
        // Posting uses the service's clock field, reached through the static getter.
        Completable posted = ActivityMetricsService.getClock(this.outer).postSdkEvents(list);
        UwbDataSource repository = ActivityMetricsService.getRepository(this.outer);
        Objects.requireNonNull(repository);
        // Completable.defer builds the repository step only after postSdkEvents completes, so a
        // failed post skips it; both run on the io scheduler.
        Completable completable = posted.andThen(Completable.defer(new SwitchingSupplier(repository, 23))).subscribeOn(Schedulers.io());
        UriConsumer onComplete = new UriConsumer(this, 0);
        CompletableEmitter completableEmitter = this.emitter;
        TaskCallback onError = new TaskCallback(0, completableEmitter);
        ConsumerPair observer = new ConsumerPair(0, onError, onComplete);
        completable.subscribe(observer);
        // Added after subscribe; ActivityMetricsService set this composite as the emitter's
        // disposable, so disposing the upload cancels this post.
        compositeDisposable.add(observer);
    }

    @Override
    public void onComplete() {
        ((CompletableEmitter) this.emitter).onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        ((CompletableEmitter) this.emitter).onError(throwable);
    }

    @Override
    public void onNext(Object obj) {
        // Each item is a batch list; the raw cast throws ClassCastException for anything else.
        this.emitBatch((List) obj);
    }
}
