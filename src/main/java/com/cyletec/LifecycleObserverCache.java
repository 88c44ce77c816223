package com.cyletec;

import android.os.Looper;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class LifecycleObserverCache<T> {
    private final Map<Callback2<T>, Observable2> entries = new ConcurrentHashMap<>();
    private final oc3<T> stream;

    public LifecycleObserverCache(Supplier2 supplier) {
        this.stream = oc3.k(new DispatchingCallback3(supplier, 9), OverflowStrategy.BUFFER).C().O();
    }

    private static Scheduler2 mainThreadScheduler() {
        return Looper.getMainLooper().getThread() == Thread.currentThread() ? MainThreadSchedulers.mainThread() : Schedulers2.defaultScheduler;
    }

    public static boolean isEnabled() {
        return alwaysFalse();
    }

    private static boolean alwaysFalse() {
        return false;
    }

    private Observable2 buildSubscription(Callback2 supplier, Callback2 opAction) {
        Disposable3 dispatchFunction = this.stream.J(Schedulers2.backgroundScheduler)
                .z(mainThreadScheduler())
                .s(new DispatchingCallback3(supplier, 10))
                .w();
        return new CacheSubscription(this, dispatchFunction, supplier);
    }

    private static void completeSilently(Emitter2 mapper, Throwable error) {
        mapper.onComplete();
    }

    private static boolean isRetryable(Throwable cause) {
        return true;
    }

    private static Marker32 createCompletable(Callback2 subscription, Object bindFunction) {
        return new MappedSource(2, n31.r(new SwitchRunnable(11, subscription, bindFunction)), new IntArg(6));
    }

    private static void subscribeLifecycle(Supplier2 stream, Emitter2 emitter) {
        SuppliedStream source = oc3.m(stream);
        StreamAction emptyAction;
        CallbackStream peeked = new CallbackStream(source, new IntArg(3), nfd.e, emptyAction = nfd.d);
        OperatorStream mapped = new OperatorStream(peeked, new IntArg(4), 4);
        oc3 pipeline = new OperatorStream(mapped, new IntArg(5), 3).J(Schedulers2.backgroundScheduler);
        Objects.requireNonNull(emitter);
        Disposable3 disposable = pipeline.G(new RxConsumerB(emitter, 1), new SwitchConsumer(emitter, 15), emptyAction);
        ((Emitter3) emitter).setDisposable(new DisposableAction(new TaskRunnable((Disposable4) disposable, 1), 0));
    }

    private static boolean isNotInterruptedError(Integer retryCount, Throwable cause) {
        return !(cause instanceof InterruptedException);
    }

    public Observable2 getSubscription(Callback2<T> entry) {
        if (entry != null) {
            return this.entries.computeIfAbsent(entry, new SubscriptionFactory(1, this, entry));
        }
        Logger2.log("The observer is null.");
        return null;
    }

    public static Observable2 createSubscription(LifecycleObserverCache cache, Callback2 observer, Callback2 valueOp) {
        return cache.buildSubscription(observer, valueOp);
    }

    public static Map getEntries(LifecycleObserverCache cache) {
        return cache.entries;
    }

    private static void notifyObserver(Callback2 observer, Object event) {
        observer.onEvent(event);
    }

    public static void dispatch(Callback2 observer, Object event) {
        notifyObserver(observer, event);
    }

    private static void requireNonNullValue(Object value) {
        value.getClass();
    }

    public static void checkNotNull(Object value) {
        requireNonNullValue(value);
    }

    private static void disposeQuietly(Disposable3 disposable) {
        disposable.dispose();
    }

    public static void disposeOf(Disposable4 disposable) {
        disposeQuietly(disposable);
    }

    public static void bind(Supplier2 stream, Emitter3 emitter) {
        subscribeLifecycle(stream, emitter);
    }

    public static boolean shouldRetry(Throwable cause) {
        return isRetryable(cause);
    }

    public static void completeOnError(Emitter2 emitter, Throwable error) {
        completeSilently(emitter, error);
    }

    public static boolean isNotInterrupted(Integer retryCount, Throwable cause) {
        return isNotInterruptedError(retryCount, cause);
    }

    public static Marker32 toCompletable(Callback2 subscription, Object bindFunction) {
        return createCompletable(subscription, bindFunction);
    }

    public void observeLifecycle(s85 lifecycleOwner, Callback2<T> observer) {
        lifecycleOwner.getLifecycle().a(new LifecycleBinding<>(this, observer));
    }
}
