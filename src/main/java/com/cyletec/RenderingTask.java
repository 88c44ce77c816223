/*
 * Runs one ad rendering pass as a Callable. call() first obtains the WebViewPair from
 * componentHolder and the AdSignalManager from resultFuture. It then builds a graph of provider
 * objects from the client-level and parent-level providers of adRequest.component, wiring them in
 * dependency order, with a DelegateSlot so some factories can take the native ad provider before
 * it exists. Next it binds a custom click handler, callback sets, active-view tracking and
 * secondary web view listeners, and records timing marks when the RENDERING_TIMING flag is on.
 * Finally it returns the RenderedAd resolved from the slot.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Implements the raw Callable, so call() is typed as returning Object and callers must cast the
 * result to RenderedAd.
 */
public final class RenderingTask implements Callable {

    /**
     * Each field is set once by the constructor and only read by call(). componentHolder must
     * yield a WebViewPair and resultFuture an AdSignalManager, or the casts in call() throw
     * ClassCastException.
     */
    public final ComponentHolder2 componentHolder;
    public final AdRequestContext adRequest;
    public final CallbackFuture resultFuture;
    public final AdContext adContext;
    public final TrackingHost trackingHost;
    public final JSONObject adJson;
    public final ConfigProvider3 configProvider;
    public final SignalSource signalSource;

    /**
     * Stores each argument as given, with no null checks. A null surfaces only when call()
     * dereferences it; for example, a null adRequest fails at adRequest.component.
     */
    public RenderingTask(AdRequestContext adRequestContext, ComponentHolder2 componentHolder2, CallbackFuture callbackFuture, AdContext adContext, TrackingHost trackingHost, JSONObject jSONObject, ConfigProvider3 configProvider3, SignalSource signalSource) {
        this.adRequest = adRequestContext;
        this.componentHolder = componentHolder2;
        this.resultFuture = callbackFuture;
        this.adContext = adContext;
        this.trackingHost = trackingHost;
        this.adJson = jSONObject;
        this.configProvider = configProvider3;
        this.signalSource = signalSource;
    }

    /**
     * Both get() calls run before any wiring, so a failure there, such as the declared
     * InterruptedException or ExecutionException, leaves nothing half-built. This method can block
     * while waiting on resultFuture.
     */
    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        ComponentHolder2 componentHolder2 = this.componentHolder;
        WebViewPair webViews = (WebViewPair) componentHolder2.get();
        AdSignalManager adSignalManager = (AdSignalManager) this.resultFuture.get();
        // The flag is read from the shared store on every check. This mark is taken only after
        // both get() calls return, so the web view creation stage it closes includes any time
        // spent waiting.
        if (((Boolean) ClientFlags.instance.store.getValue(Flags.RENDERING_TIMING)).booleanValue()) {
            CollectionUtils2.logWithTime(CacheKeyFactory.instance.clock, this.adRequest.timingRecorder, RenderingEvent.RENDERING_WEBVIEW_CREATION_END.label());
        }
        RenderingComponent component = this.adRequest.component;
        // loadStatus is shared by the four TokenHolder instances built below, with selectors 0, 3,
        // 2 and 1. Every branch of the graph therefore reads the same ad context and tracking
        // host.
        LoadStatus loadStatus = new LoadStatus(this.adContext, this.trackingHost, null);
        TicketSelectionListener ticketSelectionListener = new TicketSelectionListener(webViews, 24);
        // payloadModule carries the ad JSON, the signal manager, the config provider and the
        // signal source. PayloadFactory wraps it four times below, with selectors 0 to 3, for
        // different consumers.
        AdPayloadModule payloadModule = new AdPayloadModule(this.adJson, adSignalManager, this.configProvider, this.signalSource, 1);

        // clientSupplier supplies client-wide providers such as context, task runner, network and
        // timer. parent supplies providers from the enclosing component, including the listener
        // entries merged into each ProviderSet.
        ClientSupplier clientSupplier = component.client;
        RenderingComponent parent = component.parent;
        DelegateProvider provider = clientSupplier.sessionProvider;
        // Each doubleCheck result is kept in a local and passed by reference to every factory that
        // needs it, so consumers share one wrapper. For example, doubleCheck7 feeds doubleCheck8,
        // doubleCheck31, doubleCheck50 and RendererFactory.
        DelegateProvider doubleCheck = DelegateProvider.doubleCheck(new ComponentFactory6(provider, 12));
        TokenHolder tokenHolder = new TokenHolder(loadStatus, 0);
        PayloadFactory payloadFactory = new PayloadFactory(payloadModule, 0);
        DelegateProvider doubleCheck2 = DelegateProvider.doubleCheck(new PairFactory(tokenHolder, payloadFactory, 14));
        WrappingFactory wrappingFactory = new WrappingFactory(doubleCheck2, 0);
        DelegateProvider doubleCheck3 = DelegateProvider.doubleCheck(new SettingsHolder(wrappingFactory, 12));
        VersionInfoProvider versionInfoProvider = clientSupplier.versionInfoProvider;
        // CacheDefaults.shared comes from a static field, so it is shared across tasks. By
        // contrast, the two LruCache2 instances created further down are new on every call.
        LruCache2 lruCache2 = CacheDefaults.shared;
        DelegateProvider doubleCheck4 = DelegateProvider.doubleCheck(new TripleFactory(versionInfoProvider, doubleCheck3, lruCache2, 1));
        ContextProvider contextProvider = clientSupplier.contextProvider;
        DelegateProvider doubleCheck5 = DelegateProvider.doubleCheck(new ServiceFactory2(contextProvider, doubleCheck4, 0));
        DelegateProvider doubleCheck6 = DelegateProvider.doubleCheck(new ServiceFactory3(doubleCheck4, doubleCheck, 3));
        DelegateProvider taskRunner = clientSupplier.taskRunnerProvider;
        DelegateProvider timer = clientSupplier.timerProvider;
        DelegateProvider doubleCheck7 = DelegateProvider.doubleCheck(new ServiceFactory4(doubleCheck, doubleCheck5, taskRunner, doubleCheck6, timer));
        DelegateProvider doubleCheck8 = DelegateProvider.doubleCheck(new ServiceFactory3(doubleCheck7, doubleCheck3, 5));
        DelegateProvider adConfig = parent.adConfigProvider;
        DelegateProvider doubleCheck9 = DelegateProvider.doubleCheck(new SwitchingProvider3(adConfig, tokenHolder, 1));
        DelegateProvider doubleCheck10 = DelegateProvider.doubleCheck(new ListenerFactory(doubleCheck9, 8));
        int sizeHint = ProviderSet.capacityHint;
        // The two lists of each ProviderSet are presized to exactly the number of entries added to
        // them, 1 and 3 here. The capacity only avoids regrowth, so adding an entry without
        // raising the capacity still works.
        ArrayList arrayList = new ArrayList(1);
        ArrayList arrayList2 = new ArrayList(3);
        arrayList2.add(parent.eventListeners);
        arrayList2.add(parent.eventListenerSets);
        arrayList2.add(doubleCheck8);
        arrayList.add(doubleCheck10);
        ProviderSet providerSet = new ProviderSet(arrayList, arrayList2);
        DelegateProvider doubleCheck11 = DelegateProvider.doubleCheck(new ListenerSetFactory(providerSet, 3));
        // doubleCheck12 is the first argument to seven ServiceFactory2 instances, with selectors
        // 4, 9, 3, 6, 10, 8 and 5, each paired with a task runner provider.
        DelegateProvider doubleCheck12 = DelegateProvider.doubleCheck(FlagBits.defaultProvider);

        // taskRunner2 and later re-read the same clientSupplier.taskRunnerProvider field, so they
        // hold the provider already read into taskRunner. The cast to ValueSupplier6 throws
        // ClassCastException if that provider does not implement it.
        DelegateProvider taskRunner2 = clientSupplier.taskRunnerProvider;
        DelegateProvider doubleCheck13 = DelegateProvider.doubleCheck(new ServiceFactory2(doubleCheck12, (ValueSupplier6) taskRunner2, 4));
        TokenHolder tokenHolder2 = new TokenHolder(loadStatus, 3);
        TokenHolder tokenHolder3 = new TokenHolder(loadStatus, 2);
        ContextProvider contextProvider3 = clientSupplier.contextProvider;
        DelegateProvider doubleCheck14 = DelegateProvider.doubleCheck(new ComponentFactory6(contextProvider3, 23));
        DelegateProvider doubleCheck15 = DelegateProvider.doubleCheck(ConnectionTrackingBase.sharedPool);
        ExecutorProvider executorProvider = clientSupplier.executorProvider;
        DelegateProvider cacheProvider = clientSupplier.cacheProvider;
        DelegateProvider storageProvider = clientSupplier.storageProvider;
        // doubleCheck16 is reused by doubleCheck17, by the ViewBindingFactory and CompositeFactory
        // behind doubleCheck63 and doubleCheck65, and by ListenerConfigFactory.
        DelegateProvider doubleCheck16 = DelegateProvider.doubleCheck(new ComponentProvider(contextProvider3, executorProvider, doubleCheck14, doubleCheck15, cacheProvider, storageProvider));
        DelegateProvider networkProvider = clientSupplier.networkProvider;
        DelegateProvider metricsProvider = clientSupplier.metricsProvider;
        DelegateProvider requestProvider = parent.requestProvider;
        DelegateProvider doubleCheck17 = DelegateProvider.doubleCheck(new ComponentProvider(networkProvider, metricsProvider, tokenHolder, tokenHolder3, doubleCheck16, requestProvider));
        // These two caches, with capacities 4 and 2, are created on every call. They go only to
        // the AdConfigFactory below, unlike the static lruCache2.
        LruCache2 lruCache22 = new LruCache2(4);
        LruCache2 lruCache23 = new LruCache2(2);
        DelegateProvider doubleCheck18 = DelegateProvider.doubleCheck(new ServiceFactory2(doubleCheck12, (ValueSupplier6) taskRunner2, 9));
        DelegateProvider doubleCheck19 = DelegateProvider.doubleCheck(EmptyBindings.instance);
        WrappingFactory wrappingFactory2 = new WrappingFactory(doubleCheck19, 3);
        ArrayList arrayList3 = new ArrayList(2);
        ArrayList arrayList4 = new ArrayList(1);
        arrayList4.add(parent.appEventListenerSets);
        arrayList3.add(doubleCheck18);
        arrayList3.add(wrappingFactory2);
        ProviderSet providerSet2 = new ProviderSet(arrayList3, arrayList4);
        DelegateProvider doubleCheck20 = DelegateProvider.doubleCheck(new TripleFactory(providerSet2, tokenHolder, tokenHolder2, 5));
        DelegateProvider doubleCheck21 = DelegateProvider.doubleCheck(new SettingsHolder(tokenHolder2, 9));
        DelegateProvider taskRunner3 = clientSupplier.taskRunnerProvider;
        // doubleCheck22 is a hub for several listener sets. DerivedFactory reads it with selectors
        // 25, 24, 27 and 28 for the ad, click, impression and lifecycle sets, and ListenerFactory
        // reads it with selector 0 for the metadata set.
        DelegateProvider doubleCheck22 = DelegateProvider.doubleCheck(new AdConfigFactory(clientSupplier.contextProvider, taskRunner3, clientSupplier.storageProvider, tokenHolder2, tokenHolder, parent.layoutProvider, doubleCheck17, lruCache22, lruCache23, clientSupplier.scriptEngineProvider, parent.mediationProvider, parent.requestProvider, parent.eventSource, doubleCheck20, doubleCheck21, parent.extraListenerSet));
        DerivedFactory derivedFactory = new DerivedFactory(doubleCheck22, 25);
        SchedulerProvider schedulerProvider = clientSupplier.schedulerProvider;
        DelegateProvider doubleCheck23 = DelegateProvider.doubleCheck(new SwitchingProvider3(tokenHolder, schedulerProvider, 0));
        ListenerFactory listenerFactory = new ListenerFactory(doubleCheck23, 12);
        ArrayList arrayList5 = new ArrayList(4);
        ArrayList arrayList6 = new ArrayList(2);
        arrayList5.add(parent.adListeners);
        arrayList6.add(parent.adListenerSets);
        arrayList6.add(parent.extraAdListenerSets);
        arrayList5.add(doubleCheck13);
        arrayList5.add(derivedFactory);
        arrayList5.add(listenerFactory);
        ProviderSet providerSet3 = new ProviderSet(arrayList5, arrayList6);
        // The ad listener set is reused by doubleCheck42 for the reward set. It also feeds
        // doubleCheck63 and doubleCheck66, which produce the listener bundles read after wiring.
        DelegateProvider doubleCheck24 = DelegateProvider.doubleCheck(new ListenerSetFactory(providerSet3, 4));

        ContextProvider contextProvider5 = clientSupplier.contextProvider;
        DelegateProvider deviceInfoProvider = clientSupplier.deviceInfoProvider;
        DelegateProvider mainThreadProvider = clientSupplier.mainThreadProvider;
        DelegateProvider loggerProvider = clientSupplier.loggerProvider;
        // doubleCheck25 feeds ListenerFactory with selector 6 for the click set and selector 7 for
        // the impression set.
        DelegateProvider doubleCheck25 = DelegateProvider.doubleCheck(new MediaSourceFactory(contextProvider5, deviceInfoProvider, mainThreadProvider, tokenHolder2, tokenHolder, loggerProvider, lruCache2));
        DelegateProvider doubleCheck26 = DelegateProvider.doubleCheck(new ListenerFactory(doubleCheck25, 6));
        DelegateProvider taskRunner4 = clientSupplier.taskRunnerProvider;
        DelegateProvider doubleCheck27 = DelegateProvider.doubleCheck(new ServiceFactory2(doubleCheck12, (ValueSupplier6) taskRunner4, 3));
        DelegateProvider clientInfoProvider = clientSupplier.clientInfoProvider;
        ConfigHolder configHolder = parent.configHolder;
        DelegateProvider doubleCheck28 = DelegateProvider.doubleCheck(new ClientHolder(clientInfoProvider, configHolder, 1));
        DelegateProvider doubleCheck29 = DelegateProvider.doubleCheck(new ListenerFactory(doubleCheck28, 4));
        DerivedFactory derivedFactory2 = new DerivedFactory(doubleCheck22, 24);
        ArrayList arrayList7 = new ArrayList(5);
        ArrayList arrayList8 = new ArrayList(3);
        arrayList7.add(parent.clickListeners);
        arrayList7.add(parent.extraClickListeners);
        arrayList8.add(parent.clickListenerSets);
        arrayList8.add(parent.extraClickListenerSets);
        arrayList7.add(doubleCheck26);
        arrayList7.add(doubleCheck27);
        arrayList8.add(doubleCheck29);
        arrayList7.add(derivedFactory2);
        ProviderSet providerSet4 = new ProviderSet(arrayList7, arrayList8);
        DelegateProvider doubleCheck30 = DelegateProvider.doubleCheck(new ListenerSetFactory(providerSet4, 0));
        DelegateProvider doubleCheck31 = DelegateProvider.doubleCheck(new ServiceFactory3(doubleCheck7, doubleCheck3, 4));
        DelegateProvider doubleCheck32 = DelegateProvider.doubleCheck(new ListenerFactory(doubleCheck25, 7));
        DelegateProvider taskRunner5 = clientSupplier.taskRunnerProvider;
        DelegateProvider doubleCheck33 = DelegateProvider.doubleCheck(new ServiceFactory2(doubleCheck12, (ValueSupplier6) taskRunner5, 6));
        DerivedFactory derivedFactory3 = new DerivedFactory(doubleCheck20, 13);
        DerivedFactory derivedFactory4 = new DerivedFactory(doubleCheck22, 27);
        // settingsHolder wraps ticketSelectionListener, which holds the WebViewPair. It is passed
        // to RendererFactory, ViewBindingFactory, the ProviderFactory4, QuadFactory and
        // PairFactory instances, and NativeAdFactory, so all of them reach the same web views.
        SettingsHolder settingsHolder = new SettingsHolder(ticketSelectionListener, 14);
        DelegateProvider doubleCheck34 = DelegateProvider.doubleCheck(new TripleFactory(settingsHolder, wrappingFactory, taskRunner5, 7));
        WrappingFactory wrappingFactory3 = new WrappingFactory(doubleCheck34, 2);
        ArrayList arrayList9 = new ArrayList(7);
        ArrayList arrayList10 = new ArrayList(3);
        arrayList9.add(parent.impressionListeners);
        arrayList9.add(parent.extraImpressionListeners);
        arrayList10.add(parent.impressionListenerSets);
        arrayList10.add(parent.extraImpressionListenerSets);
        arrayList10.add(doubleCheck31);
        arrayList9.add(doubleCheck32);
        arrayList9.add(doubleCheck33);
        arrayList9.add(derivedFactory3);
        arrayList9.add(derivedFactory4);
        arrayList9.add(wrappingFactory3);
        ProviderSet providerSet5 = new ProviderSet(arrayList9, arrayList10);
        DelegateProvider doubleCheck35 = DelegateProvider.doubleCheck(new ListenerSetFactory(providerSet5, 2));
        ListenerFactory listenerFactory2 = new ListenerFactory(doubleCheck22, 0);
        ArrayList arrayList11 = new ArrayList(1);
        ArrayList arrayList12 = new ArrayList(1);
        arrayList12.add(parent.metadataListenerSets);
        arrayList11.add(listenerFactory2);
        ProviderSet providerSet6 = new ProviderSet(arrayList11, arrayList12);
        DelegateProvider doubleCheck36 = DelegateProvider.doubleCheck(new ListenerSetFactory(providerSet6, 19));
        DelegateProvider networkProvider2 = clientSupplier.networkProvider;
        DelegateProvider doubleCheck37 = DelegateProvider.doubleCheck(new SwitchingProvider3(tokenHolder, networkProvider2, 2));
        DerivedFactory derivedFactory5 = new DerivedFactory(doubleCheck37, 23);
        List openListeners = new ArrayList(1);
        new ArrayList(1).add(parent.openListenerSets);
        openListeners.add(derivedFactory5);
        sizeHint = ProviderSet.capacityHint;
        DelegateProvider taskRunner6 = clientSupplier.taskRunnerProvider;
        DelegateProvider doubleCheck38 = DelegateProvider.doubleCheck(new ServiceFactory2(doubleCheck12, (ValueSupplier6) taskRunner6, 10));
        ArrayList arrayList13 = new ArrayList(1);
        ArrayList arrayList14 = new ArrayList(1);
        arrayList14.add(parent.videoListenerSets);
        arrayList13.add(doubleCheck38);
        ProviderSet providerSet7 = new ProviderSet(arrayList13, arrayList14);
        DelegateProvider doubleCheck39 = DelegateProvider.doubleCheck(new ListenerSetFactory(providerSet7, 20));
        DelegateProvider doubleCheck40 = DelegateProvider.doubleCheck(new ListenerFactory(doubleCheck9, 9));
        DerivedFactory derivedFactory6 = new DerivedFactory(doubleCheck22, 28);
        ArrayList arrayList15 = new ArrayList(7);
        ArrayList arrayList16 = new ArrayList(4);
        arrayList15.add(parent.lifecycleListeners);
        arrayList16.add(parent.lifecycleListenerSets);
        arrayList15.add(parent.pauseListeners);
        arrayList15.add(parent.resumeListeners);
        arrayList16.add(parent.pauseListenerSets);
        arrayList16.add(parent.resumeListenerSets);
        arrayList16.add(parent.closeListenerSets);
        arrayList15.add(parent.closeListeners);
        arrayList15.add(parent.leaveListeners);
        arrayList15.add(doubleCheck40);
        arrayList15.add(derivedFactory6);
        ProviderSet providerSet8 = new ProviderSet(arrayList15, arrayList16);
        DelegateProvider doubleCheck41 = DelegateProvider.doubleCheck(new ListenerSetFactory(providerSet8, 5));
        DelegateProvider doubleCheck42 = DelegateProvider.doubleCheck(new DerivedFactory(doubleCheck24, 12));
        ListenerFactory listenerFactory3 = new ListenerFactory(doubleCheck42, 2);
        DelegateProvider taskRunner7 = clientSupplier.taskRunnerProvider;
        DelegateProvider doubleCheck43 = DelegateProvider.doubleCheck(new ServiceFactory2(doubleCheck12, (ValueSupplier6) taskRunner7, 8));
        ArrayList arrayList17 = new ArrayList(2);
        ArrayList arrayList18 = new ArrayList(1);
        arrayList18.add(parent.rewardListenerSets);
        arrayList17.add(listenerFactory3);
        arrayList17.add(doubleCheck43);
        ProviderSet providerSet9 = new ProviderSet(arrayList17, arrayList18);
        DelegateProvider doubleCheck44 = DelegateProvider.doubleCheck(new ListenerSetFactory(providerSet9, 9));
        List adapterListeners = Collections.emptyList();
        new ArrayList(1).add(parent.adapterListenerSets);
        sizeHint = ProviderSet.capacityHint;
        DelegateProvider doubleCheck45 = DelegateProvider.doubleCheck(new ListenerFactory(doubleCheck25, 5));
        List mediaListeners = new ArrayList(1);
        List mediaListenerSets = Collections.emptyList();
        mediaListeners.add(doubleCheck45);
        sizeHint = ProviderSet.capacityHint;
        DelegateProvider taskRunner8 = clientSupplier.taskRunnerProvider;
        DelegateProvider doubleCheck46 = DelegateProvider.doubleCheck(new ServiceFactory2(doubleCheck12, (ValueSupplier6) taskRunner8, 5));
        DerivedFactory derivedFactory7 = new DerivedFactory(doubleCheck22, 26);
        List displayListeners = new ArrayList(2);
        new ArrayList(1).add(parent.displayListenerSets);
        displayListeners.add(doubleCheck46);
        displayListeners.add(derivedFactory7);
        sizeHint = ProviderSet.capacityHint;
        DelegateProvider doubleCheck47 = DelegateProvider.doubleCheck(new ListenerFactory(doubleCheck25, 1));
        List videoStateListeners = new ArrayList(1);
        List videoStateListenerSets = Collections.emptyList();
        videoStateListeners.add(doubleCheck47);
        sizeHint = ProviderSet.capacityHint;
        TokenHolder tokenHolder5 = new TokenHolder(loadStatus, 1);
        DelegateProvider viewProvider = parent.viewProvider;
        DelegateProvider fragmentProvider = parent.fragmentProvider;
        CompositeFactory compositeFactory = new CompositeFactory(tokenHolder, tokenHolder5, viewProvider, tokenHolder3, fragmentProvider, 4);
        ArrayList arrayList25 = new ArrayList(1);
        ArrayList arrayList26 = new ArrayList(1);
        arrayList26.add(parent.webViewListenerSets);
        arrayList25.add(parent.webViewListeners);
        ProviderSet providerSet10 = new ProviderSet(arrayList25, arrayList26);
        ListenerSetFactory listenerSetFactory = new ListenerSetFactory(providerSet10, 6);
        ProviderRef7 adRef = parent.adRef;
        DelegateProvider offlineProvider = clientSupplier.offlineProvider;
        // Gathers the event, lifecycle and metadata listener sets with the shared token holders.
        // The result is passed unwrapped to NativeAdFactory.
        AdAssemblyFactory adAssemblyFactory = new AdAssemblyFactory(tokenHolder2, tokenHolder, doubleCheck11, doubleCheck41, adRef, compositeFactory, doubleCheck12, listenerSetFactory, doubleCheck36, doubleCheck21, offlineProvider);
        PayloadFactory payloadFactory2 = new PayloadFactory(payloadModule, 1);
        DelegateProvider timer2 = clientSupplier.timerProvider;
        DelegateProvider doubleCheck49 = DelegateProvider.doubleCheck(new BinderFactory(payloadFactory2, timer2));
        DelegateProvider doubleCheck50 = DelegateProvider.doubleCheck(new ServiceFactory3(doubleCheck7, doubleCheck3, 6));
        List emptyList = Collections.emptyList();
        ArrayList arrayList27 = new ArrayList(2);
        arrayList27.add(parent.loadedAdListenerSets);
        arrayList27.add(doubleCheck50);
        // Every loaded-ad entry goes in the second list here; the first list is empty.
        ProviderSet providerSet11 = new ProviderSet(emptyList, arrayList27);
        DelegateProvider adConfig2 = parent.adConfigProvider;
        DelegateProvider doubleCheck51 = DelegateProvider.doubleCheck(new TripleFactory(adConfig2, providerSet11, tokenHolder, 6));
        DelegateProvider doubleCheck52 = DelegateProvider.doubleCheck(new PayloadFactory(payloadModule, 2));
        DelegateProvider doubleCheck53 = DelegateProvider.doubleCheck(new PayloadFactory(payloadModule, 3));
        ValueAccessor valueAccessor = parent.valueAccessor;
        DelegateProvider scriptEngineProvider = clientSupplier.scriptEngineProvider;
        VersionInfoProvider versionInfoProvider2 = clientSupplier.versionInfoProvider;
        ConfigHolder configHolder2 = parent.configHolder;
        DelegateProvider timer3 = clientSupplier.timerProvider;
        DelegateProvider networkProvider3 = clientSupplier.networkProvider;
        DelegateProvider requestProvider2 = parent.requestProvider;
        DelegateProvider sessionTrackerProvider = clientSupplier.sessionTrackerProvider;
        DelegateProvider measurementProvider = clientSupplier.measurementProvider;
        // RendererFactory combines the impression, click and video listener sets with all payload
        // factories. Its result reaches QuadFactory and NativeAdFactory through wrappingFactory4.
        DelegateProvider doubleCheck54 = DelegateProvider.doubleCheck(new RendererFactory(adConfig2, valueAccessor, payloadFactory, payloadFactory2, settingsHolder, scriptEngineProvider, doubleCheck35, doubleCheck30, doubleCheck39, tokenHolder, versionInfoProvider2, configHolder2, doubleCheck7, doubleCheck49, timer3, doubleCheck51, networkProvider3, requestProvider2, sessionTrackerProvider, doubleCheck15, measurementProvider, doubleCheck20, doubleCheck52, doubleCheck53, doubleCheck21));
        WrappingFactory wrappingFactory4 = new WrappingFactory(doubleCheck54, 1);
        DelegateProvider doubleCheck55 = DelegateProvider.doubleCheck(new ComponentFactory6(versionInfoProvider2, 17));
        DelegateProvider taskRunner9 = clientSupplier.taskRunnerProvider;
        DelegateProvider doubleCheck56 = DelegateProvider.doubleCheck(new TrackerFactory(doubleCheck55, taskRunner9, adConfig2, timer3, 0));
        DelegateProvider nativeAssetsProvider = parent.nativeAssetsProvider;
        QuadFactory quadFactory = new QuadFactory(nativeAssetsProvider, payloadFactory2, doubleCheck56, wrappingFactory4);
        BinderFactory binderFactory = new BinderFactory(nativeAssetsProvider, payloadFactory2);
        ViewFactory viewFactory = new ViewFactory(settingsHolder, 0);
        DelegateProvider doubleCheck57 = DelegateProvider.doubleCheck(new SettingsHolder(viewFactory, 13));
        ExecutorProvider executorProvider3 = clientSupplier.executorProvider;
        ViewBindingFactory viewBindingFactory = new ViewBindingFactory(executorProvider3, configHolder2, wrappingFactory, settingsHolder, quadFactory, binderFactory, taskRunner9, doubleCheck57);
        // delegateSlot starts empty and is handed to the ProviderFactory4, QuadFactory and
        // PairFactory wrappers before it has a delegate. This lets them depend on the native ad
        // provider, which in turn depends on them. setDelegate must run before
        // delegateSlot.provide() at the end of call().
        DelegateSlot delegateSlot = new DelegateSlot();
        DelegateProvider doubleCheck58 = DelegateProvider.doubleCheck(new ProviderFactory4(tokenHolder5, delegateSlot, settingsHolder, 1));
        DelegateProvider doubleCheck59 = DelegateProvider.doubleCheck(new ProviderFactory4(tokenHolder5, delegateSlot, settingsHolder, 0));
        DelegateProvider mainThreadProvider2 = clientSupplier.mainThreadProvider;
        DelegateProvider doubleCheck60 = DelegateProvider.doubleCheck(new QuadFactory((ValueSupplier6) tokenHolder5, (ValueSupplier6) delegateSlot, (ValueSupplier6) settingsHolder, (ValueSupplier6) mainThreadProvider2, 10));
        DelegateProvider doubleCheck61 = DelegateProvider.doubleCheck(new PairFactory(delegateSlot, settingsHolder, 17));
        ContextProvider contextProvider7 = clientSupplier.contextProvider;
        DelegateProvider doubleCheck62 = DelegateProvider.doubleCheck(new QuadFactory(contextProvider7, settingsHolder, viewBindingFactory, delegateSlot, 9));
        ServiceSupplier2 serviceSupplier2 = new ServiceSupplier2(contextProvider7, configHolder2);
        DelegateProvider rendererProvider = clientSupplier.rendererProvider;
        // Closes the cycle. NativeAdFactory receives doubleCheck58 to doubleCheck62, which all
        // hold delegateSlot, and its wrapper is then installed as the slot's delegate.
        DelegateSlot.setDelegate(delegateSlot, DelegateProvider.doubleCheck(new NativeAdFactory(adAssemblyFactory, taskRunner9, settingsHolder, wrappingFactory4, viewBindingFactory, wrappingFactory, valueAccessor, doubleCheck58, doubleCheck59, doubleCheck60, doubleCheck61, doubleCheck62, serviceSupplier2, scriptEngineProvider, versionInfoProvider2, contextProvider7, doubleCheck57, doubleCheck19, rendererProvider)));
        DelegateProvider omidProvider = parent.omidProvider;
        DelegateProvider adSizeProvider = parent.adSizeProvider;
        // Combines the click, ad and reward listener sets with the omid and ad size providers. Its
        // provide() result is read below as the ListenerBundle for the signal manager.
        DelegateProvider doubleCheck63 = DelegateProvider.doubleCheck(new ViewBindingFactory(doubleCheck30, doubleCheck24, omidProvider, doubleCheck44, adSizeProvider, tokenHolder, tokenHolder3, doubleCheck16));
        DelegateProvider adConfig3 = parent.adConfigProvider;
        DelegateProvider doubleCheck64 = DelegateProvider.doubleCheck(new SwitchingProvider3(adConfig3, tokenHolder, 3));
        DelegateProvider taskRunner10 = clientSupplier.taskRunnerProvider;
        DelegateProvider doubleCheck65 = DelegateProvider.doubleCheck(new CompositeFactory(taskRunner10, doubleCheck56, doubleCheck64, doubleCheck16, doubleCheck21));
        DelegateProvider mainThreadProvider3 = clientSupplier.mainThreadProvider;
        DelegateProvider networkProvider4 = clientSupplier.networkProvider;
        DelegateProvider loggerProvider2 = clientSupplier.loggerProvider;
        DelegateProvider doubleCheck66 = DelegateProvider.doubleCheck(new ListenerConfigFactory(doubleCheck30, doubleCheck24, omidProvider, doubleCheck44, adSizeProvider, doubleCheck39, mainThreadProvider3, networkProvider4, loggerProvider2, doubleCheck16));

        // Both marks share one timestamp, so the end of component creation and the start of web
        // view configuration leave no gap between the stages.
        if (((Boolean) ClientFlags.instance.store.getValue(Flags.RENDERING_TIMING)).booleanValue()) {
            // getClass() only forces a NullPointerException when the clock is missing; the time
            // itself comes from System.currentTimeMillis().
            CacheKeyFactory.instance.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            TimingRecorder timingRecorder = this.adRequest.timingRecorder;
            timingRecorder.record(currentTimeMillis, RenderingEvent.RENDERING_AD_COMPONENT_CREATION_END.label());
            timingRecorder.record(currentTimeMillis, RenderingEvent.RENDERING_CONFIGURE_WEBVIEW_START.label());
        }

        AppConfig2 appConfig = (AppConfig2) parent.configModule.config;
        // These checks fail fast here, before the click handler captures a null config, web view
        // pair or signal manager.
        Objects.requireNonNull(appConfig);
        Objects.requireNonNull(webViews);
        Objects.requireNonNull(adSignalManager);
        // The handler receives doubleCheck62 wrapped as a LazyValue instead of an object already
        // resolved from it.
        LazyValue lazyValue = DelegateProvider.lazy(doubleCheck62);
        CustomClickHandler customClickHandler = new CustomClickHandler(appConfig, webViews, adSignalManager, lazyValue);
        // The "/nativeAdCustomClick" route is registered on the signal manager only when the
        // handler holds web views.
        if (((ResultCallback12) customClickHandler.webViews) != null) {
            ((AdSignalManager) customClickHandler.signalManager).registerHandler("/nativeAdCustomClick", customClickHandler);
        }

        // provide() on doubleCheck63 is where the ViewBindingFactory graph is asked for its
        // ListenerBundle.
        ListenerBundle listenerBundle = (ListenerBundle) doubleCheck63.provide();
        Callbacks callbacks = listenerBundle.callbacks;
        DelegatingCallbacks delegatingCallbacks = adSignalManager.callbacks;
        Objects.requireNonNull(callbacks);
        // Selector 0 is used here for the signal manager's notifier. The secondary web view
        // listeners use selector 1 below.
        CallbackNotifier callbackNotifier = new CallbackNotifier(callbacks, 0);

        PrimaryCallback primaryCallback = listenerBundle.primaryCallback;
        BundleCallback bundleCallback = listenerBundle.bundleCallback;
        EventDelegate eventDelegate = listenerBundle.lifecycleCallback;
        StringCallback stringCallback = listenerBundle.stringCallback;

        // All five callbacks are replaced inside one lock on delegatingCallbacks, so code that
        // also locks on that object sees either the old set or the new set, never a mix.
        synchronized (delegatingCallbacks) {
            delegatingCallbacks.primaryCallback = primaryCallback;
            delegatingCallbacks.bundleCallback = bundleCallback;
            delegatingCallbacks.lifecycleCallback = eventDelegate;
            delegatingCallbacks.stringCallback = stringCallback;
            delegatingCallbacks.serviceCallback = callbackNotifier;
        }

        TrackingHost trackingHost = listenerBundle.trackingHost;
        AdSettings adSettings = listenerBundle.adSettings;
        InteractionTracker interactionTracker = listenerBundle.interactionTracker;
        // Under the signal manager's lock, a pending result gets a PendingOpenRunnable that runs
        // on the signal manager's executor when the result completes. With no pending result,
        // nothing is registered.
        synchronized (adSignalManager) {
            ListenableResult pendingResult = adSignalManager.pendingResult;
            if (pendingResult != null) {
                AdPayloadModule payloadModule3 = new AdPayloadModule(adSignalManager, trackingHost, adSettings, interactionTracker);
                Executor executor = adSignalManager.executor;
                pendingResult.addListener(new PendingOpenRunnable(0, pendingResult, payloadModule3), executor);
            }
        }

        ActiveViewBinder activeViewBinder = (ActiveViewBinder) doubleCheck65.provide();
        AdWebView adWebView = webViews.getPrimaryWebView();
        // Without a primary web view, only the binder is null-checked through getClass(), and no
        // active-view tracking is set up.
        if (adWebView == null) {
            activeViewBinder.getClass();
        } else {
            ViewTrackerRegistry viewTrackerRegistry = activeViewBinder.trackerRegistry;
            // The content view is tracked first. Then two WebViewListener instances, with
            // selectors 1 and 0, and the viewTracker are registered on the binder's executor, and
            // the tracker is pointed at this web view.
            viewTrackerRegistry.trackView(adWebView.getContentView());

            WebViewListener webViewListener = new WebViewListener(adWebView, 1);
            Executor trackerExecutor = activeViewBinder.executor;
            viewTrackerRegistry.addListener(webViewListener, trackerExecutor);
            viewTrackerRegistry.addListener(new WebViewListener(adWebView, 0), trackerExecutor);
            ViewTracker viewTracker = activeViewBinder.viewTracker;
            viewTrackerRegistry.addListener(viewTracker, trackerExecutor);
            viewTracker.webView = adWebView;

            WebViewBridge videoState = adWebView.getVideoState();
            ClientFlags flags = ClientFlags.instance;
            // This runs only when NATIVE_CLICK_HANDLER is on and the web view has a video state.
            // The current "/click" handler is removed and ClickHandler is added under the same
            // path, so clicks reach clickTracker through it.
            if (((Boolean) flags.store.getValue(Flags.NATIVE_CLICK_HANDLER)).booleanValue() && videoState != null) {
                InteractionTracker clickTracker = activeViewBinder.interactionTracker;
                videoState.removeHandler("/click");

                AdContainer2 adContainer2 = videoState.container;
                MessageHandler noopHandler = MessageHandlers.noop;
                videoState.addHandler("/click", new ClickHandler(0, adContainer2, clickTracker));
                videoState.setInteractionListeners(clickTracker, null, null);
            }

            // ReadyFlagUpdater selector 0 serves the track route and selector 1 serves the untrack
            // route, both on the same binder.
            adWebView.registerBridge("/trackActiveViewUnit", new ReadyFlagUpdater(activeViewBinder, 0));
            adWebView.registerBridge("/untrackActiveViewUnit", new ReadyFlagUpdater(activeViewBinder, 1));

            // The video state is fetched again here. The active-view listener is attached only
            // when it exists, whatever the click flag was.
            WebViewBridge videoState2 = adWebView.getVideoState();
            if (videoState2 != null) {
                videoState2.activeViewListener = activeViewBinder.activeViewListener;
            }
        }

        // Resolves the second listener bundle, which configures the listener holder and the
        // secondary web view.
        WebViewListenerBundle webViewListenerBundle = (WebViewListenerBundle) doubleCheck66.provide();
        ListenerHolder listenerHolder = this.adRequest.listenerHolder;
        // The secondary web view may be null; that is checked only before its listeners are set.
        AdWebView adWebView2 = webViews.getSecondaryWebView();
        webViewListenerBundle.getClass();

        DelegatingListener4 delegatingListener4 = listenerHolder.delegatingListener;
        Callbacks callbacks2 = webViewListenerBundle.callbacks;
        Objects.requireNonNull(callbacks2);
        CallbackNotifier callbackNotifier2 = new CallbackNotifier(callbacks2, 1);

        PrimaryCallback primaryCallback2 = webViewListenerBundle.primaryCallback;
        BundleCallback bundleCallback2 = webViewListenerBundle.bundleCallback;
        EventDelegate eventDelegate2 = webViewListenerBundle.lifecycleCallback;
        StringCallback stringCallback2 = webViewListenerBundle.stringCallback;
        ExtraCallback extraCallback = webViewListenerBundle.extraCallback;

        // Java monitors are reentrant, so the inner lock on the same object cannot deadlock.
        // extraCallback is still assigned while the outer lock is held, together with the other
        // five callbacks.
        synchronized (delegatingListener4) {
            synchronized (delegatingListener4) {
                delegatingListener4.primaryCallback = primaryCallback2;
                delegatingListener4.bundleCallback = bundleCallback2;
                delegatingListener4.lifecycleCallback = eventDelegate2;
                delegatingListener4.stringCallback = stringCallback2;
                delegatingListener4.serviceCallback = callbackNotifier2;
            }
            delegatingListener4.extraCallback = extraCallback;
        }

        ClientFlags flags2 = ClientFlags.instance;
        // Listeners are attached only when the flag is on and the secondary web view and its video
        // state both exist. Click and view settings are passed to the two setters from the same
        // bundle.
        if (((Boolean) flags2.store.getValue(Flags.SECONDARY_WEBVIEW_LISTENERS)).booleanValue() && adWebView2 != null && adWebView2.getVideoState() != null) {
            WebViewBridge videoState3 = adWebView2.getVideoState();
            InteractionTracker interactionTracker3 = webViewListenerBundle.interactionTracker;
            Settings2 settings = webViewListenerBundle.settings;
            videoState3.setClickListeners(interactionTracker3, settings, webViewListenerBundle.clickConfig);
            videoState3.setInteractionListeners(interactionTracker3, settings, webViewListenerBundle.viewConfig);
        }

        // Closes the web view configuration stage that the earlier mark opened.
        if (((Boolean) flags2.store.getValue(Flags.RENDERING_TIMING)).booleanValue()) {
            TimingRecorder timingRecorder2 = this.adRequest.timingRecorder;
            String label = RenderingEvent.RENDERING_CONFIGURE_WEBVIEW_END.label();
            CollectionUtils2.logWithTime(CacheKeyFactory.instance.clock, timingRecorder2, label);
        }

        // Resolves the NativeAdFactory product installed in the slot. This depends on setDelegate
        // having run earlier in this method.
        return (RenderedAd) delegateSlot.provide();
    }
}
