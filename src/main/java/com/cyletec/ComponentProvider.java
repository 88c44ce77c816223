/*
 * A single class acts as seventeen factories, selected by the final kind field (0 to 16). Each
 * constructor fixes kind and stores its dependencies in the six provider slots, in an order
 * specific to that kind. get() switches on kind, casts each slot back to the concrete type that
 * branch expects, and builds the result. Some slots are called through get() on every call, while
 * others are holders whose fields or getters are read directly. Every branch except kind 2
 * constructs a new object on each call. A slot that holds the wrong type for its kind fails with
 * ClassCastException only when get() runs.
 */
package com.cyletec;

import java.util.Objects;

import android.content.Context;
import android.webkit.WebView;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentProvider implements Provider2 {
    /**
     * Chooses the get() branch. It is set once by the constructor, and any value without its own
     * case, including 16, falls to the default branch.
     */
    public final int kind;
    /**
     * Generic slots whose meaning depends entirely on kind. The same slot is an executor source in
     * one branch and a config holder in another.
     */
    public final ValueSupplier6 provider1;
    public final ValueSupplier6 provider2;
    public final ValueSupplier6 provider3;
    public final ValueSupplier6 provider4;
    public final ValueSupplier6 provider5;
    public final ValueSupplier6 provider6;

    public ComponentProvider(AppContextSupplier contextSupplier, ExecutorProvider loggerProvider, DelegateProvider factoryProvider, DelegateProvider configProvider, DelegateProvider notifierProvider, DelegateProvider filterProvider) {
        this.kind = 0;
        this.provider1 = contextSupplier;
        this.provider2 = loggerProvider;
        this.provider5 = factoryProvider;
        this.provider6 = configProvider;
        this.provider3 = notifierProvider;
        this.provider4 = filterProvider;
    }

    @Override
    public Object get() {
        // Each case must read its slots in exactly the layout its constructor stored, because
        // nothing else records which dependency sits in which slot.
        switch (this.kind) {
            // Kind 0 builds an AdSignalSource. It uses the context and error handler from typed
            // suppliers, SignalConfig from provider5, SignalCache from provider6, a TaskExecutor
            // from provider3 and a ScheduledExecutorService from provider4.
            case 0:
                Context context = ((AppContextSupplier) this.provider1).getContext();
                ErrorHandler errorHandler = ((ExecutorProvider) this.provider2).get();
                SignalConfig signalConfig = (SignalConfig) this.provider5.get();
                SignalCache signalCache = (SignalCache) this.provider6.get();
                TaskExecutor primaryExecutor = TaskExecutors.primary;
                // The static primary executor is checked here, so an unset executor fails with
                // NullPointerException before AdSignalSource is constructed.
                Objects.requireNonNull(primaryExecutor);
                return new AdSignalSource(context, errorHandler, signalConfig, signalCache, primaryExecutor, (TaskExecutor) this.provider3.get(), (ScheduledExecutorService) this.provider4.get());
            // Kind 1 treats provider4 as a ClientHolder whose context supplier and config
            // identifier are combined into a fresh ContextInfo.
            case 1:
                ClientHolder clientHolder = (ClientHolder) this.provider4;
                ContextInfo contextInfo = new ContextInfo(((AppContextSupplier) clientHolder.contextSupplier).getContext(), ((ConfigHolder) clientHolder.configHolder).getConfig().identifier);
                Context appContext = ((AppContextSupplier) this.provider1).getContext();
                ContextInfoLoader contextInfoLoader = (ContextInfoLoader) this.provider2.get();
                WebViewHost webViewHost = (WebViewHost) ((ServiceHolder) this.provider5).session.host;
                // A session without a host yields a null WebView, and that null is passed on to
                // AdContextBundle.
                WebView webView = webViewHost != null ? webViewHost.getWebView() : null;
                return new AdContextBundle(contextInfo, appContext, contextInfoLoader, webView, (EventTracker) this.provider3.get(), ((TokenHolder) this.provider6).getToken());
            // Kind 2 builds an AdRequestComponent on every call and returns the loader from that
            // component's loaderProvider.
            case 2:
                AdRequestContext requestContext = (AdRequestContext) this.provider1.get();
                RequestExtras extras = ((BundleHolder) this.provider3).bundle.getExtras();
                TypeToken2 typeToken2 = ((TypeHolder) this.provider4).typeToken;
                EventType eventType = (EventType) ((SettingsHolder) this.provider6).eventType;
                RequestResult requestResult = ((ResultHolder2) this.provider2).get();
                // clientSettings is fetched on every call, even when the flag below is off and the
                // value is then unused.
                ClientSettings clientSettings = (ClientSettings) this.provider5.get();
                AdRequestContext parentContext = requestContext.parent;
                ExtrasWrapper extrasWrapper = new ExtrasWrapper(extras);
                ConsentInfo consentInfo = new ConsentInfo(null, 0);
                ResultWrapper resultWrapper = new ResultWrapper(1, requestResult, null, false);
                ClientInfo clientInfo = new ClientInfo(null, 8);
                Slot slot;
                // The flag read is unboxed from Boolean, so a missing entry in the store throws
                // NullPointerException. When the flag is true, the slot carries clientSettings;
                // when it is false, an empty Slot is created after the requirement check.
                if (((Boolean) ClientFlags.instance.store.get(ConfigKeys.overrideEnabled)).booleanValue()) {
                    slot = new Slot(29);
                    slot.value = clientSettings;
                } else {
                    slot = null;
                }
                // typeToken2 and eventType are checked against their expected classes before the
                // component is built.
                Checks.checkRequirement(TypeToken2.class, typeToken2);
                if (slot == null) {
                    slot = new Slot(29);
                }
                Checks.checkRequirement(EventType.class, eventType);
                Loader loader = (Loader) new AdRequestComponent(parentContext, clientInfo, eventType, new AdModule(23), typeToken2, extrasWrapper, slot, consentInfo, resultWrapper, null, null).loaderProvider.get();
                // A null loader throws here instead of being returned to the caller.
                Objects.requireNonNull(loader);
                return loader;
            // Kind 3 uses two executors: the secondary one only inside the FetchPipeline, and the
            // primary one both inside the pipeline and as the fetcher's own executor.
            case 3:
                Context fetcherContext = ((AppContextSupplier) this.provider1).getContext();
                SdkConfig config = ((ConfigHolder) this.provider3).getConfig();
                FetcherDependencies dependencies = (FetcherDependencies) this.provider4;
                TaskExecutor secondaryExecutor = TaskExecutors.secondary;
                Objects.requireNonNull(secondaryExecutor);
                TaskExecutor fetchExecutor = TaskExecutors.primary;
                Objects.requireNonNull(fetchExecutor);
                // The ContextLoader receives the context from the dependencies' context module,
                // not the one from provider1.
                Context loaderContext = (Context) ((ContextModule) dependencies.contextModule).contextProvider.get();
                ContextLoader contextLoader = new ContextLoader(loaderContext, fetchExecutor, 0);
                // The cache provider is wrapped through DelegateProvider.lazy here rather than
                // being fetched now.
                LazyValue cache = DelegateProvider.lazy((RawProvider) dependencies.cacheProvider);
                FetchPipeline pipeline = new FetchPipeline(secondaryExecutor, fetchExecutor, contextLoader, cache, 3);
                Objects.requireNonNull(fetchExecutor);
                return new AdHttpFetcher(fetcherContext, config, pipeline, fetchExecutor, (ScheduledExecutorService) this.provider2.get(), (NetworkEventSource) this.provider5.get(), (CacheManager) this.provider6.get());
            // Kinds 4, 5 and 6 all build an AdRequestHandler4, but they use different overloads.
            // Kind 4 adds eventType from provider2, kind 5 adds consentInfo from provider3, and
            // kind 6 adds AdDetails from provider4's bundle. provider5 and provider6 always supply
            // ClientSettings and RequestListener.
            case 4:
                return new AdRequestHandler4((AdRequestContext) this.provider1.get(), (EventType) ((SettingsHolder) this.provider2).eventType, ((BundleHolder) this.provider3).bundle.getExtras(), ((TypeHolder) this.provider4).typeToken, (ClientSettings) this.provider5.get(), (RequestListener) this.provider6.get());
            case 5:
                return new AdRequestHandler4((AdRequestContext) this.provider1.get(), ((BundleHolder) this.provider2).bundle.getExtras(), ((ConsentHolder) this.provider3).consentInfo, ((TypeHolder) this.provider4).typeToken, (ClientSettings) this.provider5.get(), (RequestListener) this.provider6.get());
            case 6:
                return new AdRequestHandler4((AdRequestContext) this.provider1.get(), ((BundleHolder) this.provider2).bundle.getExtras(), ((TypeHolder) this.provider3).typeToken, (AdDetails) ((BundleHolder) this.provider4).bundle.details, (ClientSettings) this.provider5.get(), (RequestListener) this.provider6.get());
            // Kind 7 reads provider5 as a ComponentFactory6 whose own context supplier feeds a new
            // PackageInfoReader.
            case 7:
                ErrorHandler senderErrorHandler = ((ExecutorProvider) this.provider1).get();
                Context senderContext = ((AppContextSupplier) this.provider2).getContext();
                TaskExecutor senderExecutor = TaskExecutors.primary;
                Objects.requireNonNull(senderExecutor);
                return new AdRequestSender(senderErrorHandler, senderContext, senderExecutor, (ScheduledExecutorService) this.provider3.get(), new PackageInfoReader(((AppContextSupplier) ((ComponentFactory6) this.provider5).contextSupplier).getContext()), ((ConfigHolder) this.provider6).getConfig(), ((VersionHolder) this.provider4).getVersionInfo());
            // Kinds 8 and 9 read the context from a SourceRef value without calling get(). They
            // also create a new TimeSource on every call.
            case 8:
                return new SignalReporter((Context) ((SourceRef) this.provider4).value, (Executor) this.provider1.get(), (AdRequestContext) this.provider2.get(), ((ActivityHolder) this.provider6).getActivityInfo(), (SignalStore) this.provider5.get(), new TimeSource(), ((VersionHolder) this.provider3).getVersionInfo());
            case 9:
                return new SnapshotReporter((Context) ((SourceRef) this.provider3).value, (Executor) this.provider1.get(), (AdRequestContext) this.provider2.get(), ((ActivityHolder) this.provider4).getActivityInfo(), (SnapshotStore) this.provider5.get(), new TimeSource(), (AdDetails) this.provider6.get());
            // Kind 10 reads two TokenHolders: one for the token and one whose source supplies the
            // token info.
            case 10:
                return new CachedAdProvider((AdCacheLoader) this.provider1.get(), (CacheIndex) this.provider2.get(), ((TokenHolder) this.provider4).getToken(), ((TokenHolder) this.provider6).source.getTokenInfo(), (AdSignalSource) this.provider5.get(), (CacheManager) this.provider3.get());
            // Kind 11 uses the static primary executor; every other dependency comes from the
            // provider slots.
            case 11:
                Context cacheContext = ((AppContextSupplier) this.provider2).getContext();
                TaskExecutor cacheExecutor = TaskExecutors.primary;
                Objects.requireNonNull(cacheExecutor);
                return new AdCacheLoader(cacheContext, cacheExecutor, (QueryBuilder) this.provider5.get(), (RequestQueue) this.provider1.get(), (CacheIndex) this.provider6.get(), (CacheStats) this.provider3.get(), (PreloadConfig) this.provider4.get());
            // Kind 12 calls createClientInfo on the ComponentFactory each time, so every
            // AdLoaderService gets the client info produced by that call.
            case 12:
                return new AdLoaderService((AdLoaderFactory) this.provider5.get(), ((ComponentFactory) this.provider1).createClientInfo(), ((AppContextSupplier) this.provider2).getContext(), (AdMediator) this.provider6.get(), (AdLoadListener) this.provider3.get(), ((ExecutorProvider) this.provider4).get());
            // Kind 13 hands three providers to the coordinator as lazy wrappers instead of
            // resolved values. Settings and executor come straight from SourceRef values.
            case 13:
                return new StoreCoordinator(DelegateProvider.lazy((DelegateProvider) this.provider5), DelegateProvider.lazy((DelegateProvider) this.provider6), DelegateProvider.lazy((DelegateProvider) this.provider1), (Settings2) ((SourceRef) this.provider2).value, (ExecutorService) ((SourceRef) this.provider3).value, (Store) this.provider4.get());
            case 14:
                return new InteractionRecorder((AppContext) ((SourceRef) this.provider3).value, (Model) this.provider1.get(), (InteractionType) ((SourceRef) this.provider4).value, (Context) ((SourceRef) this.provider5).value, (Map) ((SourceRef) this.provider6).value, (Store) this.provider2.get());
            // Kind 15 reads the minimum, maximum and default limits from one Settings2 instance,
            // fetched once per call.
            case 15:
                EventQueue eventQueue = (EventQueue) this.provider5.get();
                EventCollector eventCollector = (EventCollector) this.provider6.get();
                EventWriter eventWriter = (EventWriter) this.provider4.get();
                Store store = (Store) this.provider1.get();
                SessionTracker sessionTracker = (SessionTracker) this.provider2.get();
                Settings2 settings2 = (Settings2) this.provider3.get();
                return new EventPipeline(eventQueue, eventCollector, eventWriter, store, sessionTracker, settings2.getLimits().getMinimum(), settings2.getLimits().getMaximum(), settings2.getLimits().getDefault());
            // Reached by kind 16 and by any unlisted kind from the seven-argument constructor.
            // Slots 1 to 6 are cast here as the upload worker's dependencies.
            default:
                Context workerContext = (Context) this.provider1.get();
                ExecutorService executorService = (ExecutorService) this.provider2.get();
                Settings2 uploadSettings = (Settings2) this.provider3.get();
                SessionStore sessionStore = (SessionStore) this.provider4.get();
                return new UploadWorker(workerContext, executorService, uploadSettings, sessionStore, (Store) this.provider6.get(), (EventUploader) this.provider5.get());
        }
    }

    /**
     * Kind 1: provider4 holds the ClientHolder and provider6 holds the TokenHolder, both read
     * directly rather than through get().
     */
    public ComponentProvider(ClientHolder clientHolder, AppContextSupplier contextSupplier, DelegateProvider contextInfoLoaderProvider, ServiceHolder serviceHolder, Provider2 eventTrackerProvider, TokenHolder tokenHolder) {
        int i = 1;
        this.kind = i;
        this.provider4 = clientHolder;
        this.provider1 = contextSupplier;
        this.provider2 = contextInfoLoaderProvider;
        this.provider5 = serviceHolder;
        this.provider3 = eventTrackerProvider;
        this.provider6 = tokenHolder;
    }

    /**
     * Kind 2: the holders go into provider3, provider4 and provider6, and the two providers that
     * get() calls go into provider1, provider2 and provider5.
     */
    public ComponentProvider(ValueSupplier6 requestContextProvider, BundleHolder bundleHolder, TypeHolder typeHolder, SettingsHolder settingsHolder, ValueSupplier6 resultProvider, DelegateProvider clientSettingsProvider) {
        int i = 2;
        this.kind = i;
        this.provider1 = requestContextProvider;
        this.provider3 = bundleHolder;
        this.provider4 = typeHolder;
        this.provider6 = settingsHolder;
        this.provider2 = resultProvider;
        this.provider5 = clientSettingsProvider;
    }

    /**
     * Kind 3: get() reads provider2, named schedulerProvider, as the ScheduledExecutorService, and
     * reads provider4 as the FetcherDependencies holder.
     */
    public ComponentProvider(ValueSupplier6 contextProvider, ConfigHolder configHolder, FetcherDependencies dependencies, ValueSupplier6 schedulerProvider, DelegateProvider networkEventProvider, DelegateProvider cacheManagerProvider) {
        int i = 3;
        this.kind = i;
        this.provider1 = contextProvider;
        this.provider3 = configHolder;
        this.provider4 = dependencies;
        this.provider2 = schedulerProvider;
        this.provider5 = networkEventProvider;
        this.provider6 = cacheManagerProvider;
    }

    /**
     * This is the only constructor that takes kind as an argument, so kinds 4, 5 and 6 can be
     * created only through it. The caller must place the slots as that branch expects; for
     * example, kind 5 needs a BundleHolder in provider2, a ConsentHolder in provider3 and a
     * TypeHolder in provider4.
     */
    public ComponentProvider(ValueSupplier6 provider1, Provider2 provider2, Provider2 provider3, Provider2 provider4, DelegateProvider provider5, DelegateProvider provider6, int i) {
        this.kind = i;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
    }

    /**
     * Kind 7: the version holder goes into provider4 and the ComponentFactory6 into provider5.
     */
    public ComponentProvider(ValueSupplier6 errorHandlerProvider, ValueSupplier6 contextProvider, ValueSupplier6 schedulerProvider, ComponentFactory6 componentFactory, ConfigHolder configHolder, ValueSupplier6 versionProvider) {
        int i = 7;
        this.kind = i;
        this.provider1 = errorHandlerProvider;
        this.provider2 = contextProvider;
        this.provider3 = schedulerProvider;
        this.provider5 = componentFactory;
        this.provider6 = configHolder;
        this.provider4 = versionProvider;
    }

    /**
     * Kind 11: the context supplier goes into provider2, and provider1 holds the request-queue
     * provider.
     */
    public ComponentProvider(AppContextSupplier contextSupplier, DelegateProvider queryBuilderProvider, ValueSupplier6 requestQueueProvider, DelegateProvider cacheIndexProvider, DelegateProvider cacheStatsProvider, DelegateProvider preloadConfigProvider) {
        int i = 11;
        this.kind = i;
        this.provider2 = contextSupplier;
        this.provider5 = queryBuilderProvider;
        this.provider1 = requestQueueProvider;
        this.provider6 = cacheIndexProvider;
        this.provider3 = cacheStatsProvider;
        this.provider4 = preloadConfigProvider;
    }

    /**
     * Kind 12: the ExecutorProvider in provider4 supplies the last AdLoaderService argument.
     */
    public ComponentProvider(DelegateProvider loaderFactoryProvider, ComponentFactory componentFactory, AppContextSupplier contextSupplier, DelegateProvider mediatorProvider, DelegateProvider listenerProvider, ExecutorProvider loggerProvider) {
        int i = 12;
        this.kind = i;
        this.provider5 = loaderFactoryProvider;
        this.provider1 = componentFactory;
        this.provider2 = contextSupplier;
        this.provider6 = mediatorProvider;
        this.provider3 = listenerProvider;
        this.provider4 = loggerProvider;
    }

    /**
     * Kind 10: get() reads provider3, named cacheManagerProvider, as the CacheManager, and reads
     * provider5 as the AdSignalSource provider.
     */
    public ComponentProvider(DelegateProvider cacheLoaderProvider, DelegateProvider cacheIndexProvider, TokenHolder tokenHolder, TokenHolder tokenInfoHolder, DelegateProvider signalSourceProvider, DelegateProvider cacheManagerProvider) {
        this.kind = 10;
        this.provider1 = cacheLoaderProvider;
        this.provider2 = cacheIndexProvider;
        this.provider4 = tokenHolder;
        this.provider6 = tokenInfoHolder;
        this.provider5 = signalSourceProvider;
        this.provider3 = cacheManagerProvider;
    }

    /**
     * Kind 13: the three lazy-wrapped providers go into provider5, provider6 and provider1, in
     * that argument order.
     */
    public ComponentProvider(DelegateProvider primaryProvider, DelegateProvider secondaryProvider, DelegateProvider tertiaryProvider, SourceRef settingsRef, SourceRef executorRef, DelegateProvider storeProvider) {
        int i = 13;
        this.kind = i;
        this.provider5 = primaryProvider;
        this.provider6 = secondaryProvider;
        this.provider1 = tertiaryProvider;
        this.provider2 = settingsRef;
        this.provider3 = executorRef;
        this.provider4 = storeProvider;
    }

    /**
     * Kind 15: settingsRef goes into provider3, and get() calls it through get() rather than
     * reading its value field.
     */
    public ComponentProvider(DelegateProvider eventQueueProvider, DelegateProvider eventCollectorProvider, DelegateProvider eventWriterProvider, DelegateProvider storeProvider, DelegateProvider sessionTrackerProvider, SourceRef settingsRef) {
        int i = 15;
        this.kind = i;
        this.provider5 = eventQueueProvider;
        this.provider6 = eventCollectorProvider;
        this.provider4 = eventWriterProvider;
        this.provider1 = storeProvider;
        this.provider2 = sessionTrackerProvider;
        this.provider3 = settingsRef;
    }

    /**
     * Kind 9 shares its first four parameter types with kind 8, and the last parameter type
     * selects between them. Kind 9 puts the context reference in provider3, while kind 8 puts it
     * in provider4.
     */
    public ComponentProvider(SourceRef contextRef, DelegateProvider executorProvider, SourceRef requestContextRef, ActivityHolder activityHolder, DelegateProvider snapshotStoreProvider, DelegateProvider detailsProvider) {
        int i = 9;
        this.kind = i;
        this.provider3 = contextRef;
        this.provider1 = executorProvider;
        this.provider2 = requestContextRef;
        this.provider4 = activityHolder;
        this.provider5 = snapshotStoreProvider;
        this.provider6 = detailsProvider;
    }

    /**
     * Kind 8: the ActivityHolder goes into provider6 and the VersionHolder into provider3, which
     * is the reverse of kind 9's layout.
     */
    public ComponentProvider(SourceRef contextRef, DelegateProvider executorProvider, SourceRef requestContextRef, ActivityHolder activityHolder, DelegateProvider signalStoreProvider, VersionHolder versionHolder) {
        int i = 8;
        this.kind = i;
        this.provider4 = contextRef;
        this.provider1 = executorProvider;
        this.provider2 = requestContextRef;
        this.provider6 = activityHolder;
        this.provider5 = signalStoreProvider;
        this.provider3 = versionHolder;
    }

    /**
     * Kind 14: four SourceRef values are read directly in get(), and the model and store are
     * obtained through get().
     */
    public ComponentProvider(SourceRef appContextRef, DelegateProvider modelProvider, SourceRef interactionTypeRef, SourceRef contextRef, SourceRef mapRef, DelegateProvider storeProvider) {
        int i = 14;
        this.kind = i;
        this.provider3 = appContextRef;
        this.provider1 = modelProvider;
        this.provider4 = interactionTypeRef;
        this.provider5 = contextRef;
        this.provider6 = mapRef;
        this.provider2 = storeProvider;
    }

    /**
     * Kind 16 has no case of its own and is served by the default branch of get(). The uploader
     * goes into provider5 and the store into provider6.
     */
    public ComponentProvider(SourceRef contextRef, SourceRef executorRef, SourceRef settingsRef, DelegateProvider sessionStoreProvider, DelegateProvider storeProvider, DelegateProvider uploaderProvider) {
        int i = 16;
        this.kind = i;
        this.provider1 = contextRef;
        this.provider2 = executorRef;
        this.provider3 = settingsRef;
        this.provider4 = sessionStoreProvider;
        this.provider6 = storeProvider;
        this.provider5 = uploaderProvider;
    }
}
