/*
 * Hands out a dynamic proxy of interface T at once, while the real target arrives later through
 * complete. Before completion, each proxy call returns a deferred Completable, Flowable, Maybe,
 * Observable or Single, chosen by the method's return type. After completion, calls go straight to
 * the target through invokeOrFail. The CompletableFuture holding the target is read and written
 * under the holder's own monitor, so a call sees completion and invokes the target inside one
 * locked step. Deferred work resolves the target, invokes it on Schedulers.io() and forwards the
 * results to an RxJava emitter. Public static bridges expose the private steps and take the holder
 * as an argument.
 */
package com.cyletec.internal;

import com.cyletec.ActionAdapter;
import com.cyletec.ActionCallback;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.cyletec.CapturingLambda;
import com.cyletec.CompleteAction;
import com.cyletec.CompletableDeferral;
import com.cyletec.CompletableOperator;
import com.cyletec.DebugLog;
import com.cyletec.DeferredCompletable;
import com.cyletec.DeferredMaybe;
import com.cyletec.DeferredSingle;
import io.reactivex.rxjava3.disposables.Disposable;
import com.cyletec.EmitterCallback;
import com.cyletec.ErrorAdapter;
import com.cyletec.ErrorConsumer;
import com.cyletec.ErrorMapper;
import com.cyletec.FlowableDeferOperator;
import com.cyletec.FlowableDeferral;
import com.cyletec.FlowableObservableAdapter;
import com.cyletec.FlowableRetry;
import com.cyletec.FlowableToSingle;
import com.cyletec.HolderCallback;
import com.cyletec.IndexedOperator;
import com.cyletec.InvocationMapper;
import com.cyletec.InvokeLambda;
import com.cyletec.MaybeCallback;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import com.cyletec.MethodInvocationHandler;
import com.cyletec.NextConsumer;
import com.cyletec.ObservableCallback;
import com.cyletec.ObservableMapper;
import com.cyletec.ObservableOperator;
import com.cyletec.ProxyCallSupplier;
import com.cyletec.ProxyUtils;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.SingleEmitter;
import com.cyletec.SingleFlatMap;
import com.cyletec.SingleOperator;
import com.cyletec.Subscription;
import com.cyletec.SwitchSupplier;
import io.reactivex.rxjava3.core.Scheduler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public class ProxyResultHolder<T> {
    /**
     * The 5000 ms limit is applied by timeoutSingle on the computation scheduler.
     */
    public static final long TIMEOUT_MILLIS = 5000;
    private static final String RN_TAG = "rn";
    /**
     * Only a String-returning method with this name gets a built-in answer before the target is
     * set.
     */
    private static final String TO_STRING_METHOD = "toString";

    /**
     * The future completes at most once. A later complete or cancel finds it done and leaves the
     * first outcome in place.
     */
    private final CompletableFuture<T> future = new CompletableFuture<>();
    /**
     * The proxy is created once in the constructor, and getProxy returns that same instance every
     * time.
     */
    private final T proxy;

    /**
     * The target is already available, so every call on the returned proxy goes directly to
     * result.
     */
    public static <T> ProxyResultHolder<T> completedWith(Class<T> cls, T result) {
        ProxyResultHolder<T> holder = new ProxyResultHolder<>(cls);
        holder.complete(result);
        return holder;
    }

    /**
     * Proxy.newProxyInstance only accepts interfaces, so a class type fails here with
     * IllegalArgumentException. The type must also be visible from this class's class loader.
     */
    @SuppressWarnings("unchecked")
    public ProxyResultHolder(Class<T> type) {
        proxy = (T) Proxy.newProxyInstance(
                ProxyResultHolder.class.getClassLoader(),
                new Class[]{type},
                (o, method, args) -> dispatchInvocation(type, o, method, args));
    }

    /**
     * The completion check and the direct call share one synchronized block, so a call cannot see
     * a half-finished complete. When the future is not done, the deferred value is built outside
     * the lock.
     */
    private Object dispatchInvocation(Class type, Object proxy, Method method, Object[] args) {
        synchronized (this) {
            if (future.isDone()) {
                method.getName();
                // The holder's monitor stays held for the whole target call, so complete, cancel,
                // isDone and other proxy calls wait until the call returns.
                return invokeOrFail(method, args);
            }
        }
        method.getName();
        return invokeByReturnType(type, method, args);
    }

    /**
     * isAssignableFrom is tested from the declared type's side, so a supertype also matches, and
     * the order of checks decides the case. A method declared to return Object matches Completable
     * first. A method returning SingleSource skips the first four checks and gets a Single.
     */
    private Object invokeByReturnType(Class<T> type, Method method, Object... args) {
        final var returnType = method.getReturnType();
        // getReturnType gives void.class for void methods. No check below matches it, so a void
        // method called before completion ends in the IllegalStateException.
        Objects.requireNonNull(returnType);
        if (returnType.isAssignableFrom(Completable.class)) {
            return invokeAsCompletable(method, args);
        }
        if (returnType.isAssignableFrom(Flowable.class)) {
            return invokeAsFlowable(method, args);
        }
        if (returnType.isAssignableFrom(Maybe.class)) {
            return maybeFromInvocation(method, args);
        }
        if (returnType.isAssignableFrom(Observable.class)) {
            return observableFromInvocation(method, args);
        }
        if (returnType.isAssignableFrom(Single.class)) {
            return singleFromInvocation(method, args);
        }
        if (returnType.isAssignableFrom(String.class) && TO_STRING_METHOD.equals(method.getName())) {
            return "CyleTec Proxy for " + type.getCanonicalName();
        }
        throw new IllegalStateException("Unhandled return type: " + returnType + ", not able to async invoke method: " + type.getCanonicalName() + "." + method.getName());
    }

    /**
     * Each of these five builders wraps a ProxyCallSupplier in the matching defer, so no work
     * happens until subscription and each subscriber gets a fresh source. They differ only in the
     * defer type and the integer passed to the supplier.
     */
    private Single<Object> singleFromInvocation(Method method, Object... args) {
        return Single.defer(new ProxyCallSupplier(this, method, args, 1));
    }

    private Observable<Object> observableFromInvocation(Method method, Object... args) {
        return Observable.defer(new ProxyCallSupplier(this, method, args, 0));
    }

    private Maybe<Object> maybeFromInvocation(Method method, Object... args) {
        return Maybe.defer(new ProxyCallSupplier(this, method, args, 2));
    }

    private Completable invokeAsCompletable(Method method, Object... args) {
        return Completable.defer(new ProxyCallSupplier(this, method, args, 3));
    }

    private Flowable<Object> invokeAsFlowable(Method method, Object... args) {
        return Flowable.defer(new ProxyCallSupplier(this, method, args, 4));
    }

    /**
     * The completion check is repeated under the lock here. The same call becomes an
     * emitter-backed deferred source if the target is still missing, or the target's own Flowable
     * if it is set. A target returning some other type fails the cast with ClassCastException. A
     * null from invokeOrFail fails requireNonNull with NullPointerException.
     */
    private Subscription invokeAsSubscription(Method method, Object[] args) {
        Flowable flowable;
        synchronized (this) {
            if (!future.isDone()) {
                // BUFFER keeps every emission in an unbounded buffer until the downstream requests
                // it.
                return Flowable.create(new MethodInvocationHandler(this, method, args), BackpressureStrategy.BUFFER);
            }
            flowable = (Flowable) invokeOrFail(method, args);
            Objects.requireNonNull(flowable);
        }
        return flowable;
    }

    private ObservableSource invokeAsObservableSource(Method method, Object[] args) {
        Observable observable;
        synchronized (this) {
            if (!future.isDone()) {
                return Observable.create(new MethodInvocationHandler(this, method, args));
            }
            observable = (Observable) invokeOrFail(method, args);
            Objects.requireNonNull(observable);
        }
        return observable;
    }

    /**
     * This uses the same pattern as invokeAsSubscription, with DeferredSingle standing in before
     * completion. invokeAsMaybe and invokeAsCompletableSource below follow this pattern too.
     */
    private SingleSource invokeAsSingle(Method method, Object[] args) {
        Single single;
        synchronized (this) {
            if (!future.isDone()) {
                return new DeferredSingle(new MethodInvocationHandler(this, method, args), 0);
            }
            single = (Single) invokeOrFail(method, args);
            Objects.requireNonNull(single);
        }
        return single;
    }

    private MaybeSource invokeAsMaybe(Method method, Object[] args) {
        Maybe maybe;
        synchronized (this) {
            if (!future.isDone()) {
                return new DeferredMaybe(new MethodInvocationHandler(this, method, args), 1);
            }
            maybe = (Maybe) invokeOrFail(method, args);
            Objects.requireNonNull(maybe);
        }
        return maybe;
    }

    private CompletableSource invokeAsCompletableSource(Method method, Object[] args) {
        Completable completable;
        synchronized (this) {
            if (!future.isDone()) {
                return new DeferredCompletable(new MethodInvocationHandler(this, method, args), 0);
            }
            completable = (Completable) invokeOrFail(method, args);
            Objects.requireNonNull(completable);
        }
        return completable;
    }

    /**
     * Returns the target's result, or null when the future is not done or the call failed with a
     * checked cause.
     */
    private Object invokeOrFail(Method method, Object... args) {
        synchronized (this) {
            if (future.isDone()) {
                Object target;
                try {
                    // The future is already done, so get does not block. On a cancelled future,
                    // get throws CancellationException, which is not caught here and reaches the
                    // caller.
                    target = future.get();
                } catch (InterruptedException | ExecutionException e) {
                    method.getName();
                    throw new RuntimeException(e);
                }
                try {
                    return ProxyUtils.invoke(target, method, args);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    // Only a RuntimeException cause is rethrown unwrapped. An Error or checked
                    // cause, and an IllegalAccessException, fall through to the null return below.
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    method.getName();
                }
            }
        }
        IndexedOperator.concat(method.getName(), "Failed to invoke ");
        // Null is the failure result. The typed invokeAs methods above turn it into a
        // NullPointerException through requireNonNull.
        return null;
    }

    private SingleSource timeoutSingle() {
        Single single = new DeferredSingle(new HolderCallback(this, 12), 0);
        Scheduler scheduler = Schedulers.computation();
        // RxJava's timeout without a fallback signals java.util.concurrent.TimeoutException, the
        // type that isTimeout tests for.
        return single.timeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS, scheduler);
    }

    private Single<T> createSingle() {
        return Single.defer(new CapturingLambda(this, 21));
    }

    // Resolves the target, invokes the method on it and retries while the failure is a timeout.
    private Single<Object> createInvocationSingle(Method method, Object... args) {
        Single<T> target = createSingle();
        Single invoked = new SingleOperator(target, new InvocationMapper(1, method, args), 0);
        // retry resubscribes from target resolution each time the predicate returns true.
        // Long.MAX_VALUE leaves the count effectively unbounded, so only the predicate ends the
        // retries.
        FlowableRetry retried = invoked.toFlowable().retry(Long.MAX_VALUE, new IndexedOperator(24));
        return new FlowableToSingle(retried);
    }

    /**
     * Runs the invocation on Schedulers.io() and forwards next, error and complete to the
     * emitter.
     */
    private void subscribeObservable(Method method, Object[] args, ObservableEmitter emitter) {
        Single<Object> single = createInvocationSingle(method, args);
        SingleOperator mapped = new SingleOperator(single, new IndexedOperator(20), 1);
        Observable observable = new ObservableOperator(9, mapped, new IndexedOperator(21))
                .subscribeOn(Schedulers.io());
        Disposable disposable = observable.subscribe(new ObservableCallback(emitter, 0),
                new ObservableCallback(emitter, 1),
                new ActionCallback(emitter, 7));
        // Once registered, the chain is disposed when the outer Observable is disposed or
        // terminates. If the emitter is already disposed, setDisposable disposes the chain at
        // once.
        emitter.setDisposable(disposable);
    }

    private void subscribeCompletable(Method method, Object[] args, CompletableEmitter emitter) {
        Single<Object> single = createInvocationSingle(method, args);
        SingleOperator mapped = new SingleOperator(single, new IndexedOperator(22), 1);
        Completable completable = new CompletableOperator(6, mapped, new IndexedOperator(23))
                .subscribeOn(Schedulers.io());
        CallbackCompletableObserver observer = new CallbackCompletableObserver(
                new ErrorAdapter(14, emitter),
                new ActionAdapter(emitter, 11));
        // The observer is subscribed before it is registered with the emitter. setDisposable then
        // disposes it at once if the downstream has already gone away.
        completable.subscribe(observer);
        emitter.setDisposable(observer);
    }

    private void subscribeFlowable(Method method, Object[] args, FlowableEmitter emitter) {
        Single<Object> single = createInvocationSingle(method, args);
        SingleOperator mapped = new SingleOperator(single, new IndexedOperator(26), 1);
        // An Observable feeds the FlowableEmitter, so downstream demand is handled by the
        // emitter's backpressure strategy, not by this chain.
        Observable observable = new ObservableOperator(9, mapped, new ObservableMapper(0))
                .subscribeOn(Schedulers.io());
        Disposable disposable = observable.subscribe(new NextConsumer(emitter, 1),
                new ErrorConsumer(emitter, 6),
                new CompleteAction(emitter, 1));
        emitter.setDisposable(disposable);
    }

    private void subscribeMaybe(Method method, Object[] args, MaybeEmitter emitter) {
        Single<Object> single = createInvocationSingle(method, args);
        SingleOperator mapped = new SingleOperator(single, new IndexedOperator(28), 1);
        Maybe maybe = new SingleFlatMap(mapped, new IndexedOperator(29), 0)
                .subscribeOn(Schedulers.io());
        // The three callbacks cover success, error and empty completion of the Maybe, and each
        // forwards to the same emitter.
        MaybeCallbackObserver observer = new MaybeCallbackObserver(new MaybeCallback(emitter, 3),
                new MaybeCallback(emitter, 4),
                new ActionCallback(emitter, 8));
        maybe.subscribe(observer);
        emitter.setDisposable(observer);
    }

    private void subscribeSingle(Method method, Object[] args, SingleEmitter emitter) {
        Single<Object> single = createInvocationSingle(method, args);
        SingleOperator mapped = new SingleOperator(single, new IndexedOperator(25), 1);
        Single result = new SingleOperator(mapped, new IndexedOperator(27), 0)
                .subscribeOn(Schedulers.io());
        // The first callback receives the success value and the second the error. Both target the
        // emitter.
        ConsumerSingleObserver observer = new ConsumerSingleObserver(
                new EmitterCallback(7, emitter),
                new EmitterCallback(6, emitter));
        result.subscribe(observer);
        ((SingleEmitter) emitter).setDisposable(observer);
    }

    /**
     * This static bridge and those that follow down to timeoutSingleOf only forward to the private
     * instance method with the holder passed in, and add no logic.
     */
    public static MaybeSource invokeAsMaybeOf(ProxyResultHolder proxyResultHolder, Method method, Object[] args) {
        return proxyResultHolder.invokeAsMaybe(method, args);
    }

    public static Subscription invokeAsSubscriptionOf(ProxyResultHolder proxyResultHolder, Method method, Object[] args) {
        return proxyResultHolder.invokeAsSubscription(method, args);
    }

    public static ObservableSource invokeAsObservableSourceOf(ProxyResultHolder proxyResultHolder, Method method, Object[] args) {
        return proxyResultHolder.invokeAsObservableSource(method, args);
    }

    public static SingleSource invokeAsSingleOf(ProxyResultHolder proxyResultHolder, Method method, Object[] args) {
        return proxyResultHolder.invokeAsSingle(method, args);
    }

    public static CompletableSource invokeAsCompletableSourceOf(ProxyResultHolder proxyResultHolder, Method method, Object[] args) {
        return proxyResultHolder.invokeAsCompletableSource(method, args);
    }

    public static void subscribeCompletableOf(ProxyResultHolder proxyResultHolder, Method method, Object[] args, CompletableEmitter emitter) {
        proxyResultHolder.subscribeCompletable(method, args, emitter);
    }

    public static void subscribeFlowableOf(ProxyResultHolder proxyResultHolder, Method method, Object[] args, FlowableEmitter emitter) {
        proxyResultHolder.subscribeFlowable(method, args, emitter);
    }

    public static void subscribeMaybeOf(ProxyResultHolder proxyResultHolder, Method method, Object[] args, MaybeEmitter emitter) {
        proxyResultHolder.subscribeMaybe(method, args, emitter);
    }

    public static void subscribeObservableOf(ProxyResultHolder proxyResultHolder, Method method, Object[] args, ObservableEmitter emitter) {
        proxyResultHolder.subscribeObservable(method, args, emitter);
    }

    public static void subscribeSingleOf(ProxyResultHolder proxyResultHolder, Method method, Object[] args, SingleEmitter emitter) {
        proxyResultHolder.subscribeSingle(method, args, emitter);
    }

    /**
     * Completes the emitter from the future rather than from a proxied method call.
     */
    public static void subscribeToSingle(ProxyResultHolder proxyResultHolder, SingleEmitter emitter) {
        proxyResultHolder.notifyObserver(emitter);
    }

    public static SingleSource timeoutSingleOf(ProxyResultHolder proxyResultHolder) {
        return proxyResultHolder.timeoutSingle();
    }

    /**
     * Builds a deferred Single for a known target, so the method runs only when the Single is
     * subscribed to.
     */
    private static SingleSource singleFromMethod(Method method, Object[] args, Object target) {
        return new DeferredSingle(new InvokeLambda(target, method, args, 29), 0);
    }

    public static SingleSource singleFromMethodOf(Method method, Object[] args, Object target) {
        return singleFromMethod(method, args, target);
    }

    /**
     * These upcasts and their public bridges, through fromObservable, return the very same object.
     * They add no deferral or wrapping.
     */
    private static CompletableSource asCompletableSource(Completable completable) {
        return completable;
    }

    public static CompletableSource asCompletableSourceOf(Completable completable) {
        return asCompletableSource(completable);
    }

    private static MaybeSource asMaybeSource(Maybe maybe) {
        return maybe;
    }

    public static MaybeSource asMaybeSourceOf(Maybe maybe) {
        return asMaybeSource(maybe);
    }

    private static ObservableSource asObservableSource(Observable observable) {
        return observable;
    }

    public static ObservableSource asObservableSourceOf(Observable observable) {
        return asObservableSource(observable);
    }

    private static Subscription asSubscription(Flowable flowable) {
        return flowable;
    }

    public static Subscription asSubscriptionOf(Flowable flowable) {
        return asSubscription(flowable);
    }

    private static SingleSource asSingleSource(Single single) {
        return single;
    }

    public static SingleSource asSingleSourceOf(Single single) {
        return asSingleSource(single);
    }

    public static SingleSource fromSingle(Single single) {
        return asSingleSource(single);
    }

    public static MaybeSource fromMaybe(Maybe maybe) {
        return asMaybeSource(maybe);
    }

    public static ObservableSource fromObservable(Observable observable) {
        return asObservableSource(observable);
    }

    private static CompletableSource deferredCompletable(Completable completable) {
        // The defer callable runs at each subscription, so the captured source is resolved only
        // then. deferredMaybe, deferredObservable, deferObservable and deferredSingle below follow
        // the same idea.
        return Completable.defer(new CompletableDeferral(completable, 2));
    }

    public static CompletableSource deferredCompletableOf(Completable completable) {
        return deferredCompletable(completable);
    }

    private static MaybeSource deferredMaybe(Maybe maybe) {
        return Maybe.defer(new CapturingLambda(maybe, 23));
    }

    public static MaybeSource deferredMaybeOf(Maybe maybe) {
        return deferredMaybe(maybe);
    }

    private static ObservableSource deferredObservable(Flowable flowable) {
        FlowableDeferOperator deferred = Flowable.defer(new FlowableDeferral(flowable, 2));
        // Takes a Flowable and adapts it to an ObservableSource, so the result has no
        // backpressure.
        return new FlowableObservableAdapter(deferred, 7);
    }

    public static ObservableSource deferredObservableOf(Flowable flowable) {
        return deferredObservable(flowable);
    }

    private static ObservableSource deferObservable(Observable observable) {
        return Observable.defer(new CapturingLambda(observable, 24));
    }

    public static ObservableSource deferObservableOf(Observable observable) {
        return deferObservable(observable);
    }

    private static SingleSource deferredSingle(Single single) {
        return Single.defer(new CapturingLambda(single, 22));
    }

    public static SingleSource deferredSingleOf(Single single) {
        return deferredSingle(single);
    }

    /**
     * These casts and their bridges throw ClassCastException for a value of another type, and they
     * let null through.
     */
    private static Observable castObservable(Object o) {
        return (Observable) o;
    }

    public static Observable castObservableOf(Object o) {
        return castObservable(o);
    }

    private static Maybe castMaybe(Object o) {
        return (Maybe) o;
    }

    public static Maybe castMaybeOf(Object o) {
        return castMaybe(o);
    }

    private static Single castSingle(Object o) {
        return (Single) o;
    }

    public static Single castSingleOf(Object o) {
        return castSingle(o);
    }

    private static Completable castCompletable(Object o) {
        return (Completable) o;
    }

    public static Completable castCompletableOf(Object o) {
        return castCompletable(o);
    }

    private static Flowable castFlowable(Object o) {
        return (Flowable) o;
    }

    public static Flowable castFlowableOf(Object o) {
        return castFlowable(o);
    }

    private static void invokeAndEmit(Object target, Method method, Object[] args, SingleEmitter emitter) {
        Object object;
        try {
            object = ProxyUtils.invoke(target, method, args);
        } catch (InvocationTargetException |
                IllegalAccessException e) {
            // A failure is dropped silently once the subscriber has disposed.
            if (emitter.isDisposed()) {
                return;
            }
            // A RuntimeException cause is delivered unwrapped. Any other cause, and an
            // IllegalAccessException, is turned into a null result and then into the
            // IllegalStateException below.
            if (e.getCause() instanceof RuntimeException) {
                emitter.onError(e.getCause());
                return;
            }
            method.getName();
            object = null;
        }
        // A Single cannot emit null, so a target method that returns null also ends in
        // IllegalStateException("Failed to invoke name").
        if (object == null) {
            emitter.onError(
                    new IllegalStateException("Failed to invoke " + method.getName()));
        } else {
            method.getName();
            emitter.onSuccess(object);
        }
    }

    public static void invokeAndEmitFor(Object target, Method method, Object[] args, SingleEmitter emitter) {
        invokeAndEmit(target, method, args, emitter);
    }

    private void notifyObserver(SingleEmitter owner) {
        // If the future is already done, the callback runs now on the calling thread. Otherwise it
        // runs on the thread that later calls complete or cancel, inside that method's
        // synchronized block.
        future.whenComplete((t, e) -> {
            emitResult(owner, t, e);
        });
    }

    /**
     * Signals are dropped for a disposed subscriber. A cancelled future arrives as a
     * CancellationException error. After complete(null), onSuccess(null) is turned by RxJava 3
     * into a NullPointerException error.
     */
    private static void emitResult(SingleEmitter emitter, Object t, Throwable e) {
        if (emitter.isDisposed()) {
            return;
        }
        if (e != null) {
            emitter.onError(e);
            return;
        }
        emitter.onSuccess(t);
    }

    public static void emitResultOf(SingleEmitter emitter, Object t, Throwable e) {
        emitResult(emitter, t, e);
    }

    private static boolean isTimeout(Throwable throwable) {
        // Every throwable tested is logged first, whether or not it is a timeout.
        DebugLog.error(new SwitchSupplier(throwable, 18));
        // Subclasses of TimeoutException also count as timeouts.
        return throwable instanceof TimeoutException;
    }

    public static boolean isTimeoutOf(Throwable throwable) {
        return isTimeout(throwable);
    }

    private static UnclassifiedError retryPolicyFor(Throwable e) {
        // Maps any throwable to an UnclassifiedError at debug level, with the retry message
        // attached.
        return ((ErrorReport.Builder) ErrorMapper.map(e, "Unexpected error, retrying if timeout")).debug().build();
    }

    public static UnclassifiedError retryPolicyOf(Throwable e) {
        return retryPolicyFor(e);
    }

    /**
     * Returns true only if this call found the holder unfinished. After a cancel, complete has no
     * effect, and a proxy call reaching invokeOrFail gets CancellationException from future.get.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this) {
            if (!isDone()) {
                // The mayInterruptIfRunning flag has no effect on a CompletableFuture.
                future.cancel(mayInterruptIfRunning);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns {@code true} if this task was cancelled before it completed
     * normally.
     *
     * @return {@code true} if this task was cancelled before it completed
     */
    public boolean isCancelled() {
        synchronized (this) {
            return future.isCancelled();
        }
    }

    /**
     * Returns {@code true} if this task completed.
     *
     * <p>Completion may be due to normal termination, an exception, or
     * cancellation -- in all of these cases, this method will return
     * {@code true}.
     *
     * @return {@code true} if this task completed
     */
    public boolean isDone() {
        synchronized (this) {
            return future.isDone();
        }
    }


    public T getProxy() {
        return proxy;
    }

    /**
     * Only the first complete or cancel takes effect. Callbacks registered through notifyObserver
     * run inside this synchronized block, on this thread.
     */
    public void complete(T object) {
        synchronized (this) {
            future.complete(object);
        }
    }
}
