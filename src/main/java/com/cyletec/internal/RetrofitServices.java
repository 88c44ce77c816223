/*
 * Builds and caches Retrofit API proxies for the backend services. Config and Sensing proxies are
 * created in the constructor, and every other proxy is created on the first call of its getter
 * under a lock on this instance, then kept in its field. Each proxy runs over a PinnedCallFactory
 * looked up by label in sessionStore, which is filled lazily under a lock on the class. Those
 * factories carry the AccessTokenInterceptor, the ApiKeyInterceptor, or neither. All proxies share
 * buildRetrofit's IO-scheduler call adapter and its scalar-then-Jackson converters.
 */
package com.cyletec.internal;

import com.cyletec.ApiKeyInterceptor;
import com.cyletec.SessionStore;
import com.cyletec.AuthProvider;
import com.cyletec.SensingConfig;
import com.cyletec.AppComponent;
import com.cyletec.CallAdapterFactory;
import com.cyletec.ServiceFactory12;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Duration;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RetrofitServices {
    private static final int defaultTimeoutSeconds = Integer.parseInt("10");
    /**
     * Sensing calls get 20 seconds; every other client built here uses 10.
     */
    private static final int sensingTimeoutSeconds = Integer.parseInt("20");
    private QrCodeApi dashboardApi;
    private ActiveJourneyApi factsSettings;
    private AuthApi authApi;
    private JourneyBookmarkApi bookmarkApi;
    private final boolean debug;
    private DeviceApi deviceSettingsApi;
    private DisruptionsApi disruptionsApi;
    private FactsApi placesApi;
    private FeedApi agentApi;
    private StaysFactApi factApi;
    private SdkEventsApi metricsApi;
    private ProfileApi profileApi;
    private TransportApi routingApi;
    private ReverseGeocodeApi geocodingApi;
    private SdkEventsApi appMetricsApi;
    private EtagFetchApi stationBeaconsApi;
    /**
     * The ApiKeyInterceptor is added only by getOrCreateAuthClient, for labels such as AppAuth and
     * AppMetrics.
     */
    private final ApiKeyInterceptor tokenInterceptor;
    private final ConfigApi configApi;
    /**
     * The AccessTokenInterceptor is added by getOrCreateClient and to the Sensing client.
     * getRoutingApi also uses its hasUserToken check.
     */
    private final AccessTokenInterceptor headerFactory;
    private final SensingApi sensingApi;
    private WaypointApi waypointsApi;
    /**
     * Every call factory except Config's is built on this wrapper instead of a fresh OkHttpClient.
     */
    private final BaseUrlInterceptor callFactoryWrapper;
    private TimelineApi timelineApi;
    private UploadVoucherApi voucherApi;
    /**
     * Holds call factories keyed by label, and the key alone decides reuse. Whichever getOrCreate
     * method first builds a label fixes that label's interceptors, and later requests for it from
     * another method get the same factory unchanged. Writes happen in the constructor or under the
     * RetrofitServices class lock.
     */
    private final java.util.Map<String, PinnedCallFactory> sessionStore = new java.util.HashMap<>();
    private GraphqlApi userPlaceApi;
    private final ObjectMapper mapper;

    public RetrofitServices(String configUrl, boolean isDebug, Supplier<Maybe<String>> apiKeyProvider,
        Function<String, Maybe<String>> environmentResolver, Supplier<Completable> initializationComplete,
        Supplier<Maybe<String>> sdkVersionProvider, Supplier<SensingConfig> configProvider,
        Supplier<AuthProvider> loginServiceProvider, AppComponent component, ObjectMapper objectMapper) {
        this.debug = isDebug;
        this.mapper = objectMapper;
        tokenInterceptor = new ApiKeyInterceptor(component.getPreferences(), apiKeyProvider);
        headerFactory = new AccessTokenInterceptor(loginServiceProvider);
        callFactoryWrapper = new BaseUrlInterceptor(environmentResolver, initializationComplete, sdkVersionProvider,
            component.getPreferences(), configProvider, () -> component.getConfigSettings().current(),
            () -> component.getSensingSettings().current());
        // Config is the only client built on a bare OkHttpClient with no custom interceptors, and
        // getStationBeaconsApi reuses it from sessionStore.
        String configLabel = "Config";
        PinnedCallFactory configCallFactory = new PinnedCallFactory.Builder(new OkHttpClient.Builder().build())
            .setTimeouts(Duration.ofSeconds(10L)).withLabel(configLabel).setPinningEnabled(debug).build2();
        sessionStore.put(configLabel, configCallFactory);
        Retrofit configRetrofit = buildRetrofit(configUrl, configCallFactory);
        this.configApi = configRetrofit.create(ConfigApi.class);
        String sensingLabel = "Sensing";
        // Sensing takes the access-token interceptor, the library interceptor and the 20-second
        // timeout.
        PinnedCallFactory sensingCallFactory = new PinnedCallFactory.Builder(callFactoryWrapper)
            .addCustomInterceptor(headerFactory).setTimeouts(
                Duration.ofSeconds(sensingTimeoutSeconds)).withLabel(sensingLabel).addLibInterceptor()
            .setPinningEnabled(debug).build2();
        sessionStore.put(sensingLabel, sensingCallFactory);
        Retrofit sensingRetrofit = buildRetrofit("http://sensing_url_base", sensingCallFactory);
        this.sensingApi = sensingRetrofit.create(SensingApi.class);
    }

    private static String missingConfigMessage() {
        return "Unexpected, Config CallFactoryWrapper missing";
    }

    /**
     * Returns the cached factory for the label, or builds one with the API key interceptor through
     * addInterceptor2 and a 10-second timeout. The class-level lock makes the check-and-put atomic
     * across all instances, so two threads asking for a new label end up with one shared factory.
     */
    private PinnedCallFactory getOrCreateAuthClient(String label) {
        PinnedCallFactory callFactory;
        synchronized (RetrofitServices.class) {
            callFactory = sessionStore.get(label);
            if (callFactory == null) {
                callFactory = new PinnedCallFactory.Builder(callFactoryWrapper)
                    .addInterceptor2(tokenInterceptor)
                    .setTimeouts(Duration.ofSeconds(10))
                    .withLabel(label)
                    .setPinningEnabled(debug)
                    .build2();
                sessionStore.put(label, callFactory);
            }
        }
        return callFactory;
    }

    /**
     * A new Retrofit is built on every call, but the call factory passed in is the shared one from
     * sessionStore. createWithScheduler subscribes each call on Schedulers.io(), and that adapter
     * is wrapped in CallAdapterFactory. Retrofit uses the first converter that accepts a type, so
     * ScalarsConverterFactory takes String and primitive bodies and the shared ObjectMapper takes
     * the rest.
     */
    private Retrofit buildRetrofit(String baseUrl, PinnedCallFactory callFactory) {
        RxJava3CallAdapterFactory adapter = RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io());
        return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .callFactory(callFactory)
            .addCallAdapterFactory(new CallAdapterFactory(adapter))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .build();
    }

    /**
     * Works like getOrCreateAuthClient but adds the AccessTokenInterceptor through
     * addCustomInterceptor. The "Auth" label used by createAuthService comes here, not to
     * getOrCreateAuthClient.
     */
    private PinnedCallFactory getOrCreateClient(String label) {
        PinnedCallFactory callFactory;
        synchronized (RetrofitServices.class) {
            callFactory = sessionStore.get(label);
            if (callFactory == null) {
                callFactory = new PinnedCallFactory.Builder(callFactoryWrapper)
                    .addCustomInterceptor(headerFactory)
                    .setTimeouts(Duration.ofSeconds(10))
                    .withLabel(label)
                    .setPinningEnabled(debug)
                    .build2();
                sessionStore.put(label, callFactory);
            }
        }
        return callFactory;
    }

    /**
     * Adds no interceptor of its own. The "Authentication" client for AuthApi and the "Plain"
     * client from createPlainService use it.
     */
    private PinnedCallFactory getOrCreatePlainClient(String label) {
        PinnedCallFactory callFactory;
        synchronized (RetrofitServices.class) {
            callFactory = sessionStore.get(label);
            if (callFactory == null) {
                callFactory = new PinnedCallFactory.Builder(callFactoryWrapper)
                    .setTimeouts(Duration.ofSeconds(10))
                    .withLabel(label)
                    .setPinningEnabled(debug)
                    .build2();
                sessionStore.put(label, callFactory);
            }
        }
        return callFactory;
    }

    public SdkEventsApi getMetricsApi() {
        SdkEventsApi result;
        // Each lazy getter holds this instance's lock and then, inside the getOrCreate methods,
        // the class lock. Keeping that order everywhere avoids a lock-order deadlock.
        synchronized (this) {
            if (metricsApi == null) {
                String label = "Metrics";
                PinnedCallFactory callFactory = getOrCreateClient(label);
                // ensureLibInterceptor is applied to the shared Metrics factory before the
                // Retrofit wraps it.
                callFactory.ensureLibInterceptor();
                String baseUrl = "http://metrics_url_base";
                Retrofit retrofit = buildRetrofit(baseUrl, callFactory);
                metricsApi = retrofit.create(SdkEventsApi.class);
            }
            result = metricsApi;
        }
        return result;
    }

    public ProfileApi getProfileApi() {
        ProfileApi result;
        synchronized (this) {
            if (profileApi == null) {
                String baseUrl = "http://profile_url_base";
                profileApi = createAuthService(ProfileApi.class, baseUrl);
            }
            result = profileApi;
        }
        return result;
    }

    public TransportApi getRoutingApi() {
        TransportApi result;
        synchronized (this) {
            if (routingApi == null) {
                String baseUrl = "http://routing_url_base";
                // Two TransportApi proxies are built against different base URLs: one over the
                // access-token "Auth" client and one over the API-key "AppAuth" client.
                // ServiceFactory12 gets both plus headerFactory's hasUserToken check, and the
                // object its create() returns is cast to TransportApi and cached.
                TransportApi authService = createAuthService(TransportApi.class, baseUrl);
                String baseUrl2 = "http://routing_app_url_base";
                TransportApi appAuthService = createAppAuthService(TransportApi.class, baseUrl2);
                AccessTokenInterceptor interceptor = headerFactory;
                ServiceFactory12 serviceFactory = new ServiceFactory12(
                    TransportApi.class, authService, appAuthService, interceptor::hasUserToken);
                routingApi = (TransportApi) serviceFactory.create();
            }
            result = routingApi;
        }
        return result;
    }

    public SensingApi getSensingApi() {
        // Created in the constructor and stored in a final field, so no lock is taken here.
        return sensingApi;
    }

    public EtagFetchApi getStationBeaconsApi() {
        EtagFetchApi result;
        synchronized (this) {
            if (stationBeaconsApi == null) {
                String configLabel = "Config";
                // Reuses the constructor's Config factory instead of building a labelled one.
                // requireNonNull takes a message supplier, so missingConfigMessage runs only when
                // the entry is absent. That can happen only if the map returned by getSessionStore
                // was changed.
                PinnedCallFactory configCallFactory = sessionStore.get(configLabel);
                Objects.requireNonNull(
                    configCallFactory, RetrofitServices::missingConfigMessage
                );
                String baseUrl = "http://station_beacons_url";
                Retrofit retrofit = buildRetrofit(baseUrl, configCallFactory);
                stationBeaconsApi = retrofit.create(EtagFetchApi.class);
            }
            result = stationBeaconsApi;
        }
        return result;
    }

    public StaysFactApi getFactApi() {
        StaysFactApi result;
        synchronized (this) {
            if (factApi == null) {
                String baseUrl = "http://fact_url_base";
                factApi = createAuthService(StaysFactApi.class, baseUrl);
            }
            result = factApi;
        }
        return result;
    }

    public TimelineApi getTimelineApi() {
        TimelineApi result;
        synchronized (this) {
            if (timelineApi == null) {
                String baseUrl = "http://timeline_url_base";
                timelineApi = createAuthService(TimelineApi.class, baseUrl);
            }
            result = timelineApi;
        }
        return result;
    }

    public QrCodeApi getDashboardApi() {
        QrCodeApi result;
        synchronized (this) {
            if (dashboardApi == null) {
                String baseUrl = "http://dashboard_url_base";
                dashboardApi = createAuthService(QrCodeApi.class, baseUrl);
            }
            result = dashboardApi;
        }
        return result;
    }

    public GraphqlApi getUserPlaceApi() {
        GraphqlApi result;
        synchronized (this) {
            if (userPlaceApi == null) {
                String baseUrl = "http://user_place_url_base";
                userPlaceApi = createAuthService(GraphqlApi.class, baseUrl);
            }
            result = userPlaceApi;
        }
        return result;
    }

    public UploadVoucherApi getVoucherApi() {
        UploadVoucherApi result;
        synchronized (this) {
            if (voucherApi == null) {
                String baseUrl = "http://voucher_url_base";
                voucherApi = createAuthService(UploadVoucherApi.class, baseUrl);
            }
            result = voucherApi;
        }
        return result;
    }

    public WaypointApi getWaypointsApi() {
        WaypointApi result;
        synchronized (this) {
            if (waypointsApi == null) {
                String baseUrl = "http://waypoints_url_base";
                waypointsApi = createAuthService(WaypointApi.class, baseUrl);
            }
            result = waypointsApi;
        }
        return result;
    }

    public boolean isDebug() {
        return debug;
    }

    public ActiveJourneyApi getFactsSettingsApi() {
        ActiveJourneyApi result;
        synchronized (this) {
            if (factsSettings == null) {
                // Shares fact_url_base with getFactApi and getPlacesApi, but runs on its own
                // "Fact" access-token client instead of the shared "Auth" one.
                String baseUrl = "http://fact_url_base";
                String label = "Fact";
                factsSettings = createAuthServiceWithClient(
                    ActiveJourneyApi.class, baseUrl, label
                );
            }
            result = factsSettings;
        }
        return result;
    }

    /**
     * Routes to getOrCreateAuthClient, so services made here carry the API key interceptor under
     * the shared "AppAuth" label.
     */
    public <T> T createAppAuthService(Class<T> api, String baseUrl) {
        return createServiceWithClient(api, baseUrl, "AppAuth");
    }

    /**
     * Each call returns a new proxy; only the call factory is shared, by label.
     */
    public <T> T createServiceWithClient(Class<T> api, String baseUrl, String clientLabel) {
        PinnedCallFactory callFactory = getOrCreateAuthClient(clientLabel);
        Retrofit retrofit = buildRetrofit(baseUrl, callFactory);
        return retrofit.create(api);
    }

    public AuthApi getAuthApi() {
        AuthApi result;
        synchronized (this) {
            if (authApi == null) {
                String baseUrl = "http://auth_url_base";
                // AuthApi runs without either interceptor on its own "Authentication" client.
                authApi = createPlainServiceWithClient(
                    AuthApi.class, baseUrl, "Authentication"
                );
            }
            result = authApi;
        }
        return result;
    }

    /**
     * Uses the shared "Auth" label, so every service created here shares one access-token call
     * factory.
     */
    public <T> T createAuthService(Class<T> api, String baseUrl) {
        return createAuthServiceWithClient(api, baseUrl, "Auth");
    }

    public <T> T createAuthServiceWithClient(Class<T> api, String baseUrl, String clientLabel) {
        PinnedCallFactory callFactory = getOrCreateClient(clientLabel);
        Retrofit retrofit = buildRetrofit(baseUrl, callFactory);
        return retrofit.create(api);
    }

    public JourneyBookmarkApi getBookmarkApi() {
        JourneyBookmarkApi result;
        synchronized (this) {
            if (bookmarkApi == null) {
                String baseUrl = "http://bookmark_url_base";
                String label = "Bookmark";
                bookmarkApi = createAuthServiceWithClient(
                    JourneyBookmarkApi.class, baseUrl, label
                );
            }
            result = bookmarkApi;
        }
        return result;
    }

    public <T> T createPlainService(Class<T> api, String baseUrl) {
        return createPlainServiceWithClient(api, baseUrl, "Plain");
    }

    public <T> T createPlainServiceWithClient(Class<T> api, String baseUrl, String clientLabel) {
        PinnedCallFactory callFactory = getOrCreatePlainClient(clientLabel);
        Retrofit retrofit = buildRetrofit(baseUrl, callFactory);
        return retrofit.create(api);
    }

    /**
     * Returns the live map rather than a copy, so changes made through it affect later lookups,
     * including getStationBeaconsApi.
     */
    public java.util.Map<String, PinnedCallFactory> getSessionStore() {
        return sessionStore;
    }

    public ConfigApi getConfigApi() {
        return configApi;
    }

    public DeviceApi getDeviceSettingsApi() {
        DeviceApi result;
        synchronized (this) {
            if (deviceSettingsApi == null) {
                String baseUrl = "http://device_url_base";
                String label = "DeviceSettings";
                // Built inline the same way createAuthServiceWithClient would build it, on its own
                // "DeviceSettings" access-token client.
                PinnedCallFactory callFactory = getOrCreateClient(label);
                Retrofit retrofit = buildRetrofit(baseUrl, callFactory);
                deviceSettingsApi = retrofit.create(DeviceApi.class);
            }
            result = deviceSettingsApi;
        }
        return result;
    }

    public DisruptionsApi getDisruptionsApi() {
        DisruptionsApi result;
        synchronized (this) {
            if (disruptionsApi == null) {
                // Uses the profile base URL with a separate "Disruptions" client.
                String baseUrl = "http://profile_url_base";
                String label = "Disruptions";
                disruptionsApi = createAuthServiceWithClient(
                    DisruptionsApi.class, baseUrl, label
                );
            }
            result = disruptionsApi;
        }
        return result;
    }

    public FactsApi getPlacesApi() {
        FactsApi result;
        synchronized (this) {
            if (placesApi == null) {
                String baseUrl = "http://fact_url_base";
                placesApi = createAuthService(FactsApi.class, baseUrl);
            }
            result = placesApi;
        }
        return result;
    }

    public FeedApi getAgentApi() {
        FeedApi result;
        synchronized (this) {
            if (agentApi == null) {
                String baseUrl = "http://agent_url_base";
                agentApi = createAuthService(FeedApi.class, baseUrl);
            }
            result = agentApi;
        }
        return result;
    }

    public ReverseGeocodeApi getGeocodingApi() {
        ReverseGeocodeApi result;
        synchronized (this) {
            if (geocodingApi == null) {
                // Geocoding goes only through the API-key "AppAuth" client.
                String baseUrl = "http://geocoding_app_url_base";
                geocodingApi = createAppAuthService(
                    ReverseGeocodeApi.class, baseUrl
                );
            }
            result = geocodingApi;
        }
        return result;
    }

    public SdkEventsApi getAppMetricsApi() {
        SdkEventsApi result;
        synchronized (this) {
            if (appMetricsApi == null) {
                String label = "AppMetrics";
                // The API-key counterpart of getMetricsApi: it gets its own "AppMetrics" label
                // from getOrCreateAuthClient, with ensureLibInterceptor applied before use.
                PinnedCallFactory callFactory = getOrCreateAuthClient(label);
                callFactory.ensureLibInterceptor();
                String baseUrl = "http://metrics_app_url_base";
                Retrofit retrofit = buildRetrofit(baseUrl, callFactory);
                appMetricsApi = retrofit.create(SdkEventsApi.class);
            }
            result = appMetricsApi;
        }
        return result;
    }
}
