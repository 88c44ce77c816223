/*
 * Shares one upstream Flowable among many observers and keeps one cached subscription per
 * observer. The stream is created from an emitter callback with a buffering backpressure strategy,
 * replays its latest value to new subscribers and stays connected while any subscriber remains.
 * getSubscription stores each observer's subscription in a concurrent map, buildSubscription
 * subscribes on the io scheduler and maps each value to a Completable, and
 * CacheSubscription.cancel removes the entry again. The public static methods pass straight
 * through to private helpers for other classes in the package.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;

import android.os.Looper;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

public class LifecycleObserverCache<T> {
    /**
     * One entry per observer; ConcurrentHashMap keeps lookups and removals from other threads
     * consistent and rejects null keys, which getSubscription guards against.
     */
    private final Map<Callback2<T>, Observable2> entries = new ConcurrentHashMap<>();
    private final Flowable<T> stream;

    public LifecycleObserverCache(Supplier supplier) {
        // replay(1) hands the most recent value to each late subscriber; refCount connects
        // upstream on the first subscriber and disconnects after the last one disposes.
        this.stream = Flowable.create(new DispatchingCallback3(supplier, 9), BackpressureStrategy.BUFFER).replay(1).refCount();
    }

    private static Scheduler mainThreadScheduler() {
        // Evaluated when a subscription is built: called on the main thread, values are observed
        // on the Android main thread; called on any other thread, they are observed on the io
        // scheduler.
        return Looper.getMainLooper().getThread() == Thread.currentThread() ? AndroidSchedulers.mainThread() : Schedulers.io();
    }

    public static boolean isEnabled() {
        // Always returns false.
        return alwaysFalse();
    }

    private static boolean alwaysFalse() {
        return false;
    }

    private Observable2 buildSubscription(Callback2 supplier, Callback2 opAction) {
        // subscribeOn moves upstream work to io, then observeOn moves delivery to the scheduler
        // picked above before each value becomes a Completable; subscribe() without handlers sends
        // any error to RxJavaPlugins.
        Disposable dispatchFunction = this.stream.subscribeOn(Schedulers.io())
                .observeOn(mainThreadScheduler())
                .flatMapCompletable(new DispatchingCallback3(supplier, 10))
                .subscribe();
        return new CacheSubscription(this, dispatchFunction, supplier);
    }

    private static void completeSilently(Emitter mapper, Throwable error) {
        // The error is dropped and the emitter completed, so subscribers see a normal completion.
        mapper.onComplete();
    }

    private static boolean isRetryable(Throwable cause) {
        // Accepts every Throwable.
        return true;
    }

    private static Completable createCompletable(Callback2 subscription, Object bindFunction) {
        return new MappedSource(2, Completable.fromAction(new SwitchRunnable(11, subscription, bindFunction)), new IntArg(6));
    }

    private static void subscribeLifecycle(Supplier stream, Emitter emitter) {
        // defer calls the supplier anew for each subscription.
        SuppliedStream source = Flowable.defer(stream);
        StreamAction emptyAction;
        CallbackStream peeked = new CallbackStream(source, new IntArg(3), Functions.emptyConsumer(), emptyAction = Functions.EMPTY_ACTION);
        OperatorStream mapped = new OperatorStream(peeked, new IntArg(4), 4);
        Flowable pipeline = new OperatorStream(mapped, new IntArg(5), 3).J(Schedulers.io());
        Objects.requireNonNull(emitter);
        // Right after subscribing, the emitter is given a wrapper built from this subscription
        // through setDisposable.
        Disposable disposable = pipeline.subscribe(new RxConsumerB(emitter, 1), new SwitchConsumer(emitter, 15), emptyAction);
        ((FlowableEmitter) emitter).setDisposable(new DisposableAction(new TaskRunnable((Disposable4) disposable, 1), 0));
    }

    private static boolean isNotInterruptedError(Integer retryCount, Throwable cause) {
        // Example: an InterruptedException gives false, an IOException gives true; retryCount is
        // not consulted.
        return !(cause instanceof InterruptedException);
    }

    public Observable2 getSubscription(Callback2<T> entry) {
        if (entry != null) {
            // computeIfAbsent returns the existing subscription for an observer already present,
            // so repeated calls build only one; the factory runs only when the key is missing.
            return this.entries.computeIfAbsent(entry, new SubscriptionFactory(1, this, entry));
        }
        // A null observer is logged and yields null instead of throwing.
        Logger2.log("The observer is null.");
        return null;
    }

    public static Observable2 createSubscription(LifecycleObserverCache cache, Callback2 observer, Callback2 valueOp) {
        return cache.buildSubscription(observer, valueOp);
    }

    public static Map getEntries(LifecycleObserverCache cache) {
        return cache.entries;
    }

    public static Completable accessCreateCompletable(Callback2 subscription, Object bindFunction) {
        return createCompletable(subscription, bindFunction);
    }

    private static void notifyObserver(Callback2 observer, Object event) {
        observer.onEvent(event);
    }

    public static void dispatch(Callback2 observer, Object event) {
        notifyObserver(observer, event);
    }

    public static void invokeCallback(Callback2 observer, Object event) {
        notifyObserver(observer, event);
    }

    private static void requireNonNullValue(Object value) {
        // getClass throws NullPointerException for null, serving as a null check.
        value.getClass();
    }

    public static void checkNotNull(Object value) {
        requireNonNullValue(value);
    }

    private static void disposeQuietly(Disposable disposable) {
        disposable.dispose();
    }

    public static void disposeOf(Disposable4 disposable) {
        disposeQuietly(disposable);
    }

    public static void bind(Supplier stream, FlowableEmitter emitter) {
        subscribeLifecycle(stream, emitter);
    }

    public static boolean shouldRetry(Throwable cause) {
        return isRetryable(cause);
    }

    public static void completeOnError(Emitter emitter, Throwable error) {
        completeSilently(emitter, error);
    }

    public static boolean isNotInterrupted(Integer retryCount, Throwable cause) {
        return isNotInterruptedError(retryCount, cause);
    }

    public static Completable toCompletable(Callback2 subscription, Object bindFunction) {
        return createCompletable(subscription, bindFunction);
    }

    public void observeLifecycle(LifecycleOwner lifecycleOwner, Callback2<T> observer) {
        // Registers a LifecycleBinding that pairs this cache with the observer on the owner's
        // lifecycle.
        lifecycleOwner.getLifecycle().a(new LifecycleBinding<>(this, observer));
    }
}
