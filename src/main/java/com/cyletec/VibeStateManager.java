/*
 * Supplies the app with the vibe service's state as one replayed Flowable and owns the connection
 * to that service. Two BehaviorSubjects hold the shared state: the binding in use, which starts as
 * the VibeServiceStub placeholder, and the last state reported, which starts as INITIALIZING; the
 * connection and listener classes update both. obtainService builds a cached Single under the
 * object's lock. That Single reuses a real binding if one is present, otherwise binds through the
 * current activity's context, and retries with growing delays. Disconnects and retries reset the
 * cache so the next call starts over. The constructor subscribes to its own state stream until a
 * state other than INITIALIZING arrives, which starts the first connection at once.
 */
package com.cyletec;

import android.app.Activity;
import android.content.Context;

import com.cyletec.internal.Streams;
import com.cyletec.model.api.VibeState;
import com.cyletec.service.VibeService;
import com.cyletec.service.VibeServiceBinding;
import com.cyletec.service.VibeServiceCallback;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Manager responsible for retrieving the Vibe state and providing it to whole app.
 */
final class VibeStateManager implements StateProvider {

    /**
     * Null until obtainService first runs, and null again after clearService or computeRetryDelay;
     * it is read and written only under the lock on this object.
     */
    private Single<VibeServiceBinding> cachedService;

    /**
     * A stub implementation used while the real one is not connected
     */
    private final VibeServiceBinding stub;

    /**
     * Actual service binding in use (stub or real one)
     */
    private final BehaviorSubject<VibeServiceBinding> serviceSubject;

    /**
     * Cached state we propagated
     */
    private final BehaviorSubject<VibeState> stateSubject;

    private final Flowable<VibeState> stateStream;

    public VibeStateManager() {
        stub = new VibeServiceStub(this);

        // Initial stub
        serviceSubject = BehaviorSubject.createDefault(stub);

        // Initial state
        stateSubject = BehaviorSubject.createDefault(VibeState.INITIALIZING);

        Single<VibeServiceBinding> service = obtainService();

        // State read from the resolved service
        SingleTransform<VibeServiceBinding, VibeState> serviceState = new SingleTransform<>(service, VibeStateManager::fetchState, 0);

        // Propagate the state
        Flowable<VibeState> f1 = new SingleFilter<>(serviceState, Functions.alwaysTrue(), 1).toFlowable();
        // f1 adds the state read once from the resolved service; f2 follows every state the
        // listener pushes, skips a repeat of the previous value and keeps only the latest under
        // backpressure. Because stateSubject starts at INITIALIZING, a first subscriber sees
        // INITIALIZING early.
        Flowable<VibeState> f2 = stateSubject.hide()
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST);

        // replay() hands past states to later subscribers, and refCount() connects to both sources
        // on the first subscriber and drops them when the last one leaves.
        stateStream = Flowable.merge(f1, f2).replay().refCount();

        // Try to connect to the service right away
        FlowableFilter<VibeState> knownStates = getState().filter(VibeStateManager::isKnownState);
        // Subscribes to getState, which resolves the service through f1, and ends at the first
        // known state; retryWhen resubscribes 100 ms after every error with no limit, so a failed
        // start keeps trying.
        FlowableFirst<VibeState> firstKnown = new FlowableFirst<>(knownStates, 0);
        new CompletableFlatMap<>(5, firstKnown, VibeStateManager::toCompletable)
                .retryWhen(VibeStateManager::retryAfterDelay)
                .subscribe();
    }

    public static VibeServiceBinding getStub(VibeStateManager manager) {
        return manager.stub;
    }

    public static BehaviorSubject<VibeServiceBinding> getServiceSubject(VibeStateManager manager) {
        return manager.serviceSubject;
    }

    public static BehaviorSubject<VibeState> getStateSubject(VibeStateManager manager) {
        return manager.stateSubject;
    }

    /**
     * Called by VibeServiceConnection when the service goes away, so that the next obtainService
     * call builds a new connection chain.
     */
    public static void clearService(VibeStateManager manager) {
        synchronized (manager) {
            manager.cachedService = null;
        }
    }

    public static Single<VibeServiceBinding> obtainServiceFor(VibeStateManager manager) {
        return manager.obtainService();
    }

    private static Context toContext(Activity activity) {
        return activity;
    }

    static Context getAppContext(Activity activity) {
        return toContext(activity);
    }

    static Publisher<Long> delayFor(Long delay) {
        return delaySeconds(delay);
    }

    /**
     * Each error is paired with the next value of AttemptCounter, turned into a number of seconds
     * by computeRetryDelay, and then into a timer of that length.
     */
    private Publisher<?> withRetry(Flowable<Throwable> errors) {
        Flowable<Long> delays = errors.zipWith(new AttemptCounter(), this::computeRetryDelay);
        return delays.flatMap(VibeStateManager::delaySeconds, Flowable.bufferSize(), Flowable.bufferSize());
    }

    /**
     * A negative delay is clamped to zero; the timer emits once after the delay.
     */
    private static Publisher<Long> delaySeconds(Long delay) {
        long seconds = delay;
        Scheduler scheduler = Schedulers.computation();
        TimeUnit unit = TimeUnit.SECONDS;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new FlowableTimer(Math.max(0L, seconds), unit, scheduler);
    }

    /**
     * Returns resolved service (or stub) to make other initial calls or receive initial
     * state properly.
     *
     * @return Service binding
     */
    private Single<VibeServiceBinding> obtainService() {
        Single<VibeServiceBinding> service;
        synchronized (this) {
            // Only one chain is built while the cache is set, so concurrent callers get the same
            // Single.
            if (this.cachedService == null) {
                // A real binding already in the subject is used as it is; the stub is filtered
                // out, so that case falls to connectOnce, which is deferred so that nothing binds
                // before subscription.
                Maybe<VibeServiceBinding> current = Maybes.nonNull(serviceSubject.getValue());
                MaybeFilter<VibeServiceBinding> connected = new MaybeFilter<>(current, this::isOtherService, 0);
                MaybeToSingle<VibeServiceBinding> resolved = new MaybePeek<>(connected, VibeStateManager::onServiceReceived,
                        Functions.emptyConsumer(), Functions.EMPTY_ACTION)
                        .switchIfEmpty(Single.defer(this::connectOnce));
                // On a failure the subject is set back to the stub, and the error itself still
                // goes on to withRetry.
                Single<VibeServiceBinding> withFallback = new SinglePeek<>(resolved, this::publishStub, 0);
                Flowable<VibeServiceBinding> attempts = withFallback.toFlowable();
                FlowableTransform<VibeServiceBinding, VibeServiceBinding> retried = new FlowableTransform<>(attempts, this::withRetry, 2);
                // The stored Single is what every caller receives until the field is cleared.
                this.cachedService = new SingleCache<>(new FlowableSingle<>(retried));
            }
            service = this.cachedService;
        }
        return service;
    }

    private Single<VibeServiceBinding> bindService(Context context) {
        return new SingleCreate<>(emitter -> connect(context, emitter), 0);
    }

    /**
     * Clearing the cache here makes the next obtainService call build a fresh chain instead of
     * returning the one that just failed.
     */
    private Long computeRetryDelay(Throwable throwable, Integer attempt) {
        synchronized (this) {
            // On service died, force reconnecting
            cachedService = null;
        }

        // The delay is 2 raised to the attempt, with a cap: attempt 0 gives 1 s, attempt 3 gives 8
        // s, and from attempt 5 on, 2^5 = 32 is cut to 30 s.
        long computedDelay = Math.min(30L, (long) Math.pow(2.0, Math.min(attempt.intValue(), 5)));
        throwable.getMessage();
        return computedDelay;
    }

    /**
     * Binds with a fresh listener and connection that share one CompositeDisposable. It then
     * succeeds when the service subject shows a non-stub binding, which VibeServiceConnection
     * publishes after registering the listener.
     */
    private void connect(Context context, SingleEmitter<VibeServiceBinding> emitter) {
        long startNanos = System.nanoTime();
        CompositeDisposable subscription = new CompositeDisposable();

        // Register our own callback, so we can propagate state changes
        // to all observers
        VibeServiceCallback listener = new VibeStateListener(this, startNanos, subscription);

        VibeServiceConnection connection = new VibeServiceConnection(this, startNanos, subscription, listener, emitter);

        // If bind returns false, the Single fails at once with an IllegalStateException.
        if (!VibeService.bind(context.getApplicationContext(), connection)) {
            emitter.onError(new IllegalStateException("Unexpected failure to find vibe service to bind to"));
        }

        // When the emitter is terminated or disposed, everything in the shared CompositeDisposable
        // is disposed, including the wait set up below.
        Disposable disposable = Disposable.fromAction(() -> disposeBinding(subscription));
        ((SingleEmitter) emitter).setDisposable(disposable);

        // Wait until service is different than stub
        Single<VibeServiceBinding> service = serviceSubject.filter(this::isDifferentService)
                .firstOrError();
        // A BehaviorSubject hands its current value to a new subscriber, so a binding published
        // before this subscription still counts; if none arrives within 10 seconds, the Single
        // fails with a timeout.
        Single<VibeServiceBinding> timedService = service
                .timeout(10L, TimeUnit.SECONDS, ExecutorHolder2.getTimeoutScheduler())
                .subscribeOn(Schedulers.io());

        ConsumerSingleObserver<VibeServiceBinding> observer = new ConsumerSingleObserver<>(emitter::onSuccess, emitter::onError);
        timedService.subscribe(observer);
        // Adding the observer to the CompositeDisposable lets disposal of the emitter cancel the
        // wait.
        subscription.add(observer);
    }

    private static void disposeBinding(CompositeDisposable disposable) {
        disposable.dispose();
    }

    private void publishStub(Throwable err) {
        // Fall back to stub
        serviceSubject.onNext(stub);
    }

    /**
     * INITIALIZING counts as unknown, so the constructor's startup subscription runs until the
     * service reports any other state.
     */
    private static boolean isKnownState(VibeState state) {
        return !state.equals(VibeState.INITIALIZING);
    }

    private boolean isDifferentService(VibeServiceBinding existing) {
        return !stub.equals(existing);
    }

    private static Publisher<?> retryAfterDelay(Flowable<Throwable> errors) {
        return errors.flatMap(VibeStateManager::retryDelay, Flowable.bufferSize(), Flowable.bufferSize());
    }

    /**
     * The delay is a fixed 100 ms, whatever the error.
     */
    private static Publisher<Long> retryDelay(Throwable throwable) {
        Scheduler scheduler = Schedulers.computation();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        return new FlowableTimer(Math.max(0L, 100L), unit, scheduler);
    }

    private static void onStateReceived(VibeState state) {
    }

    private static void onServiceReceived(VibeServiceBinding service) {
    }

    private static CompletableSource toCompletable(VibeState state) {
        return Completable.fromAction(() -> onStateReceived(state));
    }

    private boolean isOtherService(VibeServiceBinding existing) {
        return !stub.equals(existing);
    }

    /**
     * Connects to the service using the current activity's context.
     */
    private SingleSource<VibeServiceBinding> connectOnce() {
        // Takes the current activity as the Context; if there is none, it falls back to
        // ActivityTracker's context stream, and ScheduleLogger.failed gets the message for the
        // case where no context is found.
        Single<Activity> activity = ActivityTracker.currentActivity();
        SingleTransform<Activity, Context> context = new SingleTransform<>(activity, VibeStateManager::toContext, 1);
        Single<Context> contextSingle = ScheduleLogger.failed("Missing context when trying to establish service connection, init called?",
                new SingleFilter<>(context, Functions.alwaysTrue(), 1).orElse(ActivityTracker.contextFlowable()));

        // A context must arrive within 5 seconds; otherwise the attempt fails and the retry in
        // obtainService takes over.
        SingleTimeout<Context> timedContext = contextSingle.timeout(5L, TimeUnit.SECONDS, ExecutorHolder2.getTimeoutScheduler());
        return new SingleTransform<>(timedContext, this::bindService, 0);
    }

    private Publisher<VibeState> getStateStream() {
        return stateStream;
    }

    /**
     * service.getState runs only when the Single is subscribed; with the stub as the service, the
     * call goes back through obtainService.
     */
    private static SingleSource<VibeState> fetchState(VibeServiceBinding service) {
        return Single.fromCallable(service::getState);
    }

    @Override
    public Flowable<VibeState> getState() {
        return Streams.defer(this::getStateStream);
    }
}
