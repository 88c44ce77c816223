/*
 * Keeps a stored Session2 and region info in step with server sync data, and republishes profile
 * and tag changes to subscribers through two BehaviorSubjects. observeProfile and observeTags
 * first complete work on the stored profile or session, then relay their subject, which replays
 * its latest value to each new subscriber. getCachedCompletable and getCachedStateStream each
 * build a pipeline once under the instance lock and reuse it until a reset sets the field back to
 * null. syncWithServerOnce runs the region check, zone refresh and session refresh together, then
 * continues with a fresh read of the session. Public static forwarders expose the private steps to
 * code that receives the repository as an argument.
 */
package com.cyletec.internal;

import com.cyletec.BeaconConfig;
import com.cyletec.BoundFunction;
import com.cyletec.CheckOutAction;
import com.cyletec.ConfigProvider;
import com.cyletec.DeferredArgsSupplier;
import com.cyletec.DeferredSource;
import com.cyletec.DispatchingCallback3;
import com.cyletec.ErrorFilter;
import com.cyletec.FunctionAdapter2;
import com.cyletec.GraphProvider;
import com.cyletec.GraphRequest;
import com.cyletec.LocalStorage;
import com.cyletec.LocationConfig;
import com.cyletec.ModificationTimes;
import com.cyletec.MonitorSet;
import com.cyletec.VibeStateProvider;
import com.cyletec.PlaceRepository2;
import com.cyletec.PrefixFilter;
import com.cyletec.RegionInfo;
import com.cyletec.RegionResponse;
import com.cyletec.ResponseMapper2;
import com.cyletec.Session2;
import com.cyletec.SessionAction;
import com.cyletec.SessionGateway;
import com.cyletec.SessionUpdateAction;
import com.cyletec.StatelessCallback;
import com.cyletec.SwitchRunnable;
import com.cyletec.SwitchedCallback;
import com.cyletec.SwitchingFunction3;
import com.cyletec.SyncRequest;
import com.cyletec.TaskSupplier;
import com.cyletec.CompletableFromSource;
import com.cyletec.CachingMaybe;
import com.cyletec.e41;
import com.cyletec.MaybeFlatMapToMaybe;
import com.cyletec.if6;
import com.cyletec.iob;
import com.cyletec.SingleDoOnSuccessOrError;
import com.cyletec.RawMaybeFilter;
import com.cyletec.MaybeFilter;
import com.cyletec.o41;
import com.cyletec.SingleFlatMapOrMap;
import com.cyletec.CompletableFunctionOperator;
import com.cyletec.ObservableFlattenOrRefCount;
import com.cyletec.rfc;
import com.cyletec.CachedCompletable;
import com.cyletec.FlowableBufferOrDistinct;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;

import retrofit2.Response;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public class SessionRepository implements SessionGateway {

    private final LocalStorage localStorage;
    private final GraphProvider<Session2> sessionStore;
    private final SensingApi apiService;
    private final VibeStateProvider preferences;
    private final Flowable<Instant> monitoringTimes;
    /**
     * profileSubject holds the latest LocationConfig passed to pushProfile; tagSubject holds the
     * latest tag set from emitSessionTags or emitEmptyTags.
     */
    private final BehaviorSubject profileSubject = BehaviorSubject.create();
    private final BehaviorSubject tagSubject = BehaviorSubject.create();
    private final GraphProvider<RegionInfo> regionStore;
    /**
     * Both cached streams are read and written only under the instance lock; null means not yet
     * built or reset.
     */
    private Completable cachedCompletable;
    private Maybe<PrefixFilter> cachedStateStream;
    /**
     * This same Callable is passed to every sessionStore get and update call in the class.
     */
    private final Callable<Session2> defaultSession
            = new GraphRequest(15);
    private final PlaceRepository2 zoneResolver;

    public SessionRepository(
            VibeStateProvider preferences,
            SensingApi apiService,
            GraphProvider<Session2> sessionStore,
            GraphProvider<RegionInfo> regionStore,
            LocalStorage localStorage,
            ConfigProvider configProvider,
            PlaceRepository2 zoneResolver
    ) {
        this.preferences = preferences;
        this.apiService = apiService;
        this.sessionStore = sessionStore;
        this.regionStore = regionStore;
        this.localStorage = localStorage;

        Flowable<Instant> monitoringRegion = configProvider.observeChanges("monitoring_region");
        if6 keySelector = ObjectHelper.equalsPredicate();
        Function comparer = Functions.identity();
        // replay(1).refCount() shares one upstream subscription among all subscribers and hands
        // each new subscriber the most recent instant while at least one subscriber stays
        // connected. When the last subscriber leaves, the upstream is dropped.
        monitoringTimes = new FlowableBufferOrDistinct(monitoringRegion, comparer, keySelector, 1)
                .replay(1)
                .refCount();
        this.zoneResolver = zoneResolver;

        // Updates the stored session once at startup.
        Completable initialUpdate = sessionStore.updateOptional(defaultSession, new FunctionAdapter2(18));
        // Subscribed right away, so the update starts during construction without waiting for a
        // caller, and its completion or error is not reported to anyone constructing the
        // repository.
        new CompletableFunctionOperator(3, initialUpdate, new SwitchingFunction3(sessionStore, 2)).subscribe();
    }

    @Override
    public Flowable<Instant> getMonitoringTimes() {
        return monitoringTimes;
    }

    @Override
    public boolean hasSessionWithId(String sessionId) {
        Single<Session2> session = sessionStore.get(defaultSession);
        // blockingGet holds the calling thread until the session has been read and matched against
        // sessionId.
        return (Boolean) new SingleFlatMapOrMap(session, new BoundFunction(sessionId, 13), 1).blockingGet();
    }

    public Completable refreshSession(
            String source,
            Duration validity,
            BeaconConfig config,
            MonitorSet monitors
    ) {
        // A null config or null monitors clears the whole stored session. A valid config builds a
        // session-store update with CheckOutAction together with a region-store update with
        // DispatchingCallback3. An invalid config completes without changing anything; for
        // example, a non-null config whose isValid() is false returns Completable.complete().
        if (config == null || monitors == null) {
            return sessionStore.clear();
        }

        if (config.isValid()) {
            return sessionStore.update(defaultSession, new CheckOutAction(9, config, validity, monitors, source)).e(regionStore.update(new GraphRequest(16), new DispatchingCallback3(config, 17)));
        }

        return Completable.complete();
    }

    public Completable checkEnabledAt(Instant requestedAt) {
        Single<Boolean> checkNeeded = localStorage.isCheckNeeded(requestedAt);
        // The needs-check answer from localStorage goes, together with this repository and
        // requestedAt, to SwitchedCallback, which builds the resulting Completable.
        return new CompletableFunctionOperator(6, checkNeeded, new SwitchedCallback(25, this, requestedAt));
    }

    @Override
    public Single<LocationConfig> getProfile() {
        Single<Session2> session = sessionStore.get(defaultSession);
        // The second source attached to the filtered read runs getCachedCompletable to completion
        // before reading the session again. It therefore reuses the cached Completable instance
        // rather than building new work.
        Single signedInSession = new MaybeFilter(session, new FunctionAdapter2(27), 0)
                .o(getCachedCompletable().andThen(sessionStore.get(defaultSession)));
        return new SingleFlatMapOrMap(signedInSession, new FunctionAdapter2(28), 1);
    }

    @Override
    public Flowable<LocationConfig> observeProfile() {
        // hide() stops subscribers from casting back to the subject and pushing values, and LATEST
        // keeps only the newest profile when a subscriber falls behind.
        Flowable changesOrEmpty = profileSubject.hide()
                .toFlowable(BackpressureStrategy.LATEST);
        return new CompletableFunctionOperator(6, getProfile(), new ResponseMapper2(this, 6)).andThen(changesOrEmpty);
    }

    private static void noOpAction() {
    }

    @Override
    public Maybe<PrefixFilter> getCachedStateStream() {
        synchronized (this) {
            // The first caller builds the stream from localStorage.isEnabled, and later callers
            // get the same instance. Once clearCachedStates nulls the field, the next call
            // rebuilds it, while earlier subscribers keep the old instance.
            if (cachedStateStream == null) {
                Single<Boolean> enabled = localStorage.isEnabled();
                Maybe loader = new MaybeFilter(enabled, new FunctionAdapter2(17), 0)
                        .p(Maybe.defer(new DeferredSource(this, 0)));
                MaybeFlatMapToMaybe upstream = new MaybeFlatMapToMaybe(2, loader, new ResponseMapper2(this, 1));
                cachedStateStream = new CachingMaybe(upstream);
            }

            return cachedStateStream;
        }
    }

    private static void noOpReset() {
    }

    private static void noOpHook() {
    }

    @Override
    public Completable clear() {
        Completable resetState = Completable.fromAction(new SessionAction(this, 0));
        Completable clearStore = sessionStore.clear();
        // andThen clears the store only after SessionAction(this, 0) completes; if that action
        // fails, the store is not cleared.
        return resetState.andThen(new CompletableFunctionOperator(2, clearStore, new FunctionAdapter2(19)));
    }

    @Override
    public Flowable<Set<String>> observeTags() {
        Flowable changesOrEmpty = tagSubject
                .distinctUntilChanged()
                .hide()
                .toFlowable(BackpressureStrategy.LATEST);
        Single<Session2> session = sessionStore.get(defaultSession);
        return new CompletableFunctionOperator(6, session, new ResponseMapper2(this, 0))
                .andThen(changesOrEmpty);
    }

    @Override
    public Completable getCachedCompletable() {
        synchronized (this) {
            // The built chain passes errors through ErrorFilter, then runs SessionAction(this, 1)
            // on completion or error and SessionAction(this, 2) on the same event. Because
            // doOnTerminate sits upstream, action 1 runs before action 2. Either
            // resetCachedCompletable or clearCachedCompletable forces a rebuild on the next call.
            if (cachedCompletable == null) {
                Single enabled = preferences.observeEnabled().p(Boolean.FALSE);
                Maybe resetOnDisabled = new MaybeFilter(enabled, new FunctionAdapter2(29), 0)
                        .p(Completable.fromAction(new StatelessCallback(6)).toMaybe());

                CompletableFunctionOperator workflow = new CompletableFunctionOperator(5, resetOnDisabled, new ResponseMapper2(this, 8));

                o41 guarded = new CompletableFunctionOperator(2, workflow, new ErrorFilter(0))
                        .doOnTerminate(new SessionAction(this, 1))
                        .doOnEvent(new SessionAction(this, 2));
                cachedCompletable = new CachedCompletable(guarded);
            }

            return cachedCompletable;
        }
    }

    private Completable verifySessionTag(String tag, Session2 session) {
        String workflowSession = session.getId();
        // A stored id equal to tag completes at once; a null id or any other id takes the deferred
        // path, which DeferredSource builds only when the Completable is subscribed.
        if (workflowSession != null && workflowSession.equals(tag)) {
            return Completable.complete();
        }
        return Completable.defer(new DeferredSource(this, 1));
    }

    private Completable signOutIfDisabled(Boolean wasEnabled) {
        return Completable.defer(new DeferredSource(this, 2));
    }

    @Override
    public Completable removeTagFromSession(String tag) {
        Single<Session2> session = sessionStore.get(defaultSession);
        return new CompletableFunctionOperator(6, session, new SwitchedCallback(24, this, tag));
    }

    private Single loadTagsWhen(Boolean sessionStatus) {
        Single<List<String>> storedTags = localStorage.get();
        // The tag list is read from localStorage, passed through SingleDoOnSuccessOrError with
        // FunctionAdapter2(20), then mapped with FunctionAdapter2(21).
        SingleDoOnSuccessOrError loaded = new SingleDoOnSuccessOrError(storedTags, new FunctionAdapter2(20), 2);
        return new SingleFlatMapOrMap(loaded, new FunctionAdapter2(21), 1);
    }

    private static Session2 defaultSessionValue() {
        return Session2.DEFAULT;
    }

    private void emitEmptyTags() {
        tagSubject.onNext(Collections.emptySet());
    }

    private void clearCachedStates() {
        synchronized (this) {
            cachedStateStream = null;
        }
    }

    private void emitSessionTags(Session2 session) {
        tagSubject.onNext(session.getTags());
    }

    private Completable observeSessionStore() {
        Single<Session2> session = sessionStore.get(defaultSession);
        return new CompletableFunctionOperator(6, session, new ResponseMapper2(this, 2));
    }

    // Sessions stored with another version are reset, keeping their profile and tags.
    private static Optional wrapSession(Session2 session) {
        // A session already at the current version gives empty, meaning nothing to replace. Any
        // other version gives a session with a null id, so isSignedIn returns false for it, and an
        // expiration of Instant.EPOCH, which already lies in the past.
        if (session.getVersion() == 9258) {
            return Optional.empty();
        }

        return Optional.of(new Session2(null,
                Instant.EPOCH,
                9258,
                session.getProfile(),
                session.getTags()));
    }

    private Maybe monitoredRegionStream() {
        // localStorage.isEnabled is read only after checkEnabledAt for the current instant
        // completes; an error there ends the stream before the read.
        Single enabledAfterCheck = checkEnabledAt(Instant.now())
                .andThen(localStorage.isEnabled());
        MaybeFilter enabled = new MaybeFilter(enabledAfterCheck, new FunctionAdapter2(22), 0);
        Maybe stream = iob.a(new StatelessCallback(4), enabled);
        return new RawMaybeFilter(stream, new FunctionAdapter2(23), 1);
    }

    /**
     * Has the same effect as clearCachedCompletable; both only null the field, so an existing
     * subscription to the old Completable is not cancelled.
     */
    private void resetCachedCompletable() {
        synchronized (this) {
            cachedCompletable = null;
        }
    }

    private Completable loadSessionIfNeeded(Session2 session) {
        return Completable.fromAction(new SessionUpdateAction(this, session, 0));
    }

    private static void checkList(List list) {
        if (!list.isEmpty()) {
            list.size();
        }
    }

    private void clearCachedCompletable() {
        synchronized (this) {
            cachedCompletable = null;
        }
    }

    private Completable handleFetchResponse(Response<SyncRequest> response) {
        return HttpResponseMapper.fromResponse(response,
                new ResponseMapper2(this, 4));
    }

    private Completable updateSession(Session2 session) {
        return Completable.fromAction(new SessionUpdateAction(this, session, 1));
    }

    private static Boolean sessionHasTag(String tag,
                                         Session2 session) {
        return session.getTags().contains(tag);
    }

    private Completable syncWithDelay(SyncRequest request,
                              String tag,
                              Duration delay) {
        // defer asks TaskSupplier for new work at each subscription, so resubscribing rebuilds the
        // sync with the same request, tag and delay.
        Completable deferred = Completable.defer(new TaskSupplier(this, request, tag, delay, 12));
        return new CompletableFunctionOperator(2, deferred, new FunctionAdapter2(25));
    }

    private Completable fetchSyncRequest(Session2 session) {
        // The stored session's id is sent to the API, and ResponseMapper2(this, 3) turns the
        // response into the returned Completable.
        Single<Response<SyncRequest>> response = apiService.fetchStillSailing(session.getId());
        return new CompletableFunctionOperator(6, response, new ResponseMapper2(this, 3));
    }

    private Completable pushProfileCompletable(LocationConfig config) {
        return Completable.fromAction(new SwitchRunnable(14, this, config));
    }

    private void pushProfile(LocationConfig config) {
        profileSubject.onNext(config);
    }

    private static boolean unboxActive(Boolean active) {
        return active;
    }

    private static boolean unboxEnabled(Boolean enabled) {
        return enabled;
    }

    private static boolean unboxAllowed(Boolean allowed) {
        return allowed;
    }

    private static boolean hasSessionId(Session2 session) {
        return session.getId() != null;
    }

    private static RegionInfo emptyRegion() {
        return RegionInfo.DEFAULT;
    }

    private Completable replaceTags(Set<String> tags) {
        // Local storage is cleared before any tag is written. flatMapCompletable subscribes the
        // per-tag writes together, so their order is not fixed, and SessionAction(this, 3) runs
        // only after every write has completed.
        Completable cleared = localStorage.clear();
        Maybe tagSource = rfc.r(tags);
        Observable filteredTags = new ObservableFlattenOrRefCount(1, tagSource, new FunctionAdapter2(26));
        return cleared
                .andThen(filteredTags.flatMapCompletable(new DispatchingCallback3(localStorage, 16)))
                .andThen(Completable.fromAction(new SessionAction(this, 3)));
    }

    /**
     * The error is not inspected; any failure routed here leads to clearing the given store.
     */
    private static Completable clearStore(GraphProvider store, Throwable error) {
        return store.clear();
    }

    private Completable syncWithServerOnce(
            SyncRequest request,
            String appTag,
            Duration minTimeBetweenSync
    ) {
        ModificationTimes times = request.getModificationTimes();
        BeaconConfig config = request.getConfig();
        MonitorSet monitors = request.getMonitorSet();

        // mergeArray subscribes all three at once, so the region check, zone refresh and session
        // refresh run with no order among them. The first error cancels the rest and skips the
        // session read. Otherwise the session is read only after all three complete, so the read
        // sees what refreshSession stored.
        Completable refresh = Completable.mergeArray(
                checkEnabledAt(times.getSensingRegionModified()),
                zoneResolver.refreshIfModified(times.getTransitNodesModified()),
                refreshSession(appTag, minTimeBetweenSync, config, monitors));
        Single<Session2> session = sessionStore.get(defaultSession);
        return refresh
                .andThen(new CompletableFunctionOperator(6, session, new ResponseMapper2(this, 7)))
                .doOnError(new StatelessCallback(5));
    }

    private void pushSession(Session2 s) {
        // profileSubject gets its value before tagSubject.
        pushProfile(s.getProfile());
        emitSessionTags(s);
    }

    private static RegionInfo mergeRegion(
            BeaconConfig beaconConfig,
            RegionInfo geofenceIdentifiers
    ) {
        // Every field comes from the config, and the passed RegionInfo is not read, so previous
        // region values are replaced as a whole.
        return new RegionInfo(beaconConfig.getMaxPlaceRegions(),
                beaconConfig.getGeohashLength(),
                beaconConfig.isHideForegroundNotificationWhilePassive(),
                beaconConfig.isJourneyIntentLocationMonitor(),
                beaconConfig.isAssistanceEnabled(),
                beaconConfig.isUserPlaceMonitoringEnabled());
    }

    private static boolean isIgnoredError(Throwable error) {
        return true;
    }

    private static boolean isExpectedError(Throwable error) {
        return true;
    }

    private static boolean isTolerableError(Throwable error) {
        return true;
    }

    private static boolean isUnexpectedError(Throwable error) {
        return false;
    }

    private Completable onRegionChange(
            Instant checkedAt,
            Boolean regionChanged
    ) {
        // DeferredArgsSupplier builds the work only at subscription, so each subscription gets
        // newly built work.
        return Completable.defer(new DeferredArgsSupplier(this, regionChanged, checkedAt, 0));
    }

    private Completable onConnectivityChange(Boolean isStarting, Instant checkedAt) {
        // Unboxing a null isStarting throws NullPointerException. checkedAt is saved only after
        // the fetched regions have been handled, so a failed fetch leaves the previous checked-at
        // time in place.
        if (isStarting) {
            return Completable.complete();
        }
        Single<RegionResponse> regions = this.apiService.fetchSensingRegion();
        SingleFlatMapOrMap filteredRegions = new SingleFlatMapOrMap(regions, new FunctionAdapter2(24), 1);
        return new CompletableFunctionOperator(6, filteredRegions, new ResponseMapper2(this, 5))
                .andThen(localStorage.setCheckedAt(checkedAt));
    }

    private static Session2 buildSession(
            BeaconConfig config, Duration maxTimeBetweenSync,
            String accountId,
            MonitorSet monitors, Session2 session
    ) {
        LocationConfig profile = new LocationConfig(config.getMaxUploadInterval(), config.getMinUploadInterval(), config.getMaxSensorUploadDelay(), config.getKnownBeacons(), config.isForegroundBurstingEnabled(), config.getForegroundBurstingContinuationInterval(), config.isCheckInAutoPrewarmingEnabled(), config.isCheckInPreventedWhileBatterySaverEnabled(), config.isCheckInPreventedWhileBatteryOptimizationEnabled(), config.getCheckInNearbyStopsCacheInvalidationRadius(), config.getCheckInNearbyStopsFilterRadius(), config.getStationaryRegionRadiusAndroid(), config.getDwellRegionRadiusAndroid(), config.getCheckInMaximumLocationHorizontalAccuracy(), config.getCheckInMaximumLocationAge(), config.getCheckOutMaximumLocationHorizontalAccuracy(), config.getCheckOutMaximumLocationAge(), config.getCheckOutGracePeriod(), config.getDeactivationGracePeriod(), config.getLatencyMetricTriggerInterval(), config.isDebugMetricsEnabled(), config.isCertificatePinningDisabled(), config.getBeaconVisitTimeoutAndroid(), config.getLocationUpdateInterval());

        // Truncation happens after adding; for example, a current time of 12:00:00.750 plus 15
        // minutes gives an expiration of 12:15:00. A null duration throws.
        Instant expiration =
                Instant.now()
                        .plus(maxTimeBetweenSync)
                        .truncatedTo(ChronoUnit.SECONDS);

        // The version is carried over from the given session, and the last argument, which
        // wrapSession fills with the old tags, here takes monitors.getMonitors().
        return new Session2(accountId, expiration, session.getVersion(), profile, monitors.getMonitors());
    }

    public static void resetCachedCompletable(SessionRepository repository) {
        repository.resetCachedCompletable();
    }

    public static boolean testActive(Boolean active) {
        return unboxActive(active);
    }

    public static Maybe monitoredRegionStream(SessionRepository repository) {
        return repository.monitoredRegionStream();
    }

    public static Completable verifySessionTag(SessionRepository repository, String tag, Session2 session) {
        return repository.verifySessionTag(tag, session);
    }

    public static Completable syncWithServerOnce(SessionRepository repository, SyncRequest request, String appTag, Duration minTimeBetweenSync) {
        return repository.syncWithServerOnce(request, appTag, minTimeBetweenSync);
    }

    public static void clearCachedStates(SessionRepository repository) {
        repository.clearCachedStates();
    }

    public static Completable onConnectivityChange(SessionRepository repository, Boolean isStarting, Instant checkedAt) {
        return repository.onConnectivityChange(isStarting, checkedAt);
    }

    public static Completable fetchSyncRequest(SessionRepository repository, Session2 session) {
        return repository.fetchSyncRequest(session);
    }

    public static void clearCachedCompletable(SessionRepository repository) {
        repository.clearCachedCompletable();
    }

    public static Completable observeSessionStore(SessionRepository repository) {
        return repository.observeSessionStore();
    }

    public static Session2 getDefaultSession() {
        return defaultSessionValue();
    }

    public static void pushProfile(SessionRepository repository, LocationConfig config) {
        repository.pushProfile(config);
    }

    public static RegionInfo getEmptyRegion() {
        return emptyRegion();
    }

    public static boolean testExpectedError(Throwable error) {
        return isExpectedError(error);
    }

    public static Completable signOutIfDisabled(SessionRepository repository, Boolean wasEnabled) {
        return repository.signOutIfDisabled(wasEnabled);
    }

    public static void onListLoaded(List list) {
        checkList(list);
    }

    public static Boolean containsTag(String tag, Session2 session) {
        return sessionHasTag(tag, session);
    }

    public static RegionInfo toRegionInfo(BeaconConfig beaconConfig, RegionInfo regionInfo) {
        return mergeRegion(beaconConfig, regionInfo);
    }

    public static Completable clearOnError(GraphProvider store, Throwable error) {
        return clearStore(store, error);
    }

    public static void runNoOpAction() {
        noOpAction();
    }

    public static boolean testEnabled(Boolean enabled) {
        return unboxEnabled(enabled);
    }

    public static void runNoOpHook() {
        noOpHook();
    }

    public static void pushSession(SessionRepository repository, Session2 session) {
        repository.pushSession(session);
    }

    public static Completable updateSession(SessionRepository repository, Session2 session) {
        return repository.updateSession(session);
    }

    public static void emitEmptyTags(SessionRepository repository) {
        repository.emitEmptyTags();
    }

    public static void runNoOpReset() {
        noOpReset();
    }

    public static boolean testAllowed(Boolean allowed) {
        return unboxAllowed(allowed);
    }

    public static void emitSessionTags(SessionRepository repository, Session2 session) {
        repository.emitSessionTags(session);
    }

    public static Optional migrateSession(Session2 session) {
        return wrapSession(session);
    }

    public static boolean testTolerableError(Throwable error) {
        return isTolerableError(error);
    }

    public static Completable syncWithDelay(SessionRepository repository, SyncRequest request, String tag, Duration delay) {
        return repository.syncWithDelay(request, tag, delay);
    }

    public static Completable pushProfileCompletable(SessionRepository repository, LocationConfig config) {
        return repository.pushProfileCompletable(config);
    }

    public static boolean testUnexpectedError(Throwable error) {
        return isUnexpectedError(error);
    }

    public static Single loadTagsWhen(SessionRepository repository, Boolean sessionStatus) {
        return repository.loadTagsWhen(sessionStatus);
    }

    public static Session2 createSession(BeaconConfig config, Duration maxTimeBetweenSync, String accountId, MonitorSet monitors, Session2 session) {
        return buildSession(config, maxTimeBetweenSync, accountId, monitors, session);
    }

    public static boolean testIgnoredError(Throwable error) {
        return isIgnoredError(error);
    }

    /**
     * A session counts as signed in only when its id is non-null.
     */
    public static boolean isSignedIn(Session2 session) {
        return hasSessionId(session);
    }

    public static Completable handleFetchResponse(SessionRepository repository, Response response) {
        return repository.handleFetchResponse(response);
    }

    public static Completable loadSessionIfNeeded(SessionRepository repository, Session2 session) {
        return repository.loadSessionIfNeeded(session);
    }

    public static Completable replaceTags(SessionRepository repository, Set tags) {
        return repository.replaceTags(tags);
    }

    /**
     * The arguments are swapped: callers pass regionChanged first, and the private method takes
     * checkedAt first.
     */
    public static Completable onRegionChange(SessionRepository repository, Boolean regionChanged, Instant checkedAt) {
        return repository.onRegionChange(checkedAt, regionChanged);
    }
}
