/*
 * Drives uploads of sensing data. The constructor subscribes long-lived streams on IO threads into
 * immediateUploads, reacting to config and settings, upload times, station area and the enabled
 * flag, and each value is mapped to Completable work through a function object. fetchUpload shares
 * one upload among all callers until the shared copy is cleared. Most private steps are wrapped by
 * public static call* methods that take the manager as an argument. Server-timeout health state is
 * worked out by checkTimeout from pending counts, timestamps and a per-mode timeout.
 */
package com.cyletec.internal;

import com.cyletec.BoundFunction;
import com.cyletec.CachedCompletable;
import com.cyletec.CallDispatcher;
import com.cyletec.Clock;
import com.cyletec.CommunicationMode;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.core.CompletableEmitter;
import com.cyletec.CompletableFactory;
import com.cyletec.CompletableFromCallable;
import com.cyletec.CompletableOperator;
import com.cyletec.CompletionSink;
import com.cyletec.ConfigSource;
import com.cyletec.ConsentUploadFunction;
import com.cyletec.ConsumerPair;
import com.cyletec.DeferredArgsSupplier;
import com.cyletec.DeferredUpload;
import com.cyletec.DisposableAction;
import com.cyletec.Disposables;
import com.cyletec.DistinctFlowable;
import com.cyletec.ErrorMapper;
import com.cyletec.ErrorWrapper;
import com.cyletec.FlowableMap;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.cyletec.HealthIssue;
import com.cyletec.InstantPredicate;
import com.cyletec.IntervalScheduler;
import com.cyletec.ItemSource;
import com.cyletec.JourneyCheckIn;
import com.cyletec.ManagerAction;
import com.cyletec.ManagerFunction;
import io.reactivex.rxjava3.core.MaybeEmitter;
import com.cyletec.MaybeFilter;
import com.cyletec.MaybeFlatMap;
import com.cyletec.MaybeSourceAdapter;
import com.cyletec.NetworkErrorMapper;
import com.cyletec.NetworkState;
import com.cyletec.NetworkStateSource;
import com.cyletec.Options;
import com.cyletec.PageLoader;
import com.cyletec.Repository;
import com.cyletec.ScheduledAction;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.cyletec.SensingAction;
import com.cyletec.SensingConfig;
import com.cyletec.SessionGateway;
import com.cyletec.SingleFlatMap;
import com.cyletec.SingleOperator;

import com.cyletec.StationArea;
import com.cyletec.SwitchSupplier;
import com.cyletec.TaskCallback;
import com.cyletec.Timers;
import com.cyletec.TimestampedSource;
import com.cyletec.UploadFunction;
import com.cyletec.UploadStore;
import com.cyletec.UriConsumer;
import com.cyletec.WorkAction;
import com.cyletec.WorkScheduler;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public class UploadManager implements Repository {
    private final SensingSettings stateSource;
    private final IntervalScheduler sensingRepository;
    /**
     * Holds the constructor's subscriptions and those started by scheduleRetry.
     */
    private final CompositeDisposable immediateUploads = new CompositeDisposable();
    /**
     * Holds the observers that subscribeUpload creates; disposeRetries clears it, which disposes
     * them.
     */
    private final CompositeDisposable retryUploads = new CompositeDisposable();
    private final UploadStore uploadStore;
    private final WorkScheduler uploadWorker;
    private final Clock clock;
    /**
     * Guarded by this; null whenever no shared upload exists. The next fetchUpload builds a new
     * one after clearUpload or clearCachedUpload resets it.
     */
    private Completable cachedUpload;
    private final NetworkStateSource connectivityMonitor;

    public UploadManager(Options options, IntervalScheduler sensingRepository, SessionGateway sessionGateway, SensingSettings sensingSettings, ConfigSource configSource, UploadStore uploadStore, PageLoader pageLoader, WorkScheduler uploadWorker, Clock clock, NetworkStateSource connectivityMonitor) {
        this.sensingRepository = sensingRepository;
        this.stateSource = sensingSettings;
        this.uploadStore = uploadStore;
        this.uploadWorker = uploadWorker;
        this.clock = clock;
        this.connectivityMonitor = connectivityMonitor;

        // combineLatest emits again when either the config or the session settings emit. The
        // DistinctFlowable wrapper, keyed by identity and compared with equals, stands between
        // those pairs and sensingRepository.
        Flowable sensingConfig = new DistinctFlowable(
                Flowable.combineLatest(configSource.observe(), sessionGateway.observeSettings(), new UploadFunction(7)),
                Functions.identity(), ObjectHelper.equalsPredicate(), 1);
        // subscribeOn moves the subscription work onto IO threads, so the constructor does not
        // block on these sources.
        immediateUploads.add(sensingConfig
                .flatMapCompletable(new SensingAction(sensingRepository, 13))
                .subscribeOn(Schedulers.io())
                .subscribe());

        immediateUploads.add(options.observeUploadTimes()
                .flatMapCompletable(new BoundFunction(3, this, clock))
                .subscribeOn(Schedulers.io())
                .subscribe());

        immediateUploads.add(pageLoader.observeArea()
                .flatMapCompletable(new ManagerFunction(this, 5))
                .subscribeOn(Schedulers.io())
                .subscribe());

        immediateUploads.add(options.observeEnabled()
                .flatMapCompletable(new BoundFunction(4, this, uploadWorker))
                .subscribeOn(Schedulers.io())
                .subscribe());

        // A second subscription to the same enabled stream, this one turning each value into the
        // consent-driven timeout check.
        Disposables.subscribeInto(options.observeEnabled()
                .flatMapCompletable(new ConsentUploadFunction(sensingRepository, sensingSettings, sessionGateway, clock, options)), immediateUploads);
    }

    /**
     * Only OUTSIDE schedules work, at the wall-clock Instant.now() and not the injected clock. Any
     * other area completes at once.
     */
    public Completable uploadWhenOutside(StationArea nearestStation) {
        if (nearestStation == StationArea.OUTSIDE) {
            return uploadWorker.scheduleAt(Instant.now(), true);
        }
        return Completable.complete();
    }

    /**
     * defer runs the supplier again on each subscription, not when this method is called.
     */
    private CompletableSource uploadIfEnabled(WorkScheduler uploadWorker, Boolean enabled) {
        return Completable.defer(new DeferredArgsSupplier(this, enabled, uploadWorker, 14));
    }

    /**
     * A null Boolean throws NullPointerException on unboxing. false completes at once. When true,
     * each combination of repository state and distinct sensor-status and settings values,
     * together with clock and options, becomes a Completable through UploadFunction(5).
     */
    private static CompletableSource uploadWhenConsented(IntervalScheduler sensingRepository, SensingSettings sensingSettings, SessionGateway sessionGateway, Clock clock, Options options, Boolean consented) {
        if (consented) {
            return Flowable.combineLatest(sensingRepository.observeState().map(new UploadFunction(2)),
                            new DistinctFlowable(new FlowableMap(sensingSettings.getSensorStatus(), new UploadFunction(3), 0),
                                    Functions.identity(), ObjectHelper.equalsPredicate(), 1),
                            new DistinctFlowable(new FlowableMap(sessionGateway.observeSettings(), new UploadFunction(4), 0),
                                    Functions.identity(), ObjectHelper.equalsPredicate(), 1),
                            new BoundFunction(2, clock, options))
                    .flatMapCompletable(new UploadFunction(5));
        }
        return Completable.complete();
    }

    /**
     * currentProfile is not used. The Completable from cancel() is obtained while the chain is
     * built, but it is subscribed only after the deferred store step completes.
     */
    private CompletableSource uploadWhenPermitted(Boolean currentProfile) {
        return Completable.defer(new SwitchSupplier(uploadStore, 26))
                .andThen(sensingRepository.cancel());
    }

    /**
     * firstOrError fails with NoSuchElementException if the state stream completes without
     * emitting. The first state then passes through two operator stages.
     */
    public Single<Instant> lastUploadTime() {
        return new SingleOperator(
                new SingleOperator(sensingRepository.observeState().firstOrError(), new ManagerFunction(this, 2), 1),
                new ManagerFunction(this, 3), 0);
    }

    // Shares one running upload until it terminates or is disposed.
    @Override
    public Completable fetchUpload(boolean forceImmediate) {
        // The lock makes concurrent callers see one cachedUpload. forceImmediate only matters for
        // the call that creates it: fetchUpload(false) followed by fetchUpload(true) while the
        // first is still cached both get the non-forced upload.
        synchronized (this) {
            if (cachedUpload == null) {
                // The upload fails with TimeoutException if it has not ended within 10 minutes on
                // the Timers scheduler. The error hook runs before doFinally, and doFinally also
                // runs on dispose.
                Completable upload = new CompletableFromCallable(new OptionalValueFunction(this, forceImmediate, 3), 0)
                        .timeout(10L, TimeUnit.MINUTES, Timers.scheduler())
                        .doOnError(new ManagerFunction(this, 1))
                        .doOnDispose(new ManagerAction(this, 1))
                        .doFinally(new ManagerAction(this, 2));
                cachedUpload = new CachedCompletable(upload);
            }
            return cachedUpload;
        }
    }

    /**
     * Forced, one deferred work step runs. Otherwise two deferred work steps run in sequence and
     * then the shared forced upload. fetchUpload(true) is called while this chain is built, so the
     * cached upload exists before the chain is subscribed.
     */
    private CompletableSource uploadWithFallback(Boolean forceImmediate, WorkScheduler uploadWorker) {
        if (forceImmediate) {
            return Completable.defer(new WorkAction(uploadWorker, 4));
        }
        return Completable.defer(new WorkAction(uploadWorker, 5))
                .andThen(Completable.defer(new WorkAction(uploadWorker, 6)))
                .andThen(new CompletableOperator(2, fetchUpload(true), Functions.alwaysTrue()));
    }

    /**
     * Pairs the last upload time with a TimestampedSource bound to timestamp.
     */
    public Completable uploadFrom(Instant timestamp) {
        return new CompletableOperator(6, lastUploadTime(), new TimestampedSource(this, timestamp));
    }

    private MaybeSource uploadAfter(Instant timestamp) {
        return new MaybeSourceAdapter(new TimestampedSource(this, timestamp), 1);
    }

    /**
     * concat subscribes the ScheduledAction only after scheduleUntil(end) completes; if scheduling
     * fails, the action never runs. The action receives end before start.
     */
    private CompletableSource uploadBetween(Instant start, Instant end) {
        return Completable.concat(uploadWorker.scheduleUntil(end),
                Completable.fromAction(new ScheduledAction(this, end, start, 14)));
    }

    /**
     * Emits the expiry when InstantPredicate(timestamp) accepts it; otherwise, including when no
     * expiry exists, it emits timestamp itself.
     */
    private Single uploadSince(Instant timestamp) {
        return new MaybeFilter(stateSource.getExpiry(), new InstantPredicate(timestamp), 0)
                .defaultIfEmpty(timestamp);
    }

    private static CompletableSource retryOnError(Completable immediateUpload) {
        Completable deferred = Completable.defer(new DeferredUpload(immediateUpload, 3));
        return new CompletableOperator(2, deferred, Functions.alwaysTrue());
    }

    /**
     * nextUploadTime is not used. The start time is clockSource.now(), read when this method runs,
     * not at subscription.
     */
    private CompletableSource buildUploadAt(Clock clockSource, Instant nextUploadTime) {
        return new CompletableOperator(2, uploadFrom(clockSource.now()), Functions.alwaysTrue());
    }

    /**
     * Returns its argument unchanged, typed as CompletableSource.
     */
    private static CompletableSource asCompletable(Completable immediateUpload) {
        return immediateUpload;
    }

    /**
     * fromAction postpones checkTimeout until subscription, so each subscription reads the clock
     * afresh.
     */
    private static Completable timeoutCheck(Clock clock, Options optionsRepository, ItemSource messageInfo, Optional uploadTimeOpt, Duration timeout) {
        return Completable.fromAction(() -> checkTimeout(clock, messageInfo, uploadTimeOpt, timeout, optionsRepository));
    }

    /**
     * Turns the failure into an error event based on the current network state. If no network
     * state is available, defaultIfEmpty supplies a fixed debug-metric error, so the result always
     * holds one value unless the lookup fails.
     */
    private MaybeSource immediateUploadError(Throwable error) {
        return new MaybeFlatMap(connectivityMonitor.buildNetworkState(), new NetworkErrorMapper(error, 2), 1)
                .defaultIfEmpty(((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(
                        error, "Failed to do immediate upload of sensing data, unexpected lack of network state data"))
                        .asDebugMetric()
                        .build())
                .toMaybe();
    }

    /**
     * Connected: a new error carrying the network type in its message. Not connected: the original
     * error wrapped with a connectivity message. Both are marked as debug metrics.
     */
    private static UnclassifiedError networkFailureError(Throwable error, NetworkState networkState) {
        if (networkState.isConnected()) {
            return ((UnclassifiedError.UnclassifiedErrorBuilder) new UnclassifiedError.UnclassifiedErrorBuilder(error).asDebugMetric()
                    .withMessage("Unexpected failure to do immediate upload of sensing data while internet connectivity available using network: "
                            + networkState.getNetworkType())).build();
        }
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error, "Failed to do immediate upload of sensing data due to lack of internet connectivity?"))
                .asDebugMetric().build();
    }

    private static TrackingEvent immediateUploadFailure(Throwable error) {
        return ((UnclassifiedError.UnclassifiedErrorBuilder) ErrorWrapper.wrap(error, "Immediate upload failed")).asDebugMetric().build();
    }

    /**
     * The upload runs on IO threads and reports to downstream through a ConsumerPair observer.
     * Adding that observer to retryUploads lets disposeRetries cancel it. Disposing downstream
     * runs ManagerAction(this, 0).
     */
    private void subscribeUpload(boolean forceImmediate, CompletableEmitter downstream) {
        Completable upload = new CompletableOperator(5, uploadPolicy(forceImmediate), new ManagerFunction(this, 0))
                .subscribeOn(Schedulers.io());
        UriConsumer onComplete = new UriConsumer(downstream, 11);
        TaskCallback onError = new TaskCallback(20, downstream);
        ConsumerPair observer = new ConsumerPair(0, onError, onComplete);
        upload.subscribe(observer);

        retryUploads.add(observer);
        downstream.setDisposable(new DisposableAction(new ManagerAction(this, 0), 0));
    }

    /**
     * A forced upload skips reading the last upload time and passes true straight on.
     */
    private Maybe<Boolean> uploadPolicy(boolean immediate) {
        if (immediate) {
            return Maybe.just(Boolean.TRUE);
        }
        return new SingleFlatMap(lastUploadTime(), new ManagerFunction(this, 4), 0);
    }

    /**
     * Returns only when nextUploadTime is strictly later than now. With both at 10:00 the upload
     * starts, and it is subscribed into immediateUploads.
     */
    private void scheduleRetry(Instant nextUploadTime, Instant now) {
        if (nextUploadTime.isAfter(now)) {
            return;
        }

        Disposables.subscribeInto(new CompletableOperator(2, startUpload(), new UploadFunction(6)), immediateUploads);
    }

    // A disposed emitter completes instead of receiving the error.
    private static void completeOrFail(CompletableEmitter targetDispatcher, Throwable t) {
        CompletableEmitter emitter = (CompletableEmitter) targetDispatcher;
        if (emitter.isDisposed()) {
            emitter.onComplete();
        } else {
            emitter.onError(t);
        }
    }

    /**
     * Unlike fetchUpload's caching, clearing takes the same lock, so a concurrent fetchUpload sees
     * either the old upload or null.
     */
    private void clearUpload() {
        synchronized (this) {
            cachedUpload = null;
        }
    }

    /**
     * Not yet due completes empty. At or after nextUploadTime it emits true; for example, with
     * next 10:00 and now 10:00 it emits true.
     */
    private void emitUploadResult(Instant nextUploadTime, MaybeEmitter emitter) {
        if (clock.now().isBefore(nextUploadTime)) {
            emitter.onComplete();
        } else {
            emitter.onSuccess(true);
        }
    }

    /**
     * Posts the error and then accepts it, so used as a predicate it matches every throwable.
     */
    private static boolean logAndSwallow(Throwable throwable) {
        CompletableFactory.postError(new ErrorMapper(throwable, 19));
        return true;
    }

    /**
     * Compares by reference: false only when getLastUploadTime returns the Instant.EPOCH constant
     * itself.
     */
    private static boolean hasUploadTime(ItemSource log) {
        return Instant.EPOCH != log.getLastUploadTime();
    }

    private void reportFailure(Throwable throwable) {
        CompletableFactory.post(new CallDispatcher(3, this, throwable));
    }

    /**
     * clear() disposes the observers but keeps the composite usable, so later subscribeUpload
     * calls can still add to it.
     */
    private void disposeRetries() {
        retryUploads.clear();
    }

    /**
     * The issue is resolved when nothing is pending, there is no upload time, or the timeout is
     * zero or negative. It is raised only when pending began after the last upload and now is past
     * pendingSince plus the timeout. Otherwise the state is left as it is. Example: upload 12:00,
     * pending since 12:05, timeout 5 min; at 12:11 it raises, at 12:09 nothing changes.
     */
    private static void checkTimeout(Clock clockSource, ItemSource messageInfo, Optional uploadTimeOpt, Duration timeout, Options optionsRepository) {
        Instant now = clockSource.now();
        final long processingDuration = Duration.between(messageInfo.getPendingSince(), now).toMillis();

        if (messageInfo.getPendingCount() == 0 || !uploadTimeOpt.isPresent() || timeout.compareTo(Duration.ZERO) <= 0) {
            optionsRepository.issueReporter().resolve(HealthIssue.SERVER_COMMUNICATION_TIMEOUT);
            return;
        }

        if (messageInfo.getPendingSince().isAfter((Instant) uploadTimeOpt.get())) {
            if (now.isAfter(messageInfo.getPendingSince().plus(timeout))) {
                optionsRepository.issueReporter().raise(HealthIssue.SERVER_COMMUNICATION_TIMEOUT);
            }
        }
    }

    private void clearCachedUpload() {
        synchronized (this) {
            cachedUpload = null;
        }
    }

    /**
     * Any mode other than ACTIVE or PASSIVE yields Duration.ZERO, and checkTimeout treats that as
     * grounds to resolve the issue.
     */
    private static Duration timeoutFor(CommunicationMode communicationMode, SensingConfig updateTimes) {
        switch (communicationMode) {
            case ACTIVE:
                return updateTimes.getActiveTimeout();
            case PASSIVE:
                return updateTimes.getPassiveTimeout();
            default:
                return Duration.ZERO;
        }
    }

    /**
     * Uses the injected clock, not the wall clock.
     */
    private Instant deadlineFor(ItemSource log) {
        return clampDeadline(log, clock.now());
    }

    /**
     * A pending start later than timestamp gives timestamp; otherwise the log's own deadline.
     */
    private Instant clampDeadline(ItemSource log, Instant timestamp) {
        if (log.getPendingSince().isAfter(timestamp)) {
            return timestamp;
        }
        return log.getDeadline();
    }

    /**
     * A null timestamp gives an empty Optional, not an exception.
     */
    private static Optional optionalStateId(JourneyCheckIn currentSession) {
        return Optional.ofNullable(currentSession.getTimestamp());
    }

    // Static entry points for the callback classes.
    public static CompletableSource callBuildUploadAt(UploadManager manager, Clock clockSource, Instant nextUploadTime) {
        return manager.buildUploadAt(clockSource, nextUploadTime);
    }

    public static void callClearUpload(UploadManager manager) {
        manager.clearUpload();
    }

    public static Instant callDeadlineFor(UploadManager manager, ItemSource log) {
        return manager.deadlineFor(log);
    }

    public static void callScheduleRetry(UploadManager manager, Instant nextUploadTime, Instant now) {
        manager.scheduleRetry(nextUploadTime, now);
    }

    public static boolean callLogAndSwallow(Throwable throwable) {
        return logAndSwallow(throwable);
    }

    public static CompletableSource callAsCompletable(Completable immediateUpload) {
        return asCompletable(immediateUpload);
    }

    public static boolean callHasUploadTime(ItemSource log) {
        return hasUploadTime(log);
    }

    public static void callDisposeRetries(UploadManager manager) {
        manager.disposeRetries();
    }

    public static MaybeSource callUploadAfter(UploadManager manager, Instant timestamp) {
        return manager.uploadAfter(timestamp);
    }

    public static void callSubscribeUpload(UploadManager manager, boolean forceImmediate, CompletableEmitter downstream) {
        manager.subscribeUpload(forceImmediate, downstream);
    }

    public static CompletableSource callUploadIfEnabled(UploadManager manager, WorkScheduler uploadWorker, Boolean enabled) {
        return manager.uploadIfEnabled(uploadWorker, enabled);
    }

    public static UnclassifiedError callNetworkFailureError(Throwable error, NetworkState networkState) {
        return networkFailureError(error, networkState);
    }

    public static Optional callOptionalStateId(JourneyCheckIn currentSession) {
        return optionalStateId(currentSession);
    }

    public static MaybeSource callImmediateUploadError(UploadManager manager, Throwable error) {
        return manager.immediateUploadError(error);
    }

    public static CompletableSource callUploadWhenPermitted(UploadManager manager, Boolean currentProfile) {
        return manager.uploadWhenPermitted(currentProfile);
    }

    public static Completable callTimeoutCheck(Clock clock, Options optionsRepository, ItemSource messageInfo, Optional uploadTimeOpt, Duration timeout) {
        return timeoutCheck(clock, optionsRepository, messageInfo, uploadTimeOpt, timeout);
    }

    public static void callReportFailure(UploadManager manager, Throwable throwable) {
        manager.reportFailure(throwable);
    }

    public static Single callUploadSince(UploadManager manager, Instant timestamp) {
        return manager.uploadSince(timestamp);
    }

    public static CompletableSource callUploadBetween(UploadManager manager, Instant start, Instant end) {
        return manager.uploadBetween(start, end);
    }

    public static void callClearCachedUpload(UploadManager manager) {
        manager.clearCachedUpload();
    }

    public static Duration callTimeoutFor(CommunicationMode communicationMode, SensingConfig updateTimes) {
        return timeoutFor(communicationMode, updateTimes);
    }

    public static void callEmitUploadResult(UploadManager manager, Instant nextUploadTime, MaybeEmitter emitter) {
        manager.emitUploadResult(nextUploadTime, emitter);
    }

    public static CompletableSource callRetryOnError(Completable immediateUpload) {
        return retryOnError(immediateUpload);
    }

    public static TrackingEvent callImmediateUploadFailure(Throwable error) {
        return immediateUploadFailure(error);
    }

    public static void callCompleteOrFail(CompletableEmitter targetDispatcher, Throwable t) {
        completeOrFail(targetDispatcher, t);
    }

    /**
     * The argument order differs from the private method's: the worker comes before the flag here
     * and after it there.
     */
    public static CompletableSource callUploadWithFallback(UploadManager manager, WorkScheduler uploadWorker, Boolean forceImmediate) {
        return manager.uploadWithFallback(forceImmediate, uploadWorker);
    }

    public static CompletableSource callUploadWhenConsented(IntervalScheduler sensingRepository, SensingSettings sensingSettings, SessionGateway sessionGateway, Clock clock, Options options, Boolean consented) {
        return uploadWhenConsented(sensingRepository, sensingSettings, sessionGateway, clock, options, consented);
    }
}
