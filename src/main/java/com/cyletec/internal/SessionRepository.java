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
import com.cyletec.Options;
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
import com.cyletec.a41;
import com.cyletec.bq5;
import com.cyletec.by8;
import com.cyletec.cz8;
import com.cyletec.e40;
import com.cyletec.e41;
import com.cyletec.hq5;
import com.cyletec.if6;
import com.cyletec.iob;
import com.cyletec.ir5;
import com.cyletec.ky8;
import com.cyletec.lq5;
import com.cyletec.lr5;
import com.cyletec.mq5;
import com.cyletec.n31;
import com.cyletec.nfd;
import com.cyletec.ng3;
import com.cyletec.o41;
import com.cyletec.oc3;
import com.cyletec.oy8;
import com.cyletec.p31;
import com.cyletec.q41;
import com.cyletec.r31;
import com.cyletec.rf6;
import com.cyletec.rfc;
import com.cyletec.spf;
import com.cyletec.sqe;
import com.cyletec.ta0;
import com.cyletec.v31;
import com.cyletec.yc3;
import com.cyletec.yp5;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.Callable;

import retrofit2.Response;

/**
 * Keeps the stored session with its profile and tags, plus the region info, and syncs them with
 * the server. The two lazily built fields below are only read and written under the instance lock,
 * which also guards the methods that reset them.
 */
public class SessionRepository implements SessionGateway {

    private final LocalStorage localStorage;
    private final GraphProvider<Session2> sessionStore;
    private final SensingApi apiService;
    private final Options preferences;
    private final oc3<Instant> monitoringTimes;
    private final ta0 profileSubject = ta0.c();
    private final ta0 tagSubject = ta0.c();
    private final GraphProvider<RegionInfo> regionStore;
    /**
     * Built on the first getCachedCompletable call and then reused. resetCachedCompletable and
     * clearCachedCompletable set it back to null, so the next call builds a new one.
     */
    private n31 cachedCompletable;
    /**
     * Built on the first getCachedStateStream call and then reused. clearCachedStates sets it back
     * to null, so the next call builds a new one.
     */
    private yp5<PrefixFilter> cachedStateStream;
    private final Callable<Session2> defaultSession
            = new GraphRequest(15);
    private final PlaceRepository2 zoneResolver;

    public SessionRepository(
            Options preferences,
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

        oc3<Instant> monitoringRegion = configProvider.observeChanges("monitoring_region");
        if6 keySelector = spf.a;
        sqe comparer = nfd.b;
        monitoringTimes = new yc3(monitoringRegion, comparer, keySelector, 1)
                .C()
                .O();
        this.zoneResolver = zoneResolver;

        // Updates the stored session once at startup.
        n31 initialUpdate = sessionStore.updateOptional(defaultSession, new FunctionAdapter2(18));
        new p31(3, initialUpdate, new SwitchingFunction3(sessionStore, 2)).w();
    }

    @Override
    public oc3<Instant> getMonitoringTimes() {
        return monitoringTimes;
    }

    @Override
    public boolean hasSessionWithId(String sessionId) {
        by8<Session2> session = sessionStore.get(defaultSession);
        return (Boolean) new oy8(session, new BoundFunction(sessionId, 13), 1).d();
    }

    public n31 refreshSession(
            String source,
            Duration validity,
            BeaconConfig config,
            MonitorSet monitors
    ) {
        // If either argument is null, the stored session is cleared and the region store is left
        // as it is.
        if (config == null || monitors == null) {
            return sessionStore.clear();
        }

        // Only a valid config writes the session and the region info. An invalid one changes
        // neither store and returns e41.a.
        if (config.isValid()) {
            return sessionStore.update(defaultSession, new CheckOutAction(9, config, validity, monitors, source)).e(regionStore.update(new GraphRequest(16), new DispatchingCallback3(config, 17)));
        }

        return e41.a;
    }

    public n31 checkEnabledAt(Instant requestedAt) {
        by8<Boolean> checkNeeded = localStorage.isCheckNeeded(requestedAt);
        return new p31(6, checkNeeded, new SwitchedCallback(25, this, requestedAt));
    }

    @Override
    public by8<LocationConfig> getProfile() {
        by8<Session2> session = sessionStore.get(defaultSession);
        ng3 signedInSession = new mq5(session, new FunctionAdapter2(27), 0)
                .o(getCachedCompletable().g(sessionStore.get(defaultSession)));
        return new oy8(signedInSession, new FunctionAdapter2(28), 1);
    }

    @Override
    public oc3<LocationConfig> observeProfile() {
        oc3 changesOrEmpty = profileSubject.hide()
                .toFlowable(e40.LATEST);
        return new p31(6, getProfile(), new ResponseMapper2(this, 6)).f(changesOrEmpty);
    }

    private static void noOpAction() {
    }

    @Override
    public yp5<PrefixFilter> getCachedStateStream() {
        synchronized (this) {
            // The check and the assignment share the instance lock, so concurrent callers all get
            // the same stream instance.
            if (cachedStateStream == null) {
                by8<Boolean> enabled = localStorage.isEnabled();
                ir5 loader = new mq5(enabled, new FunctionAdapter2(17), 0)
                        .p(yp5.e(new DeferredSource(this, 0)));
                hq5 upstream = new hq5(2, loader, new ResponseMapper2(this, 1));
                cachedStateStream = new bq5(upstream);
            }

            return cachedStateStream;
        }
    }

    private static void noOpReset() {
    }

    private static void noOpHook() {
    }

    @Override
    public n31 clear() {
        n31 resetState = n31.r(new SessionAction(this, 0));
        n31 clearStore = sessionStore.clear();
        return resetState.e(new p31(2, clearStore, new FunctionAdapter2(19)));
    }

    @Override
    public oc3<Set<String>> observeTags() {
        oc3 changesOrEmpty = tagSubject
                .distinctUntilChanged()
                .hide()
                .toFlowable(e40.LATEST);
        by8<Session2> session = sessionStore.get(defaultSession);
        return new p31(6, session, new ResponseMapper2(this, 0))
                .f(changesOrEmpty);
    }

    @Override
    public n31 getCachedCompletable() {
        synchronized (this) {
            // The check and the assignment share the instance lock, so concurrent callers all get
            // the same instance.
            if (cachedCompletable == null) {
                by8 enabled = preferences.observeEnabled().p(Boolean.FALSE);
                ir5 resetOnDisabled = new mq5(enabled, new FunctionAdapter2(29), 0)
                        .p(n31.r(new StatelessCallback(6)).D());

                p31 workflow = new p31(5, resetOnDisabled, new ResponseMapper2(this, 8));

                o41 guarded = new p31(2, workflow, new ErrorFilter(0))
                        .p(new SessionAction(this, 1))
                        .n(new SessionAction(this, 2));
                cachedCompletable = new v31(guarded);
            }

            return cachedCompletable;
        }
    }

    /**
     * A stored session whose id equals the tag needs nothing more. A null id never matches, so a
     * session without an id always takes the deferred branch.
     */
    private q41 verifySessionTag(String tag, Session2 session) {
        String workflowSession = session.getId();
        if (workflowSession != null && workflowSession.equals(tag)) {
            return e41.a;
        }
        return n31.l(new DeferredSource(this, 1));
    }

    private q41 signOutIfDisabled(Boolean wasEnabled) {
        // wasEnabled is not read.
        return n31.l(new DeferredSource(this, 2));
    }

    @Override
    public n31 removeTagFromSession(String tag) {
        by8<Session2> session = sessionStore.get(defaultSession);
        return new p31(6, session, new SwitchedCallback(24, this, tag));
    }

    /**
     * sessionStatus is not read.
     */
    private cz8 loadTagsWhen(Boolean sessionStatus) {
        by8<List<String>> storedTags = localStorage.get();
        ky8 loaded = new ky8(storedTags, new FunctionAdapter2(20), 2);
        return new oy8(loaded, new FunctionAdapter2(21), 1);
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

    private q41 observeSessionStore() {
        by8<Session2> session = sessionStore.get(defaultSession);
        return new p31(6, session, new ResponseMapper2(this, 2));
    }

    // Sessions stored with another version are reset, keeping their profile and tags.
    private static Optional wrapSession(Session2 session) {
        // An empty result means the session already has the current version and needs no write. A
        // migrated session has a null id, so isSignedIn is false for it. Its EPOCH expiration lies
        // before any expiration buildSession produces.
        if (session.getVersion() == 9258) {
            return Optional.empty();
        }

        return Optional.of(new Session2(null,
                Instant.EPOCH,
                9258,
                session.getProfile(),
                session.getTags()));
    }

    private lr5 monitoredRegionStream() {
        // Instant.now() is read once, when this method runs. Each call therefore checks against
        // its own build time.
        ng3 enabledAfterCheck = checkEnabledAt(Instant.now())
                .g(localStorage.isEnabled());
        mq5 enabled = new mq5(enabledAfterCheck, new FunctionAdapter2(22), 0);
        yp5 stream = iob.a(new StatelessCallback(4), enabled);
        return new lq5(stream, new FunctionAdapter2(23), 1);
    }

    private void resetCachedCompletable() {
        synchronized (this) {
            cachedCompletable = null;
        }
    }

    private q41 loadSessionIfNeeded(Session2 session) {
        return n31.r(new SessionUpdateAction(this, session, 0));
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

    private q41 handleFetchResponse(Response<SyncRequest> response) {
        return HttpResponseMapper.fromResponse(response,
                new ResponseMapper2(this, 4));
    }

    private q41 updateSession(Session2 session) {
        return n31.r(new SessionUpdateAction(this, session, 1));
    }

    private static Boolean sessionHasTag(String tag,
                                         Session2 session) {
        return session.getTags().contains(tag);
    }

    private n31 syncWithDelay(SyncRequest request,
                              String tag,
                              Duration delay) {
        a41 deferred = n31.l(new TaskSupplier(this, request, tag, delay, 12));
        return new p31(2, deferred, new FunctionAdapter2(25));
    }

    private q41 fetchSyncRequest(Session2 session) {
        by8<Response<SyncRequest>> response = apiService.fetchStillSailing(session.getId());
        return new p31(6, response, new ResponseMapper2(this, 3));
    }

    private q41 pushProfileCompletable(LocationConfig config) {
        return n31.r(new SwitchRunnable(14, this, config));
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

    private n31 replaceTags(Set<String> tags) {
        n31 cleared = localStorage.clear();
        yp5 tagSource = rfc.r(tags);
        rf6 filteredTags = new r31(1, tagSource, new FunctionAdapter2(26));
        return cleared
                .e(filteredTags.flatMapCompletable(new DispatchingCallback3(localStorage, 16)))
                .e(n31.r(new SessionAction(this, 3)));
    }

    private static q41 clearStore(GraphProvider store, Throwable error) {
        return store.clear();
    }

    /**
     * Each refresh depends on its own part of the request. The enabled check uses the sensing
     * region time and the zone resolver uses the transit node time. The session uses the config
     * and the monitor set. A null config or monitor set clears the stored session, as in
     * refreshSession.
     */
    private q41 syncWithServerOnce(
            SyncRequest request,
            String appTag,
            Duration minTimeBetweenSync
    ) {
        ModificationTimes times = request.getModificationTimes();
        BeaconConfig config = request.getConfig();
        MonitorSet monitors = request.getMonitorSet();

        n31 refresh = n31.s(
                checkEnabledAt(times.getSensingRegionModified()),
                zoneResolver.refreshIfModified(times.getTransitNodesModified()),
                refreshSession(appTag, minTimeBetweenSync, config, monitors));
        by8<Session2> session = sessionStore.get(defaultSession);
        return refresh
                .e(new p31(6, session, new ResponseMapper2(this, 7)))
                .m(new StatelessCallback(5));
    }

    private void pushSession(Session2 s) {
        pushProfile(s.getProfile());
        emitSessionTags(s);
    }

    /**
     * The RegionInfo argument is not read. Every field comes from beaconConfig, so the stored
     * region is replaced as a whole.
     */
    private static RegionInfo mergeRegion(
            BeaconConfig beaconConfig,
            RegionInfo geofenceIdentifiers
    ) {
        return new RegionInfo(beaconConfig.getMaxPlaceRegions(),
                beaconConfig.getGeohashLength(),
                beaconConfig.isHideForegroundNotificationWhilePassive(),
                beaconConfig.isJourneyIntentLocationMonitor(),
                beaconConfig.isAssistanceEnabled(),
                beaconConfig.isUserPlaceMonitoringEnabled());
    }

    /**
     * These four predicates ignore their argument. Three of them accept every error, and
     * isUnexpectedError accepts none.
     */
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

    private q41 onRegionChange(
            Instant checkedAt,
            Boolean regionChanged
    ) {
        return n31.l(new DeferredArgsSupplier(this, regionChanged, checkedAt, 0));
    }

    /**
     * While isStarting is true, nothing is fetched and checkedAt is not stored. Otherwise the
     * sensing region is fetched and checkedAt goes to setCheckedAt.
     */
    private q41 onConnectivityChange(Boolean isStarting, Instant checkedAt) {
        if (isStarting) {
            return e41.a;
        }
        by8<RegionResponse> regions = this.apiService.fetchSensingRegion();
        oy8 filteredRegions = new oy8(regions, new FunctionAdapter2(24), 1);
        return new p31(6, filteredRegions, new ResponseMapper2(this, 5))
                .e(localStorage.setCheckedAt(checkedAt));
    }

    /**
     * The expiration is now plus maxTimeBetweenSync, cut to whole seconds: at 10:00:00.750 with 30
     * minutes it is 10:30:00. The version is copied from the stored session. The monitor list goes
     * where wrapSession keeps the stored tags.
     */
    private static Session2 buildSession(
            BeaconConfig config, Duration maxTimeBetweenSync,
            String accountId,
            MonitorSet monitors, Session2 session
    ) {
        LocationConfig profile = new LocationConfig(config.getMaxUploadInterval(), config.getMinUploadInterval(), config.getMaxSensorUploadDelay(), config.getKnownBeacons(), config.isForegroundBurstingEnabled(), config.getForegroundBurstingContinuationInterval(), config.isCheckInAutoPrewarmingEnabled(), config.isCheckInPreventedWhileBatterySaverEnabled(), config.isCheckInPreventedWhileBatteryOptimizationEnabled(), config.getCheckInNearbyStopsCacheInvalidationRadius(), config.getCheckInNearbyStopsFilterRadius(), config.getStationaryRegionRadiusAndroid(), config.getDwellRegionRadiusAndroid(), config.getCheckInMaximumLocationHorizontalAccuracy(), config.getCheckInMaximumLocationAge(), config.getCheckOutMaximumLocationHorizontalAccuracy(), config.getCheckOutMaximumLocationAge(), config.getCheckOutGracePeriod(), config.getDeactivationGracePeriod(), config.getLatencyMetricTriggerInterval(), config.isDebugMetricsEnabled(), config.isCertificatePinningDisabled(), config.getBeaconVisitTimeoutAndroid(), config.getLocationUpdateInterval());

        Instant expiration =
                Instant.now()
                        .plus(maxTimeBetweenSync)
                        .truncatedTo(ChronoUnit.SECONDS);

        return new Session2(accountId, expiration, session.getVersion(), profile, monitors.getMonitors());
    }

    public static void resetCachedCompletable(SessionRepository repository) {
        repository.resetCachedCompletable();
    }

    public static boolean testActive(Boolean active) {
        return unboxActive(active);
    }

    public static lr5 monitoredRegionStream(SessionRepository repository) {
        return repository.monitoredRegionStream();
    }

    public static q41 verifySessionTag(SessionRepository repository, String tag, Session2 session) {
        return repository.verifySessionTag(tag, session);
    }

    public static q41 syncWithServerOnce(SessionRepository repository, SyncRequest request, String appTag, Duration minTimeBetweenSync) {
        return repository.syncWithServerOnce(request, appTag, minTimeBetweenSync);
    }

    public static void clearCachedStates(SessionRepository repository) {
        repository.clearCachedStates();
    }

    public static q41 onConnectivityChange(SessionRepository repository, Boolean isStarting, Instant checkedAt) {
        return repository.onConnectivityChange(isStarting, checkedAt);
    }

    public static q41 fetchSyncRequest(SessionRepository repository, Session2 session) {
        return repository.fetchSyncRequest(session);
    }

    public static void clearCachedCompletable(SessionRepository repository) {
        repository.clearCachedCompletable();
    }

    public static q41 observeSessionStore(SessionRepository repository) {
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

    public static q41 signOutIfDisabled(SessionRepository repository, Boolean wasEnabled) {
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

    public static q41 clearOnError(GraphProvider store, Throwable error) {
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

    public static q41 updateSession(SessionRepository repository, Session2 session) {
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

    public static n31 syncWithDelay(SessionRepository repository, SyncRequest request, String tag, Duration delay) {
        return repository.syncWithDelay(request, tag, delay);
    }

    public static q41 pushProfileCompletable(SessionRepository repository, LocationConfig config) {
        return repository.pushProfileCompletable(config);
    }

    public static boolean testUnexpectedError(Throwable error) {
        return isUnexpectedError(error);
    }

    public static cz8 loadTagsWhen(SessionRepository repository, Boolean sessionStatus) {
        return repository.loadTagsWhen(sessionStatus);
    }

    public static Session2 createSession(BeaconConfig config, Duration maxTimeBetweenSync, String accountId, MonitorSet monitors, Session2 session) {
        return buildSession(config, maxTimeBetweenSync, accountId, monitors, session);
    }

    public static boolean testIgnoredError(Throwable error) {
        return isIgnoredError(error);
    }

    public static boolean isSignedIn(Session2 session) {
        return hasSessionId(session);
    }

    public static q41 handleFetchResponse(SessionRepository repository, Response response) {
        return repository.handleFetchResponse(response);
    }

    public static q41 loadSessionIfNeeded(SessionRepository repository, Session2 session) {
        return repository.loadSessionIfNeeded(session);
    }

    public static n31 replaceTags(SessionRepository repository, Set tags) {
        return repository.replaceTags(tags);
    }

    /**
     * The private method takes checkedAt first, so the two arguments are swapped here.
     */
    public static q41 onRegionChange(SessionRepository repository, Boolean regionChanged, Instant checkedAt) {
        return repository.onRegionChange(checkedAt, regionChanged);
    }
}
