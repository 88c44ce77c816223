/*
 * Builds and hands out the app's shared service objects. The constructor wires Android handles,
 * the database module, the network engine and a few eager repositories in dependency order. Most
 * other getters build their object on first call and keep it in a field. The lazy getters lock on
 * the locator instance and often call one another, for example session store, then sync registry,
 * then logger, so one call can build a whole chain under a single reentrant lock. One process-wide
 * Jackson mapper, built under the class lock, is shared by the engine, converters and
 * repositories, and static helpers expose private lookups and a beacon distance formula.
 */
package com.cyletec;
import com.cyletec.data.persistence.room.repo.RepositoryDatabase;
import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.core.Completable;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

import com.cyletec.service.CacheContentProvider;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import org.altbeacon.beacon.AppliedSettings;
import org.altbeacon.beacon.distance.DistanceCalculator;

/**
 * Service locator class to instantiate and solve dependencies
 */
public final class ServiceLocator4 {
    /**
     * Source of the Android context. It is read in the constructor and again when the distance
     * calculator and the wifi scanner are first built.
     */
    private final ContextProvider appConfig;

    /**
     * Holds the target set through addListener and returned by getListener. The routing and POI
     * repositories are handed its target when they are first built.
     */
    private final RxBridgeHandler<ServiceListener> listenerHub = new RxBridgeHandler<>(new ServiceListener.Factory());
    /**
     * Passed to the session store, page loader and location pipeline when they are built, and
     * returned unchanged by getOptions.
     */
    private final VibeStateProvider options;
    private final DevicePermissionState reporter;

    /**
     * Shared by the bitmap loader built in the constructor and by the cloud sync repository.
     */
    private final ContentResolver resolver;
    /**
     * Built from the resolver and resources, then given to the database module and the profile
     * image syncer.
     */
    private final BitmapLoader2 resourceTable;
    private final Resources resources;
    /**
     * Database module assigned before every other helper, because most repositories below draw
     * DAOs, config objects or databases from it.
     */
    private final com.cyletec.internal.DatabaseModule core;
    /**
     * Declared as SensingSettings but built as a TokenStorage over core's settings. It feeds the
     * engine through a ServiceSupplier and provides the sync step in buildSnapshotStream.
     */
    private final com.cyletec.internal.SensingSettings networkState;
    /**
     * Network service factory. Every remote API handed to the repositories below comes from one of
     * its getters.
     */
    private final com.cyletec.internal.RetrofitServices engine;
    /**
     * This field and cacheEnabled are read once from the cache content provider in the
     * constructor, so they stay fixed for the locator's lifetime. Both are passed to the feed and
     * community repositories.
     */
    private final Uri cacheUri;
    private final boolean cacheEnabled;
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Helper objects
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private final AppComponent sessionCache;
    // Repositories and services
    private final AuthApi sessionRegistry;
    /**
     * Built eagerly over core's metrics config and returned as is by getStatusMonitor.
     */
    private final SettingsSource statusMonitor;
    /**
     * Declared as UserDataRepository but built as a ConfigCache. All the snapshot and entry
     * helpers, the terms repository and the message queue read through this one instance.
     */
    private final UserDataRepository cacheManager;
    private final AuthProvider prefsStore;
    private final PackageInfoHolder packageInfo;
    /**
     * Fields from here on start null. Each is filled by its getter on first call and never
     * reassigned afterwards.
     */
    private TimeSource timeSource;
    private LocationTracker locationTracker;
    private StateProvider preferences;
    private SessionGateway sessionStore;
    private com.cyletec.internal.LocationProvider pipeline;
    private DeviceLocationSource profileStore;
    private TermsRepository dataSource;
    private ConsentState feedRepository;
    private IntervalScheduler uploader;
    private DeviceDataSource logger;
    private RequestQueue requestQueue;
    private PlaceRepository2 syncRegistry;
    private JourneyRepository syncScheduler;
    private JourneyGraphSource rateLimiter;
    private DisruptionRepository pairingService;
    private CursorFactory cursorFactory;
    private AlarmScheduler alarmScheduler;
    private AssetLoader assetLoader;
    private ShareManager shareManager;
    private com.cyletec.internal.SessionManager transport;
    private TransitRepository2 tagStore;
    private TokenStore tokenStore;
    private CardReader cardReader;
    private RemoteConfig sensorReader;
    private AccountManager2 accountManager;
    private RoutingApi2 bleScanner;
    /**
     * This field and remoteRecords are both ActivityMetricsService over the same uwb data source
     * and config provider. They differ only in the engine metrics API they are given.
     */
    private RecordStore localRecords;
    private RecordStore remoteRecords;
    private WifiScanner wifiScanner;
    private CommunityRepository2 deviceTracker;
    private JourneyDataSource gattClient;
    private BusinessResponseMapper eventBus;
    private VibeJourneyRepository notifier;
    private ResourceReader resourceReader;
    private ProfileImageRepository imageCache;
    @Deprecated(forRemoval = true)
    private LegacyStore legacyStore;
    private UserStateProvider contactSource;
    private ResultProvider batteryMonitor;
    private PageLoader pageLoader;
    @Deprecated(forRemoval = true)
    private JourneyPredictor legacyApi;
    private MessageQueue messageQueue;
    private NudgeSource sampleStore;
    private NudgeRepository mediaStore;
    private CloudSync cloudSync;
    /**
     * Static, so it is shared by every locator instance. It is guarded by the class lock in
     * getObjectMapper.
     */
    private static ObjectMapper objectMapper;
    /**
     * Wrapper created once by getDistanceCalculator and reused after that.
     */
    private DistanceCalculator distanceCalculator;

    /**
     * Order matters here. Android handles come first, then core, then the session cache, token
     * storage and engine that read from core, then the repositories that need engine APIs. Reading
     * a final field before its assignment line would pass null.
     */
    public ServiceLocator4(final ContextProvider appConfig, final String baseUrl, final boolean enableTimber, final String configApiKey,
                           final DevicePermissionState reporter, final VibeStateProvider options) {
        this.appConfig = appConfig;
        TimeFormatHelper.observeTimeFormat(appConfig.getContext());
        this.reporter = reporter;
        this.options = options;
        // These are the only reads of the cache URI and flag.
        this.cacheUri = CacheContentProvider.getContentUri(appConfig.getContext());
        this.cacheEnabled = CacheContentProvider.isCampaignImageCacheEnabled(appConfig.getContext());

        packageInfo = new PackageBroadcastResolver(appConfig.getContext(), appConfig.getContext()
                .getPackageManager());
        resources = appConfig.getContext().getResources();
        resolver = appConfig.getContext().getContentResolver();
        resourceTable = new BitmapLoader2(resolver, resources);

        // Calling getObjectMapper here sets up the shared mapper, and installs it in the enum and
        // JSON converters, before any repository exists.
        core = new com.cyletec.internal.DatabaseModule(appConfig, getObjectMapper(), resourceTable);

        // Needs core's repository database, so core must already be assigned.
        sessionCache = new AppComponent(appConfig, reporter, core.getRepositoryDatabase());
        networkState = new com.cyletec.internal.TokenStorage(core.getSettings());
        // The engine is given this locator through LocatorSupplier and SwitchFunction objects
        // tagged with small integer selectors, plus the token storage, the session cache and the
        // shared mapper. This happens before the remaining final fields are assigned.
        engine = new com.cyletec.internal.RetrofitServices(baseUrl, enableTimber,
                new ServiceSupplier(networkState, 1), new SwitchFunction(this, 28),
                new LocatorSupplier(this, 0), new LocatorSupplier(this, 1),
                new LocatorSupplier(this, 2), new LocatorSupplier(this, 3), sessionCache,
                getJsonMapper());
        // Follows the engine and core because it takes the config API from one and the stored
        // config from the other.
        this.cacheManager = new com.cyletec.internal.ConfigCache(engine.getConfigApi(), configApiKey,
                core.getConfig());

        // prefsStore and sessionRegistry are both built over the same auth API from the engine.
        prefsStore = new com.cyletec.internal.AuthManager(engine.getAuthApi(), core.getCredentials());

        sessionRegistry = new com.cyletec.internal.AuthServiceImpl(engine.getAuthApi());
        statusMonitor = new com.cyletec.internal.SettingsStore(core.getMetricsConfig());

    }

    /**
     * Estimates beacon distance from signal strength, with -1 marking an unknown value when rssi
     * is 0. If rssi / txPower is below one, the ratio is raised to the tenth power; otherwise the
     * log-distance form 10^((txPower - rssi) / 20) is used, in floating-point maths because rssi
     * is a double. Example: txPower -59 and rssi -50 give a ratio of about 0.85 and a result of
     * about 0.19. With rssi -70 the ratio is about 1.19, so the result is 10^(11/20), about 3.55.
     */
    private static double calculateDistance(int txPower, double rssi) {
        if (rssi == 0) {
            return -1.0; // if we cannot determine accuracy, return -1.
        }

        double ratio = rssi / txPower;
        if (ratio < 1.0) {
            return Math.pow(ratio, 10);
        }
        else {
            return Math.pow(10, (txPower - rssi) / 20);
        }
    }

    /**
     * Builds the mapper only on the first call and returns the same instance after that. The first
     * caller also installs it into EnumConverter and JsonConverter, so those converters share its
     * settings.
     */
    public static ObjectMapper getObjectMapper() {
        synchronized (ServiceLocator4.class) {
            if (objectMapper == null) {
                // Modules found on the classpath are registered, and JavaTimeModule is added
                // explicitly. Dates are written as text instead of numeric timestamps. Unknown
                // enum values map to a default or to null instead of failing. Visibility NONE on
                // every accessor turns off auto-detection, so only explicitly annotated members
                // are mapped.
                objectMapper = JsonMapper.builder()
                        .findAndAddModules()
                        .addModule(new JavaTimeModule())
                        .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
                        .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL)
                        .configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)
                        .configure(SerializationFeature.FAIL_ON_UNWRAPPED_TYPE_IDENTIFIERS, false)
                        .visibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
                        .build();

                EnumConverter.setMapper(objectMapper);
                JsonConverter.setObjectMapper(objectMapper);
            }
            return objectMapper;
        }
    }

    /**
     * Lazily wraps AltBeacon's default-settings calculator for this context and adds a
     * BeaconDistanceCalculator as fallback. The wrapper is built once under the instance lock.
     */
    private DistanceCalculator getDistanceCalculator() {
        synchronized (this) {
            if (distanceCalculator == null) {
                final DistanceCalculator calculator = AppliedSettings.Companion.withDefaultValues()
                        .getDistanceCalculatorFactory()
                        .getInstance(appConfig.getContext());
                final DistanceCalculator fallback = new BeaconDistanceCalculator();
                distanceCalculator = new DistanceCalculator() {
                    @Override
                    public double calculateDistance(final int txPower, final double rssi) {
                        // -1 means unknown. It is returned for rssi 0 without calling either
                        // calculator, and when the primary calculator returns -1 the fallback is
                        // asked instead.
                        double result = -1;
                        if (rssi != 0) {
                            result = calculator.calculateDistance(txPower, rssi);
                            if (result == -1) {
                                result = fallback.calculateDistance(txPower, rssi);
                            }
                            // Non-finite results from either calculator also become -1, so callers
                            // only need to test for that one value.
                            if (Double.isNaN(result) || Double.isInfinite(result)) {
                                result = -1;
                            }

                        }
                        return result;
                    }
                };
            }
            return distanceCalculator;
        }

    }

    /**
     * These static accessors take the locator explicitly and forward to its private methods,
     * giving outside code access to lookups that are not public on the instance.
     */
    public static Maybe lookupEntry(final ServiceLocator4 locator, final String key) {
        return locator.resolveEntry(key);
    }

    public static DistanceCalculator distanceCalculatorOf(final ServiceLocator4 locator) {
        return locator.getDistanceCalculator();
    }

    public static Completable snapshotOf(final ServiceLocator4 locator) {
        return locator.getSnapshot();
    }

    public static Maybe secondaryEntryOf(final ServiceLocator4 locator) {
        return locator.getEntry();
    }

    /**
     * The argument order is swapped relative to calculateDistance: alpha is the rssi and beta is
     * the txPower.
     */
    public static double computeDistance(final double alpha, final int beta) {
        return calculateDistance(beta, alpha);
    }

    public static MessageQueueBridge cacheOf(final ServiceLocator4 locator) {
        return locator.getLocalState();
    }

    public static CheckoutRepositoryContract sharedCacheOf(final ServiceLocator4 locator) {
        return locator.getSettings();
    }

    /**
     * Works only if the SessionManager built by getTransport also implements
     * CheckoutRepositoryContract; otherwise the cast throws ClassCastException.
     */
    private CheckoutRepositoryContract getSettings() {
        return (CheckoutRepositoryContract) getTransport();
    }

    /**
     * Works only if the WaypointRepository built by getMessageQueue also implements
     * MessageQueueBridge; otherwise the cast throws ClassCastException.
     */
    private MessageQueueBridge getLocalState() {
        return (MessageQueueBridge) getMessageQueue();
    }

    /**
     * getSnapshot, getEntry and resolveEntry all read through the eager ConfigCache in
     * cacheManager.
     */
    private Completable getSnapshot() {
        return getUserDataRepository().getStore();
    }

    private Maybe getEntry() {
        return getUserDataRepository().observeKeys();
    }

    private Maybe resolveEntry(final String key) {
        return getUserDataRepository().findByKey(key);
    }

    public DevicePermissionState getReporter() {
        return reporter;
    }

    /**
     * Built from the profile API, core's profile DAO and avatar store, and the bitmap loader. The
     * same profile API also feeds the community repository.
     */
    public ProfileImageRepository getImageCache() {
        synchronized (this) {
            if (imageCache == null) {
                final ProfileDao daos = core.getRepositoryDatabase().getProfileDao();
                final com.cyletec.internal.ProfileApi api = engine.getProfileApi();
                imageCache = new com.cyletec.internal.ProfileSyncer(api, daos, core.getProfileAvatar(),
                        resourceTable);
            }
            return imageCache;
        }
    }

    @Deprecated(forRemoval = true)
    public LegacyStore getLegacyStore() {
        synchronized (this) {
            if (legacyStore == null) {
                legacyStore = new BooleanFlag();
            }
            return legacyStore;
        }
    }

    public NudgeSource getSampleStore() {
        synchronized (this) {
            if (sampleStore == null) {
                // The QR source comes from the session cache built in the constructor.
                final QrSource scanner = sessionCache.getQrSource();
                sampleStore = new com.cyletec.internal.QrScannerLauncher(scanner);
            }
        }
        return sampleStore;
    }

    /**
     * Not cached here: each call asks core again. Several getters cast the result to
     * RepositoryDatabase to reach DAOs that ServiceProvider4 does not expose.
     */
    public ServiceProvider4 getSettingsSource() {
        return core.getRepositoryDatabase();
    }

    public RoutingApi2 getBleScanner() {
        synchronized (this) {
            if (bleScanner == null) {
                // Receives listenerHub's target as returned at the moment of this first build.
                bleScanner = new com.cyletec.internal.RoutingRepository(engine.getRoutingApi(), listenerHub.getTarget());
            }
            return bleScanner;
        }
    }

    public TransitRepository2 getTagStore() {
        synchronized (this) {
            if (tagStore == null) {
                // The DAO comes from core, the formatter uses the app resources, and work runs on
                // the session cache's io scheduler.
                tagStore = new TransitRepository(core.getRepositoryDatabase().getTransitDao(),
                        new RouteFormatter(resources), sessionCache.getIoScheduler());
            }
            return tagStore;
        }
    }

    /**
     * Returns a new Completable on each call. When subscribed, it runs the token storage sync
     * first, then the deferred clear action from core on the shared io scheduler. Because andThen
     * is used, an error from the sync ends the chain before the clear step runs.
     */
    public Completable buildSnapshotStream() {
        final Completable oauth = networkState.getSync();
        final Completable op = core.getClearAction();
        return oauth.andThen(new DeferredOperation(2, op, AdLoadListener.ioScheduler));
    }

    /**
     * Changes what getListener returns from this point on.
     */
    public void addListener(final ServiceListener listener) {
        listenerHub.setTarget(listener);
    }

    /**
     * Calls getSyncRegistry, and through it getLogger, while holding this lock. The Java monitor
     * is reentrant, so these nested getters can take it again without blocking.
     */
    public SessionGateway getSessionStore() {
        synchronized (this) {
            if (sessionStore == null) {
                final ServiceProvider4 db = core.getRepositoryDatabase();
                sessionStore = new com.cyletec.internal.SessionRepository(options,
                        engine.getSensingApi(), core.getSensingConfig(), core.getClientConfig(),
                        db.getSessionDao(), db.configProvider(), getSyncRegistry());
            }
            return sessionStore;
        }
    }

    public com.cyletec.internal.SensingSettings getNetworkState() {
        return networkState;
    }

    public AlarmScheduler getAlarmScheduler() {
        synchronized (this) {
            if (alarmScheduler == null) {
                // Uses the facts settings API, the alarm DAO and the io scheduler.
                alarmScheduler = new JourneyRepositoryImpl(engine.getFactsSettingsApi(),
                        core.getRepositoryDatabase().getAlarmDao(),
                        sessionCache.getIoScheduler());
            }
            return alarmScheduler;
        }
    }

    public AppComponent getSessionCache() {
        return sessionCache;
    }

    public AssetLoader getAssetLoader() {
        synchronized (this) {
            if (assetLoader == null) {
                assetLoader = new AssetLoaderImpl(resources);
            }
            return assetLoader;
        }
    }

    public VibeStateProvider getOptions() {
        return options;
    }

    public WifiScanner getWifiScanner() {
        synchronized (this) {
            if (wifiScanner == null) {
                // Stores its files under the session cache's cache directory and records results
                // in the wifi DAO.
                wifiScanner = new WifiScannerImpl(appConfig, sessionCache.getCacheDirectory(),
                        core.getRepositoryDatabase().getWifiDao());
            }
            return wifiScanner;
        }
    }

    public TermsRepository getDataSource() {
        synchronized (this) {
            if (dataSource == null) {
                // Combines the eager ConfigCache with cloud sync, which this call creates first if
                // it does not exist yet.
                dataSource = new TermsRepositoryImpl(cacheManager, getCloudSync());
            }
            return dataSource;
        }
    }

    public AuthApi getSessionRegistry() {
        return sessionRegistry;
    }

    public CursorFactory getCursorFactory() {
        synchronized (this) {
            if (cursorFactory == null) {
                final com.cyletec.internal.TimelineApi api = engine.getTimelineApi();
                // Maps timeline API responses with the shared mapper.
                cursorFactory = new TimelineItemMapper(api, getJsonMapper());
            }
            return cursorFactory;
        }
    }

    public PlaceRepository2 getSyncRegistry() {
        synchronized (this) {
            if (syncRegistry == null) {
                // The cast to RepositoryDatabase is needed to reach the record and node DAOs. The
                // logger is built first if it does not exist yet.
                final RepositoryDatabase db = (RepositoryDatabase) core.getRepositoryDatabase();
                syncRegistry = new TransitNodeRepository(engine.getSensingApi(), db.recordDao(),
                        db.getNodeDao(), getLogger(), sessionCache.getIoScheduler());
            }
            return syncRegistry;
        }
    }

    public JourneyDataSource getGattClient() {
        synchronized (this) {
            if (gattClient == null) {
                gattClient = new com.cyletec.internal.RangingEventService(core.getMonitoringDatabase()
                        .getTracking());
            }
            return gattClient;
        }
    }

    public IntervalScheduler getUploader() {
        synchronized (this) {
            if (uploader == null) {
                // Building this can also create the session store, sync registry and logger. It
                // reads the monitoring database, and two LocatorFunction objects carry this
                // locator with selectors 1 and 2.
                uploader = new EntityHelpers(engine.getSensingApi(),
                        core.getSensingSettings(), getSessionStore(), getSystemInfo(),
                        sessionCache.getIoScheduler(), new LocatorFunction(this, 1),
                        new LocatorFunction(this, 2));
            }
            return uploader;
        }
    }

    public AccountManager2 getAccountManager() {
        synchronized (this) {
            if (accountManager == null) {
                // Building this may create the session store and its chain. It also takes the
                // eager ConfigCache, the station beacons API and a LocatorFunction with selector
                // 0.
                accountManager = new com.cyletec.internal.AccountManagerImpl(core.getRepositoryDatabase().getAccountDao(),
                        sessionCache.getClock(), sessionCache.getIoScheduler(),
                        getUserDataRepository(), getSessionStore(), engine.getStationBeaconsApi(),
                        new LocatorFunction(this, 0));
            }
            return accountManager;
        }
    }

    public LocationTracker getLocationTracker() {
        synchronized (this) {
            if (locationTracker == null) {
                locationTracker = new LocationTrackerImpl(engine.getDashboardApi());
            }
            return locationTracker;
        }
    }

    public TokenStore getTokenStore() {
        synchronized (this) {
            if (tokenStore == null) {
                // Combines the deep-link store from the monitoring database with the session
                // store, building the session store if needed.
                tokenStore = new TokenStoreImpl(core.getMonitoringDatabase().getDeepLinks(),
                        getSessionStore());
            }
            return tokenStore;
        }
    }

    public ShareService getShareManager() {
        synchronized (this) {
            if (shareManager == null) {
                shareManager = new ShareManager(core.getIntentMetadata(),
                        sessionCache.getIoScheduler());
            }
            return shareManager;
        }
    }

    public CardReader getCardReader() {
        synchronized (this) {
            if (cardReader == null) {
                cardReader = new CardReaderImpl(core.getMonitoringDatabase().getCart());
            }
            return cardReader;
        }
    }

    public UserStateSource getContactSource() {
        synchronized (this) {
            if (contactSource == null) {
                contactSource = new UserStateProvider(core.getUserState());
            }
        }
        return contactSource;
    }

    public NudgeRepository getMediaStore() {
        synchronized (this) {
            if (mediaStore == null) {
                final RepositoryDatabase db = (RepositoryDatabase) getSettingsSource();
                final com.cyletec.internal.FeedApi feedApi = engine.getAgentApi();
                final com.cyletec.internal.UploadVoucherApi voucherApi = engine.getVoucherApi();
                // Besides the feed and voucher APIs, it gets the local data store, config provider
                // and shared logger, plus the cache URI and flag read in the constructor.
                mediaStore = new NudgeRepository4(feedApi, voucherApi, db.localDataStore(),
                        db.configProvider(), getLogger(), cacheUri, cacheEnabled);
            }
            return mediaStore;
        }
    }

    public UserDataRepository getUserDataRepository() {
        return cacheManager;
    }

    public TimeSource getTimeSource() {
        synchronized (this) {
            if (timeSource == null) {
                final ComponentProvider2 info = getSystemInfo();
                // The profile is read from the monitoring database returned by getSystemInfo.
                timeSource = new TimeSourceImpl(info.getProfile(), sessionCache.getIoScheduler());
            }
            return timeSource;
        }
    }

    public PackageInfoHolder getPackageInfo() {
        return packageInfo;
    }

    public RemoteConfig getSensorReader() {
        synchronized (this) {
            if (sensorReader == null) {
                final ServiceProvider4 db = getSettingsSource();
                sensorReader = new DurationProvider(db.getDurationDao());
            }
            return sensorReader;
        }
    }

    public VibeJourneyRepository getNotifier() {
        synchronized (this) {
            if (notifier == null) {
                final com.cyletec.internal.FactsApi factsApi = engine.getPlacesApi();
                final RepositoryDatabase db = (RepositoryDatabase) getSettingsSource();
                // The first call can also build the sync scheduler, the request queue and, through
                // the queue, the logger, all under this same lock.
                notifier = new JourneyFactRepository(factsApi, db.repositoryApi(),
                        getSyncScheduler(), getRequestQueue(), getUserDataRepository());
            }
            return notifier;
        }
    }

    /**
     * Shared by the sync registry, media store and request queue, so all of them use one
     * DeviceDataSourceImpl over the device data DAO.
     */
    public DeviceDataSource getLogger() {
        synchronized (this) {
            if (logger == null) {
                final ServiceProvider4 db = core.getRepositoryDatabase();
                logger = new DeviceDataSourceImpl(db.getDeviceDataDao());
            }
            return logger;
        }
    }

    public CheckoutApi getTransport() {
        synchronized (this) {
            if (transport == null) {
                final ServiceProvider4 db = getSettingsSource();
                final com.cyletec.internal.WaypointApi api = engine.getWaypointsApi();
                // Uses the same sync repository getter and waypoint API getter as getMessageQueue,
                // but builds a separate object.
                transport = new com.cyletec.internal.SessionManager(db.syncRepository(),
                        api, sessionCache.getIoScheduler());
            }
            return transport;
        }
    }

    public ResourceReader getResourceReader() {
        synchronized (this) {
            if (resourceReader == null) {
                resourceReader = new ResourceReaderImpl(resources);
            }
            return resourceReader;
        }
    }

    @Deprecated(forRemoval = true)
    public JourneyPredictor getLegacyApi() {
        synchronized (this) {
            if (legacyApi == null) {
                // Unlike the other repositories, this one gets a service created on demand through
                // engine.createAuthService, for the predictions API with its own base, instead of
                // a prebuilt API getter.
                final JourneyPredictorImpl result = new JourneyPredictorImpl(engine.createAuthService(com.cyletec.internal.JourneyPredictionsApi.class, "http://lifegraph_url_base"), sessionCache.getIoScheduler());
                legacyApi = result;
            }
            return legacyApi;
        }
    }

    public StateProvider getPreferences() {
        synchronized (this) {
            if (preferences == null) {
                preferences = new StateProviderImpl(core.getClientConfig());
            }
            return preferences;
        }
    }

    public JourneyRepository getSyncScheduler() {
        synchronized (this) {
            if (syncScheduler == null) {
                final ServiceProvider4 db = getSettingsSource();
                // Combines the bookmark API with the journey and bookmark DAOs and the config
                // provider.
                syncScheduler = new JourneyRepositoryGateway(engine.getBookmarkApi(),
                        db.getJourneyDao(), db.getBookmarkDao(), db.configProvider());
            }
            return syncScheduler;
        }
    }

    public JourneyGraphSource getRateLimiter() {
        synchronized (this) {
            if (rateLimiter == null) {
                rateLimiter = new JourneyGraphRepository(core.getGraphProvider());
            }
            return rateLimiter;
        }
    }

    public com.cyletec.internal.RetrofitServices getEngine() {
        return engine;
    }

    public LocationService getPipeline() {
        synchronized (this) {
            if (pipeline == null) {
                // The first call may build the page loader, and through it the profile store and
                // session store chain, all inside this lock.
                pipeline = new com.cyletec.internal.LocationProvider(getSessionCache().getDeviceClock(),
                        getPageLoader(), getReporter(), getOptions(),
                        getSessionStore());
            }
            return pipeline;
        }
    }

    public SettingsSource getStatusMonitor() {
        return statusMonitor;
    }

    public CommunityRepository2 getDeviceTracker() {
        synchronized (this) {
            if (deviceTracker == null) {
                final RepositoryDatabase db = (RepositoryDatabase) getSettingsSource();
                final com.cyletec.internal.ProfileApi api = engine.getProfileApi();
                deviceTracker = new CommunityRepository(api, db.communityDao(), cacheUri, cacheEnabled);
            }
            return deviceTracker;
        }
    }

    public RecordStore getRemoteRecords() {
        synchronized (this) {
            if (remoteRecords == null) {
                final RepositoryDatabase db = (RepositoryDatabase) core.getRepositoryDatabase();
                // Same class, data source and config provider as getLocalRecords, but built with
                // the app metrics API.
                remoteRecords = new ActivityMetricsService(db.uwbDataSource(),
                        engine.getAppMetricsApi(), db.configProvider());
            }
            return remoteRecords;
        }
    }

    public RecordStore getLocalRecords() {
        synchronized (this) {
            if (localRecords == null) {
                final RepositoryDatabase db = (RepositoryDatabase) core.getRepositoryDatabase();
                // Built with the general metrics API, in contrast to getRemoteRecords.
                localRecords = new ActivityMetricsService(db.uwbDataSource(),
                        engine.getMetricsApi(), db.configProvider());
            }
            return localRecords;
        }
    }

    public ContextProvider getAppConfig() {
        return appConfig;
    }

    public MessageQueue getMessageQueue() {
        synchronized (this) {
            if (messageQueue == null) {
                // Wraps the eager ConfigCache together with the sync repository, waypoint API and
                // io scheduler.
                messageQueue = new com.cyletec.internal.WaypointRepository(cacheManager,
                        getSettingsSource().syncRepository(), engine.getWaypointsApi(),
                        sessionCache.getIoScheduler());
            }
            return messageQueue;
        }
    }

    public ComponentProvider2 getSystemInfo() {
        // Returns core's monitoring database on each call. The time source reads its profile and
        // the battery monitor reads its navigation from it.
        return core.getMonitoringDatabase();
    }

    public AuthProvider getPrefsStore() {
        return prefsStore;
    }

    public PageLoader getPageLoader() {
        synchronized (this) {
            if (pageLoader == null) {
                // Building this may create the profile store and the session store.
                pageLoader = new DeviceStatusTracker(options, getProfileStore(),
                        getSessionStore());
            }
            return pageLoader;
        }
    }

    public ServiceListener getListener() {
        return listenerHub.getTarget();
    }

    public ObjectMapper getJsonMapper() {
        // Instance route to the static mapper, so every locator returns the same object.
        return getObjectMapper();
    }

    public ConsentState getFeedRepository() {
        synchronized (this) {
            if (feedRepository == null) {
                // Receives both the io scheduler and the worker executor from the session cache,
                // plus the consent DAO.
                feedRepository = new ConsentStateImpl(
                        sessionCache.getIoScheduler(), sessionCache.getWorkerExecutor(),
                        getSettingsSource().getConsentDao());
            }
            return feedRepository;
        }
    }

    public ResultProvider getBatteryMonitor() {
        synchronized (this) {
            if (batteryMonitor == null) {
                final ComponentProvider2 info = getSystemInfo();
                batteryMonitor = new RxResultProvider(info.getNavigation());
            }
            return batteryMonitor;
        }
    }

    public SensingConfig getSyncConfig() {
        // Works only if the cloud sync object, a UserProfileRepository, also implements
        // SensingConfig. Calling this builds cloud sync if it does not exist yet.
        return (SensingConfig) getCloudSync();
    }

    public com.cyletec.internal.DatabaseModule getCore() {
        return core;
    }

    public DeviceLocationSource getProfileStore() {
        synchronized (this) {
            if (profileStore == null) {
                // Both DAOs come from separate getSettingsSource calls. The session cache supplies
                // the scheduler, device clock and executor.
                profileStore = new DeviceLocationSourceImpl(sessionCache.getIoScheduler(),
                        sessionCache.getDeviceClock(), sessionCache.getExecutor(),
                        getSettingsSource().getDeviceLocationDao(), getSettingsSource().getLocationHistoryDao());
            }
            return profileStore;
        }
    }

    public RequestQueue getRequestQueue() {
        synchronized (this) {
            if (requestQueue == null) {
                // Combines three engine APIs with the user place DAO, the shared logger and the
                // shared mapper.
                requestQueue = new UserPlaceRepository(engine.getUserPlaceApi(),
                        engine.getFactApi(), engine.getGeocodingApi(), getSettingsSource().getUserPlaceDao(),
                        getLogger(), getObjectMapper(), sessionCache.getIoScheduler());
            }
            return requestQueue;
        }
    }

    public CloudSync getCloudSync() {
        synchronized (this) {
            if (cloudSync == null) {
                // Unlike most repositories here, it is given the session cache's main scheduler
                // instead of the io scheduler.
                cloudSync = new UserProfileRepository(engine.getDeviceSettingsApi(),
                        core.getDevice(), resolver, sessionCache.getPreferenceStore(),
                        sessionCache.getMainScheduler());
            }
            return cloudSync;
        }
    }

    public BusinessResponseMapper getEventBus() {
        synchronized (this) {
            if (eventBus == null) {
                final RepositoryDatabase db = (RepositoryDatabase) core.getRepositoryDatabase();
                // Shares the routing API with getBleScanner, and is handed listenerHub's target as
                // it stands at first build.
                eventBus = new com.cyletec.internal.PoiRepository(db.transitDataSource(),
                        engine.getRoutingApi(), listenerHub.getTarget());
            }
            return eventBus;
        }
    }

    public DisruptionRepository getPairingService() {
        synchronized (this) {
            if (pairingService == null) {
                pairingService = new DisruptionNotificationRepository3(engine.getDisruptionsApi());
            }
            return pairingService;
        }
    }
}
