/*
 * Builds and wires the whole analytics object graph from one Context and request configuration.
 * The constructor first restores persisted state from the preferences store, a cached filter set
 * and a cached user, both parsed with Moshi. It then creates the session, network, consent and
 * storage helpers, and an OkHttp client whose logging level follows a system property. An uploader
 * for EventsRequest batches comes next. Finally it gathers the ordered event modifier chain, the
 * uploader, the cancel holder and a single-thread scheduled executor into one SessionState.
 */
package com.cyletec;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.piano.android.analytics.RawJsonAdapter;
import io.piano.android.analytics.model.EventsRequest;
import io.piano.android.analytics.model.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class AnalyticsDependencies {
    /**
     * Volatile, so a value one thread writes here is visible to other threads.
     */
    public static volatile AnalyticsDependencies instance;
    public static final Key4 lock = new Key4();
    public final IntProvider intProvider;
    public final PrivacyConsentManager privacyConsentManager;
    public final ActivityLifecycleLogger activityLifecycleLogger;
    public final TicketActionHandler ticketActions;
    public final FilterHolder filters;
    public final UserSession userSession;
    public final UncaughtHandler uncaughtHandler;
    public final NetworkMonitor networkMonitor;
    public final SessionTracker sessionTracker;
    public final TypeSystemContext typeSystem;
    public final DispatchHolder dispatchHolder;
    public final ContextHolder contextHolder;
    public final GoalVariableHolder goalHolder;
    public final AppServiceHub serviceHub;
    public final CancelSignalHolder cancelHolder;
    public final JsonAdapter requestAdapter;
    public final SessionState sessionState;

    /**
     * Steps run in dependency order: prefsStore is read before the helpers that take it,
     * networkMonitor exists before the session tracker and uploader use it, and cancelHolder and
     * requestAdapter are set before the uploader is built.
     */
    public AnalyticsDependencies(Context context, RequestConfig requestConfig, ConsentListener consentListener, MultiFunctionHandler handler, DelayFactory2 delayFactory) {
        this.intProvider = new IntProvider(11);
        final PrefsStore prefsStore = new PrefsStore(context);
        this.privacyConsentManager = new PrivacyConsentManager(requestConfig, prefsStore, consentListener);
        this.activityLifecycleLogger = new ActivityLifecycleLogger();
        this.filters = new FilterHolder();
        Moshi.Builder jsonBuilder = new Moshi.Builder();
        // Adapters are added before build(), because a built Moshi instance takes no new adapters.
        jsonBuilder.add(RawJsonAdapter.a);
        jsonBuilder.add(new ConverterFactory());
        Moshi moshi = jsonBuilder.build();
        context.getPackageName().getClass();
        JsonAdapter jsonAdapter = moshi.adapter(ConverterFactory.FILTER_SET_TYPE);
        final ListHolderHelper processor = new ListHolderHelper();
        // A null cached string or a null parse result leaves filters.filterSets untouched, so
        // nothing is restored.
        String cachedFilters = (String) prefsStore.stringValue.getValue(prefsStore, PrefsStore.properties[11]);
        if (cachedFilters != null) {
            // Malformed cached JSON raising an IOException surfaces as a RuntimeException and
            // aborts the constructor.
            Set collectionCachedFilterSet = (Set) fromJson(jsonAdapter, cachedFilters);
            if (collectionCachedFilterSet != null) {
                // The restored set gets exclusive=false and an empty property list, so the check
                // below hands it the "*" list.
                FilterSet cachedFilterSet = new FilterSet(collectionCachedFilterSet, false, EmptyList.INSTANCE);
                // An empty property list falls back to the "*" wildcard
                FilterSet normalizedFilterSet = cachedFilterSet.propertyKeys.isEmpty() ? new FilterSet(cachedFilterSet.eventNames, cachedFilterSet.exclusive, CollectionsKt.listOf("*")) : cachedFilterSet;
                this.filters.filterSets.add(normalizedFilterSet);
            }
        }
        // Wraps the handler that was the default at this moment together with a reference to
        // processor's processUncaughtException method.
        this.uncaughtHandler = new UncaughtHandler(Thread.getDefaultUncaughtExceptionHandler(), new UncaughtExceptionReference(2, processor, ListHolderHelper.class, "processUncaughtException", "processUncaughtException$piano_analytics_release(Ljava/lang/Thread;Ljava/lang/Throwable;)V", 0, 0));
        this.networkMonitor = new NetworkMonitor(context);
        // The tracker shares prefsStore and networkMonitor with the other helpers and times pauses
        // using the configured pauseTimeout.
        this.sessionTracker = new SessionTracker(prefsStore, this.networkMonitor, new PauseTimeoutTracker(requestConfig.pauseTimeout));
        JsonAdapter userAdapter = moshi.adapter(User.class, EmptySet.INSTANCE, null);
        this.userSession = new UserSession();
        this.userSession.prefsStore = prefsStore;
        this.userSession.userAdapter = userAdapter;
        String cachedUserJson = (String) prefsStore.userValue.getValue(prefsStore, PrefsStore.properties[12]);
        this.userSession.cachedUserJson = cachedUserJson;
        // The cached user is parsed only when a JSON string was stored; a parse IOException also
        // throws out of the constructor here.
        this.userSession.cachedUser = cachedUserJson != null ? (User) fromJson(userAdapter, cachedUserJson) : null;
        // Set from getUser() only after cachedUser is assigned, so it reflects the restored user.
        this.userSession.userRecognized = this.userSession.getUser() != null;
        this.typeSystem = new TypeSystemContext(18);
        this.dispatchHolder = new DispatchHolder(18, context);
        this.contextHolder = new ContextHolder(context);
        this.goalHolder = new GoalVariableHolder(19, requestConfig, prefsStore);
        this.ticketActions = new TicketActionHandler(this, 9);
        CallbackDispatcher callback = new CallbackDispatcher(this, 24);
        AppServiceHub hub = new AppServiceHub();
        hub.configuration = requestConfig;
        hub.privacyConsentManager = this.privacyConsentManager;
        hub.callback = callback;
        this.serviceHub = hub;
        EventDatabaseHelper eventDatabaseHelper = new EventDatabaseHelper(context, handler);
        // Pairs the event database helper, which receives the caller's handler, with an adapter
        // for TrackingEvent.
        this.cancelHolder = new CancelSignalHolder(14, eventDatabaseHelper, moshi.adapter(TrackingEvent.class, EmptySet.INSTANCE, null));
        this.requestAdapter = moshi.adapter(EventsRequest.class, EmptySet.INSTANCE, null);
        // Read and write timeouts are both 30 seconds; application interceptors run in the order
        // added, so these two run before the logging interceptor appended below.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).addInterceptor(new ClientInterceptor()).addInterceptor(new NetworkInterceptor());
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(null, 1, null);
        // Reads the "debug.piano.sdk" system property; a failure is kept as a FailureResult
        Object debugProperty;
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, "debug.piano.sdk", null);
            if (value instanceof String) {
                debugProperty = (String) value;
            } else {
                debugProperty = null;
            }
        } catch (Throwable e) {
            debugProperty = new FailureResult(e);
        }
        // A failed property read is only logged; building the client continues.
        if (ResultUtils.exceptionOrNull(debugProperty) != null) {
            SdkLogger logger = SdkLog.DEFAULT;
            logger.getClass();
            SdkLogger.log(new Object[]{"debug.piano.sdk"});
        }
        // BODY logging is chosen only when the read succeeded and the value equals "true" exactly;
        // null, a failure, or a value such as "TRUE" gives Level.NONE.
        OkHttpClient okHttpClient = clientBuilder.addInterceptor(loggingInterceptor.setLevel(Intrinsics.areEqual((String) (!(debugProperty instanceof FailureResult) ? debugProperty : null), "true") ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE)).build();
        // The uploader shares cancelHolder, networkMonitor and serviceHub with the rest of the
        // graph and uses the OkHttp client built above.
        EventUploader eventUploader = new EventUploader(requestConfig, this.cancelHolder, this.networkMonitor, this.serviceHub, okHttpClient, Objects.requireNonNull(this.requestAdapter), delayFactory);
        ArrayList modifiers1 = new ArrayList();
        // modifiers1 starts empty and is held by listHolder, which sits fifth in the modifier list
        // below.
        ListHolder listHolder = new ListHolder(modifiers1);
        // Modifiers are listed in this order: session parameters, request parameters, filters,
        // user, the listHolder, then the privacy-consent converter.
        ListHolder listHolder2 = new ListHolder(CollectionsKt.arrayListOf(new EventModifier[] { new RequestParamsEnricher2(this.sessionTracker), new RequestParamsEnricher(requestConfig, this.networkMonitor), new ValueConverter(this.filters), new ValueConverter(this.userSession), listHolder, new ValueConverter(requestConfig, this.privacyConsentManager) }));
        SessionState state = new SessionState();
        state.config = requestConfig;
        state.requestFactory = listHolder2;
        state.cancelSupport = this.cancelHolder;
        state.eventUploader = eventUploader;
        state.callback = consentListener;
        // A single scheduled thread, so tasks submitted through this state run one at a time.
        state.executorService = Executors.newSingleThreadScheduledExecutor();
        state.logger = new LogAdapter(3);
        this.sessionState = state;
    }

    /**
     * Returns whatever the adapter yields, null included; a checked IOException is rethrown as an
     * unchecked RuntimeException.
     */
    private static Object fromJson(JsonAdapter adapter, String json) {
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
