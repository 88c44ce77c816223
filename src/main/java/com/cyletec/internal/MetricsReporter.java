/*
 * Collects tracking events into one of two record stores and uploads them. The constructor wires
 * up three configuration streams. The URL config combined with the use-metrics-API flag selects
 * the active store (kept in urlSource) and produces a flag that feeds setEnabled. The session's
 * metrics-enabled flag and interval are forwarded to timeSource. When enabled, setEnabled starts
 * the work scheduler and subscribes to the event relay (filter, store, upload on forced flush) and
 * to connectivity (flush when connected). When disabled, it stops the scheduler and clears those
 * subscriptions. upload shares one cached upload until that upload finishes and clears the cache.
 */
package com.cyletec.internal;

import com.cyletec.MetricsUploader;
import com.cyletec.Options;
import com.cyletec.RecordStore;
import com.cyletec.SessionGateway;
import com.cyletec.SettingsSource;
import com.cyletec.UrlConfig;
import com.cyletec.UserDataRepository;
import com.cyletec.WorkScheduler;
import com.cyletec.gjc;
import com.cyletec.MaybeDoOnEach;
import com.cyletec.MaybeFilter;
import com.cyletec.CompletableFunctionOperator;
import com.cyletec.TypedFlowableMap;
import com.cyletec.rfc;
import com.cyletec.MaybeFlatMap;
import com.cyletec.CachedCompletable;
import com.cyletec.FlowableBufferOrDistinct;
import com.cyletec.ytb;

import java.time.Duration;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public class MetricsReporter implements MetricsUploader {
    /**
     * The URL base that UrlConfig must contain while the metrics API is selected; the next
     * constant is the one for the app API.
     */
    private static final String EVENTS_URL_METRICS_API = "http://metrics_url_base";
    private static final String EVENTS_URL_METRICS_APP_API = "http://metrics_app_url_base";

    /**
     * Guarded by this. It is null when no upload has been built or the last one has finished.
     */
    private Completable cachedResult;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only consulted for events that are not NetworkLatency, so a latency event is never dropped
     * because of its type being listed here.
     */
    private final Set<TrackingEvent.EventType> excludedTypes = Set.of(TrackingEvent.EventType.STATE);
    private final AtomicBoolean active = new AtomicBoolean(false);
    /**
     * Set on every emission of the URL combination and read by upload and prepareEvent. It is null
     * until the first emission.
     */
    private final AtomicReference<RecordStore> urlSource = new AtomicReference<>();
    private final RecordStore metricsUrlSource;
    private final RecordStore metricsAppUrlSource;
    private final SettingsSource timeSource;
    private final Options repository;
    private final WorkScheduler client;

    public MetricsReporter(RecordStore metricsUrlSource,
                           RecordStore metricsAppUrlSource,
                           SettingsSource timeSource,
                           Options repository,
                           WorkScheduler client,
                           UserDataRepository userDataRepository,
                           SessionGateway sessionGateway) {
        this.metricsUrlSource = metricsUrlSource;
        this.metricsAppUrlSource = metricsAppUrlSource;
        this.timeSource = timeSource;
        this.repository = repository;
        this.client = client;
        // Each combined emission switches urlSource as a side effect and reports whether the
        // configured URLs contain the matching base.
        Flowable urlSelection = rfc.l(
                Flowable.combineLatest(userDataRepository.observeUrlConfig(), repository.observeUseMetricsApi(), this::selectUrlBase),
                MetricsReporter::isFalse, 1L, TimeUnit.SECONDS);
        Completable enabledUpdates = new FlowableBufferOrDistinct<>(urlSelection, Functions.identity(), ObjectHelper.equalsPredicate(), 1).flatMapCompletable(this::setEnabled);
        // The subscription is not added to disposables, so updateSubscriptions clearing them never
        // cancels it.
        enabledUpdates.subscribeOn(Schedulers.io()).subscribe();

        // The session's metrics-enabled flag is pushed to timeSource through delayed.
        new FlowableBufferOrDistinct<>(new TypedFlowableMap<>(sessionGateway.observeConfig(), config -> config.isMetricsEnabled(), 0), Functions.identity(), ObjectHelper.equalsPredicate(), 1)
                .flatMapCompletable(this::delayed)
                .subscribeOn(Schedulers.io())
                .subscribe();

        // The session's metrics interval is pushed to timeSource through timeoutAfter.
        ytb.a(new FlowableBufferOrDistinct<>(new TypedFlowableMap<>(sessionGateway.observeConfig(), config -> config.getMetricsInterval(), 0),
                Functions.identity(), ObjectHelper.equalsPredicate(), 1)
                .flatMapCompletable(this::timeoutAfter));
    }

    private Completable timeoutAfter(Duration duration) {
        Completable update = timeSource.applyInterval(duration);
        // The retry predicate accepts every error.
        return new CompletableFunctionOperator(2, update, (io.reactivex.rxjava3.functions.Predicate<Throwable>) throwable -> shouldRetryWithin(duration, throwable));
    }

    // Sends the stored records only when the store is not empty
    private static Completable countItems(RecordStore source) {
        Single<Integer> count = source.count();
        MaybeFilter<Integer> nonEmpty = new MaybeFilter<>(count, MetricsReporter::isPositive, 0);
        MaybeDoOnEach<Integer> counted = new MaybeDoOnEach<>(nonEmpty, MetricsReporter::ignoreCount, Functions.emptyConsumer(), Functions.EMPTY_ACTION);
        MaybeDoOnEach<Integer> completed = new MaybeDoOnEach<>(counted, Functions.emptyConsumer(), Functions.emptyConsumer(), MetricsReporter::noop);
        return new CompletableFunctionOperator(5, completed, collectionLimit -> fetchFromSource(source, collectionLimit));
    }

    /**
     * collectionLimit is ignored: sendAll is called whatever count was read.
     */
    private static Completable fetchFromSource(RecordStore source, Integer collectionLimit) {
        return source.sendAll();
    }

    /**
     * Public route to the same sendAll call; the limit is ignored here too.
     */
    public static Completable mapIndex(RecordStore source, Integer collectionLimit) {
        return fetchFromSource(source, collectionLimit);
    }

    /**
     * Enabling adds the relay and connectivity subscriptions to disposables. Disabling clears
     * every subscription held there.
     */
    private void updateSubscriptions(boolean enabled) {
        CompositeDisposable disposables = this.disposables;
        if (enabled) {
            gjc.a(EventMetricsRelay.getInstance().getMetrics().flatMapCompletable(this::processEvent), disposables);
            gjc.a(new FlowableBufferOrDistinct<>(repository.observeConnectivity(), Functions.identity(), ObjectHelper.equalsPredicate(), 1)
                    .filter(MetricsReporter::isTrue)
                    .observeOn(Schedulers.io())
                    .flatMapCompletable(this::deferredAction), this.disposables);
            return;
        }
        disposables.clear();
    }

    /**
     * Example: with collectMetrics true, urlSource becomes metricsUrlSource and the result is
     * whether urlConfig has EVENTS_URL_METRICS_API. With false, the app store and the app base are
     * used.
     */
    private boolean selectUrlBase(UrlConfig urlConfig, boolean collectMetrics) {
        if (collectMetrics) {
            urlSource.set(metricsUrlSource);
            return urlConfig.hasUrl(EVENTS_URL_METRICS_API);
        }
        urlSource.set(metricsAppUrlSource);
        return urlConfig.hasUrl(EVENTS_URL_METRICS_APP_API);
    }

    /**
     * The checks run in this order: disabled type, debug gating, then either the latency threshold
     * for NetworkLatency events or the excluded-type set for all others. Example: a latency event
     * with a total of 80 against a 100 ms minimum is dropped, while one with 150 passes.
     */
    private boolean shouldEmit(TrackingEvent event, NetworkOptions options) {
        if (options.isDisabled(event.getType())) {
            event.getType();
            return false;
        }
        if (event.isDebug() && !options.isDebugEnabled()) {
            event.getType();
            return false;
        }
        if (event instanceof NetworkLatency) {
            if (((NetworkLatency) event).getTotalTime() < options.getMinNetworkLatency().toMillis()) {
                return false;
            }
        } else if (excludedTypes.contains(event.getType())) {
            event.getType();
            return false;
        }
        return true;
    }

    private static boolean isFalse(Boolean value) {
        return !value;
    }

    private static boolean isPositive(Integer integer) {
        return integer.intValue() > 0;
    }

    private static boolean shouldRetry(Throwable throwable) {
        return true;
    }

    private static boolean shouldRetryWithin(Duration duration, Throwable throwable) {
        Objects.toString(duration);
        return true;
    }

    private static boolean shouldRetryFlag(boolean enabled, Throwable throwable) {
        return true;
    }

    /**
     * Only forced-flush events upload at once; the others wait for the next flush.
     */
    private Completable fetchDetailsIfNeeded(TrackingEvent event) {
        if (event.isForceFlush()) {
            Completable upload = upload();
            return new CompletableFunctionOperator(2, upload, (io.reactivex.rxjava3.functions.Predicate<Throwable>) MetricsReporter::shouldRetry);
        }
        return Completable.complete();
    }

    private Completable deferredAction(Boolean connected) {
        // Deferred so that upload() is called at subscription time and joins whatever cached
        // upload exists then.
        return Completable.defer(this::flushQuietly);
    }

    private static TrackingEvent passThrough(TrackingEvent event, NetworkOptions options) {
        return event;
    }

    private static void ignoreCount(Integer count) {
    }

    private void setActive(boolean status) {
        active.set(status);
    }

    private static boolean shouldRetryAny(Throwable throwable) {
        return true;
    }

    private static boolean shouldRetryIfEnabled(boolean enabled, Throwable throwable) {
        return true;
    }

    /**
     * Starts the work scheduler when enabled and stops it otherwise.
     */
    private Completable selectStream(boolean enabled) {
        WorkScheduler client = this.client;
        if (enabled) {
            return client.start();
        }
        return client.stop();
    }

    private static void noop() {
    }

    private static void recordEvent(TrackingEvent event) {
    }

    private static boolean isTrue(Boolean value) {
        return value;
    }

    private static boolean shouldRetryAlways(Throwable throwable) {
        return true;
    }

    private Completable delayed(boolean enabled) {
        Completable update = timeSource.applyEnabled(enabled);
        return new CompletableFunctionOperator(2, update, (io.reactivex.rxjava3.functions.Predicate<Throwable>) throwable -> shouldRetryIfEnabled(enabled, throwable));
    }

    private Completable processEvent(TrackingEvent event) {
        return prepareEvent(event).andThen(fetchDetailsIfNeeded(event));
    }

    // Drops the cached upload so that the next call builds a new one
    private void clearCache() {
        // Synchronized on the same monitor as upload, so clearing cannot interleave with building
        // a new cached upload.
        synchronized (this) {
            cachedResult = null;
            return;
        }
    }

    private Completable flushQuietly() {
        Completable upload = upload();
        return new CompletableFunctionOperator(2, upload, (io.reactivex.rxjava3.functions.Predicate<Throwable>) MetricsReporter::shouldRetryAny);
    }

    /**
     * Emits the event when the current network options allow it, and completes empty otherwise.
     */
    public Maybe<TrackingEvent> eventFlow(TrackingEvent event) {
        Single<NetworkOptions> options = timeSource.getOptions();
        MaybeFilter<NetworkOptions> allowed = new MaybeFilter<>(options, networkOptions -> shouldEmit(event, networkOptions), 0);
        return new MaybeFlatMap<>(allowed, networkOptions -> passThrough(event, networkOptions), 1);
    }

    @Override
    public Completable upload() {
        Completable result;
        synchronized (this) {
            if (this.cachedResult == null) {
                Maybe<RecordStore> source = rfc.s(urlSource::get);
                CompletableFunctionOperator sending = new CompletableFunctionOperator(5, source, MetricsReporter::countItems);
                CompletableFunctionOperator clearing = new CompletableFunctionOperator(1, sending, this::clearCache);
                this.cachedResult = new CachedCompletable(clearing);
            }
            result = this.cachedResult;
        }
        return result;
    }

    public Completable prepareEvent(TrackingEvent event) {
        Maybe<TrackingEvent> accepted = eventFlow(event);
        MaybeDoOnEach<TrackingEvent> recorded = new MaybeDoOnEach<>(accepted, MetricsReporter::recordEvent, Functions.emptyConsumer(), Functions.EMPTY_ACTION);
        // Accepted events are inserted into the store urlSource currently holds, or into
        // metricsUrlSource while no store has been selected yet.
        CompletableFunctionOperator stored = new CompletableFunctionOperator(5, recorded, Objects.requireNonNullElse(urlSource.get(), metricsUrlSource)::insert);
        // The retry predicate accepts every error from filtering or inserting.
        return new CompletableFunctionOperator(2, stored, (io.reactivex.rxjava3.functions.Predicate<Throwable>) MetricsReporter::shouldRetryAlways);
    }

    /**
     * The steps run strictly in sequence: mark active, start or stop the scheduler (deferred, so
     * it is evaluated per subscription), then change the subscriptions. The subscriptions are
     * therefore only updated after the scheduler step completes.
     */
    public Completable setEnabled(boolean enabled) {
        Completable chain = Completable.concatArray(
                Completable.fromAction(() -> setActive(enabled)),
                new CompletableFunctionOperator(2, Completable.defer(() -> selectStream(enabled)), Functions.alwaysTrue()),
                Completable.fromAction(() -> updateSubscriptions(enabled)));
        return new CompletableFunctionOperator(2, chain, (io.reactivex.rxjava3.functions.Predicate<Throwable>) throwable -> shouldRetryFlag(enabled, throwable));
    }
}
