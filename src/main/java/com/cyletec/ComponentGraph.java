/*
 * Builds one object graph in the constructor from the providers carried by a ClientSupplier, plus
 * an OAuthError and a ServiceLocator, and exposes two results, ticketProvider and rootProvider.
 * Each statement composes factories from earlier locals, so the statements must stay in dependency
 * order: a node can only be passed on after the line that creates it. Many intermediates feed
 * several branches, such as configHolder, tokenProvider, repositoryBackend and amProvider, and
 * many nodes are passed through DoubleCheckProvider.doubleCheck. The branches meet at the end in a
 * single Bridge.
 */
package com.cyletec;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class ComponentGraph {
   /**
    * Assigned once in the constructor from a Wrapper over the backends' timeProvider. The same
    * instance is handed to actionService, so that service and readers of this field share one
    * object.
    */
   public final DoubleCheckProvider ticketProvider;
   /**
    * Final result of the graph, assigned in the last statement once every branch it needs has been
    * built.
    */
   public final DoubleCheckProvider rootProvider;

   public ComponentGraph(
           ClientSupplier passedBackends,
           OAuthError oAuthContext,
           ServiceLocator buildConfig
   ) {
      // appContext is read again later into reporterContext, serviceContext and
      // connectionProviderRef. All four locals take this same field.
      AppContextSupplier appContext = passedBackends.appContext;

      ComponentFactory6 userAgentProvider = new ComponentFactory6(appContext, 18);
      // oAuthContext feeds three ProviderFactory instances that differ only in their first
      // argument, 0, 1 and 2: naProvider here, and mimicProvider and oAuthProvider later.
      DoubleCheckProvider naProvider = DoubleCheckProvider.doubleCheck(new ProviderFactory(0, oAuthContext));
      DoubleCheckProvider providerList = DoubleCheckProvider.doubleCheck(InsetsState.instance);
      VersionInfoProvider versionInfo = passedBackends.versionInfo;
      // httpClient takes appContext, userAgentProvider, versionInfo, naProvider and providerList.
      // userAgentProvider and providerList are passed again to screenListFiles, so both branches
      // receive the same objects.
      DoubleCheckProvider httpClient = DoubleCheckProvider.doubleCheck(new ComponentFactory(
         appContext, userAgentProvider, versionInfo, naProvider, providerList, 8
      ));
      DoubleCheckProvider httpClientScope = DoubleCheckProvider.doubleCheck(ViewExtensionsKt.sharedPool);
      DoubleCheckProvider httpProvider = DoubleCheckProvider.doubleCheck(BrowserState.instance);

      int flag = UnmodifiableMapField.FLAG;
      // A two-entry map keyed by PipelineKey.SIGNALS and PipelineKey.RENDERER. requireNonNull
      // throws NullPointerException with the message "key" before a null key could be stored.
      LinkedHashMap httpMap = MapFactory.createMap(2);
      PipelineKey key = PipelineKey.SIGNALS;
      Objects.requireNonNull(key, "key");
      httpMap.put(key, httpClientScope);
      key = PipelineKey.RENDERER;
      Objects.requireNonNull(key, "key");
      httpMap.put(key, httpProvider);
      // The map is wrapped in UnmodifiableMapField and combined with httpClient. The result,
      // mergedSettings, later becomes the first collection of repositoryList.
      UnmodifiableMapField httpMapProvider = new UnmodifiableMapField(httpMap);
      FactoryWrapper httpProviderMapMerger = new FactoryWrapper(httpClient, httpMapProvider, 20);
      DoubleCheckProvider mergedSettings = DoubleCheckProvider.doubleCheck(new SettingsHolder(httpProviderMapMerger, 18));
      // configHolder is built once from buildConfig and passed to more than a dozen factories
      // below, so all of them receive the same ConfigHolder object.
      ConfigHolder configHolder = new ConfigHolder(buildConfig);
      DoubleCheckProvider config = DoubleCheckProvider.doubleCheck(new ConfigProviderFactory(configHolder, 2));
      DoubleCheckProvider mimicProvider = DoubleCheckProvider.doubleCheck(new ProviderFactory(1, oAuthContext));
      // amProvider takes eight inputs, from the backends, configHolder, config and mimicProvider.
      // It is later shared by v2Builder, scopeServiceFactory, accountProvider and
      // screenListsSource.
      DoubleCheckProvider amProvider = DoubleCheckProvider.doubleCheck(new ServiceFactory1(
         passedBackends.appContext, passedBackends.databaseProvider, passedBackends.scope,
         configHolder, config, mimicProvider, passedBackends.httpProvider, passedBackends.dispatcherProvider
      ));
      int initialCapacity = ProviderList.defaultCapacity;
      // Two pre-processors in a fixed order, PlaceListUtils.instance then
      // AndroidUtils.resourceCache, with an empty post list. Collections.EMPTY_LIST is immutable,
      // so nothing can be appended to it.
      List preProviders = new ArrayList<>(2);
      List postProviders = Collections.EMPTY_LIST;
      preProviders.add(PlaceListUtils.instance);
      preProviders.add(AndroidUtils.resourceCache);
      ProviderList reporterPreProcessors = new ProviderList(preProviders, postProviders);
      DoubleCheckProvider contextProvider = passedBackends.contextProvider;
      DoubleCheckProvider v2Builder = DoubleCheckProvider.doubleCheck(new ServiceFactory8(
         amProvider, reporterPreProcessors, contextProvider
      ));
      DoubleCheckProvider wrappedBuilder = DoubleCheckProvider.doubleCheck(new ProviderWrapper(v2Builder, 19));

      // sessionClient combines the backends' sessionProvider and sourceRef. It is exposed through
      // sessionValue, which becomes the second collection of repositoryList.
      DoubleCheckProvider sessionClient = DoubleCheckProvider.doubleCheck(new ClientHolder(
         passedBackends.sessionProvider, passedBackends.sourceRef, 4
      ));
      ValueProvider sessionValue = new ValueProvider(sessionClient, 0);

      DoubleCheckProvider defaults = DoubleCheckProvider.doubleCheck(DefaultProviders.instance);

      // The event chain nests wrappers from the inside out: eventFactory, then eventProvider, then
      // executorProvider, with defaults outermost. SettingsHolder and doubleCheck then turn it
      // into eventSettings.
      AppContextSupplier reporterContext = passedBackends.appContext;
      ComponentFactory6 eventFactory = new ComponentFactory6(reporterContext, 22);
      DoubleCheckProvider eventProvider = passedBackends.eventProvider;
      FactoryWrapper eventWrapper = new FactoryWrapper(eventFactory, eventProvider, 25);
      ExecutorProvider executorProvider = passedBackends.executorProvider;
      FactoryWrapper executorWrapper = new FactoryWrapper(eventWrapper, executorProvider, 27);
      FactoryWrapper defaultsWrapper = new FactoryWrapper(defaults, executorWrapper, 28);
      DoubleCheckProvider eventSettings = DoubleCheckProvider.doubleCheck(new SettingsHolder(defaultsWrapper, 20));
      // The adds below interleave two lists. Providers end up as wrappedBuilder then
      // eventSettings, and collections as mergedSettings then sessionValue. Positions follow add
      // order, so reordering these lines changes the lists.
      List repositoryProviders = new ArrayList<>(2);
      List repositoryCollections = new ArrayList<>(2);
      repositoryCollections.add(mergedSettings);
      repositoryProviders.add(wrappedBuilder);
      repositoryCollections.add(sessionValue);
      repositoryProviders.add(eventSettings);
      ProviderList repositoryList = new ProviderList(repositoryProviders, repositoryCollections);
      ListWrapper repositoryListWrapper = new ListWrapper(repositoryList, 25);
      DoubleCheckProvider repositoryBackend = passedBackends.repositoryProvider;
      // Binds the backends' repositoryProvider to the assembled list. The result goes to bridge,
      // screenListFiles and rootProvider, while the raw repositoryBackend is the second argument
      // to most Binders below.
      DoubleCheckProvider repositoryProvider = DoubleCheckProvider.doubleCheck(new Binder(repositoryBackend, repositoryListWrapper));

      AppContextSupplier serviceContext = passedBackends.appContext;
      ComponentFactory6 serviceFactory = new ComponentFactory6(serviceContext, 19);
      NetworkStatusProvider networkStatus = passedBackends.networkStatus;
      ComponentFactory6 networkFactory = new ComponentFactory6(networkStatus, 21);
      StorageSourceProvider storageSource = passedBackends.storageSource;
      DoubleCheckProvider logSink = passedBackends.logSink;
      DoubleCheckProvider timeProvider = passedBackends.timeProvider;
      // networkFactory wraps networkStatus and, with the storage source, log sink and time
      // provider, forms storageFactory. reporterFactory joins storageFactory with
      // repositoryBackend and serviceFactory. reporter is not passed through doubleCheck and goes
      // straight into rootProvider.
      ComponentFactory storageFactory = new ComponentFactory(serviceContext, storageSource, networkFactory, logSink, timeProvider, 9);
      ReporterFactory reporterFactory = new ReporterFactory(repositoryBackend, serviceFactory, storageFactory, 13);
      SettingsHolder reporter = new SettingsHolder(reporterFactory, 0);
      // Built from buildConfig and serviceContext, and shared by bridge and textService.
      DoubleCheckProvider bridgePreProcessors = DoubleCheckProvider.doubleCheck(new FactoryWrapper(buildConfig, serviceContext, 9));
      DoubleCheckProvider bridge = DoubleCheckProvider.doubleCheck(new ServiceFactory3(repositoryProvider, bridgePreProcessors, 11));

      DoubleCheckProvider userProvider = passedBackends.userProvider;
      DoubleCheckProvider authProvider = passedBackends.authProvider;
      // From here to the list builder, the locals are the building blocks of actionHandlerList.
      // Most combine a backend provider with repositoryBackend through Binder, Merger,
      // ClientHolder or SwitchingProvider2.
      ServiceProvider userService = new ServiceProvider(userProvider, configHolder, serviceContext, authProvider);
      Binder userServiceBinder = new Binder(userService, repositoryBackend, 0);
      Wrapper stopListWrapper = new Wrapper(serviceContext, 5);
      Binder stopListProvider = new Binder(stopListWrapper, repositoryBackend, 10);

      DoubleCheckProvider regionProvider = passedBackends.regionProvider;
      DoubleCheckProvider zoneProvider = passedBackends.zoneProvider;
      DoubleCheckProvider stopProvider = passedBackends.stopProvider;
      SwitchingProvider2 regionSwitch = new SwitchingProvider2(regionProvider, zoneProvider, stopProvider, 1);
      Binder regionBinder = new Binder(regionSwitch, repositoryBackend, 1);
      Wrapper userWrapper = new Wrapper(serviceContext, 1);
      Binder nestedBackend = new Binder(userWrapper, repositoryBackend, 5);

      TripProvider tripProvider = passedBackends.tripProvider;
      DoubleCheckProvider stateProvider = passedBackends.stateProvider;
      DoubleCheckProvider tokenProvider = passedBackends.tokenProvider;
      // tokenProvider is the third argument to every Merger here and to tripSwitch and dataSwitch,
      // and the second argument to routeCacheSwitch, so all of them share one token source. Each
      // Merger also takes repositoryBackend as its fourth argument.
      SwitchingProvider2 tripSwitch = new SwitchingProvider2(tripProvider, stateProvider, tokenProvider, 5);
      CacheSource cacheSource = passedBackends.cacheSource;
      DoubleCheckProvider storeProvider = passedBackends.storeProvider;
      Merger cacheMerger = new Merger(cacheSource, storeProvider, tokenProvider, repositoryBackend, 2);
      KeyFactory keyFactory = passedBackends.keyFactory;
      DoubleCheckProvider versionProvider = passedBackends.versionProvider;
      Merger keyMerger = new Merger(keyFactory, versionProvider, tokenProvider, repositoryBackend, 4);
      ClientHolder profileProvider = new ClientHolder(userProvider, repositoryBackend, 8);
      SessionKeyFactory sessionKeyFactory = passedBackends.sessionKeyFactory;
      DoubleCheckProvider sessionStore = passedBackends.sessionStore;
      Merger sessionMerger = new Merger(sessionKeyFactory, sessionStore, tokenProvider, repositoryBackend, 5);
      DoubleCheckProvider routeProvider = passedBackends.routeProvider;
      ClientHolder routeHolder = new ClientHolder(routeProvider, repositoryBackend, 7);
      DoubleCheckProvider routeCache = passedBackends.routeCache;
      SwitchingProvider2 routeCacheSwitch = new SwitchingProvider2(routeCache, tokenProvider, repositoryBackend, 4);
      DoubleCheckProvider alertProvider = passedBackends.alertProvider;
      Wrapper alertWrapper = new Wrapper(alertProvider, 6);
      Binder alertBinder = new Binder(alertWrapper, repositoryBackend, 11);
      DoubleCheckProvider settingsProvider = passedBackends.settingsProvider;
      ClientHolder settingsHolder = new ClientHolder(settingsProvider, serviceContext, 9);
      Binder cartProvider = new Binder(settingsHolder, repositoryBackend, 13);
      Wrapper creditCardProvider = new Wrapper(repositoryBackend, 0);

      DoubleCheckProvider pollProvider = passedBackends.pollProvider;
      Wrapper pollWrapper = new Wrapper(pollProvider, 4);
      Binder pollBinder = new Binder(pollWrapper, repositoryBackend, 9);
      TokenResultFactory tokenResultFactory = passedBackends.tokenResultFactory;
      DoubleCheckProvider tokenStore = passedBackends.tokenStore;
      Merger ticketsProvider = new Merger(tokenResultFactory, tokenStore, tokenProvider, repositoryBackend, 0);
      Wrapper contextWrapper = new Wrapper(serviceContext, 7);
      Binder contextBinder = new Binder(contextWrapper, repositoryBackend, 14);

      SourceRef sourceRefInstance = SourceRef.instance;
      SourceHolder sourceHolder = new SourceHolder(sourceRefInstance, 2);
      Binder sourceBinder = new Binder(sourceHolder, repositoryBackend, 3);
      DoubleCheckProvider priceProvider = passedBackends.priceProvider;
      ServiceFactory4 priceService = new ServiceFactory4(priceProvider, configHolder, mimicProvider, 2);
      Binder priceBinder = new Binder(priceService, repositoryBackend, 4);
      ComponentFactory6 repositoryFactory = new ComponentFactory6(repositoryBackend, 29);
      DoubleCheckProvider clockProvider = passedBackends.clockProvider;
      Wrapper clockWrapper = new Wrapper(clockProvider, 3);
      Binder clockBinder = new Binder(clockWrapper, repositoryBackend, 8);
      ConfigProviderFactory configFactory = new ConfigProviderFactory(configHolder, 4);
      Binder configBinder = new Binder(configFactory, repositoryBackend, 7);
      DoubleCheckProvider trackerProvider = passedBackends.trackerProvider;
      ServiceSupplier2 trackerSupplier = new ServiceSupplier2(configHolder, trackerProvider, 1);
      FactoryWrapper keyboardProvider = new FactoryWrapper(trackerSupplier, repositoryBackend, 29);
      DataSourceProvider dataSource = passedBackends.dataSource;
      DoubleCheckProvider fareProvider = passedBackends.fareProvider;
      SwitchingProvider2 dataSwitch = new SwitchingProvider2(dataSource, fareProvider, tokenProvider, 3);
      VersionInfoProvider serviceVersionInfo = passedBackends.versionInfo;
      ServiceFactory4 versionService = new ServiceFactory4(serviceContext, configHolder, serviceVersionInfo, 4);
      Binder versionBinder = new Binder(versionService, repositoryBackend, 12);
      GateSource gateSource = passedBackends.gateSource;
      DoubleCheckProvider filterProvider = passedBackends.filterProvider;
      Merger gateMerger = new Merger(gateSource, filterProvider, tokenProvider, repositoryBackend, 1);
      Wrapper displayWrapper = new Wrapper(serviceContext, 2);
      Binder displayBinder = new Binder(displayWrapper, serviceContext, 6);

      FlagSource flagSource = passedBackends.flagSource;
      DoubleCheckProvider flagProvider = passedBackends.flagProvider;
      Merger flagMerger = new Merger(flagSource, flagProvider, tokenProvider, repositoryBackend, 3);
      ComponentFactory6 ownerFactory = new ComponentFactory6(serviceContext, 28);
      Binder ownerBinder = new Binder(ownerFactory, repositoryBackend, 2);

      ScopeProvider scope = passedBackends.scope;
      // scopeService feeds scopeFactory. That one scopeFactory object reaches scopeServiceFactory
      // twice: once inside scopeCounter and once directly.
      DoubleCheckProvider scopeService = DoubleCheckProvider.doubleCheck(new ServiceFactory4(contextProvider, scope, configHolder));
      DoubleCheckProvider scopeFactory = DoubleCheckProvider.doubleCheck(new ServiceFactory2(contextProvider, scopeService, 1));
      CounterProvider scopeCounter = new CounterProvider(scopeFactory, 13);
      DoubleCheckProvider scopeHolder = DoubleCheckProvider.doubleCheck(new ClientHolder(serviceContext, scope, 11));
      DoubleCheckProvider settingsStore = passedBackends.settingsStore;
      DoubleCheckProvider extraProvider = passedBackends.extraProvider;
      DoubleCheckProvider optionsProvider = passedBackends.optionsProvider;
      ServiceFactory7 scopeServiceFactory = new ServiceFactory7(serviceContext, scopeCounter, settingsStore, scopeFactory,
         scopeHolder, configHolder, amProvider, extraProvider, optionsProvider
      );

      ServiceFactory4 optionsService = new ServiceFactory4(contextProvider, configHolder, optionsProvider, 1);

      DoubleCheckProvider oAuthProvider = DoubleCheckProvider.doubleCheck(new ProviderFactory(2, oAuthContext));
      ComponentFactory6 moduleInitializer = new ComponentFactory6(oAuthProvider, 27);

      BundleHolder bundleHolder = new BundleHolder(buildConfig, 0);
      SettingsHolder appState = new SettingsHolder(bundleHolder, 21);
      SourceHolder inboundDispatcher = new SourceHolder(sourceRefInstance, 3);
      ServiceSupplier2 scopeSupplier = new ServiceSupplier2(configHolder, scope, 2);
      DoubleCheckProvider httpBackend = passedBackends.httpProvider;
      DoubleCheckProvider httpService = DoubleCheckProvider.doubleCheck(new ServiceProvider(httpBackend, serviceContext, configHolder, optionsProvider));
      ServiceFactory2 deviceInformation = new ServiceFactory2(httpService, repositoryBackend, 13);
      // username wraps regionProvider. textService receives both username and regionProvider
      // itself, along with mimicProvider and bridgePreProcessors, which are shared with other
      // branches.
      DoubleCheckProvider username = DoubleCheckProvider.doubleCheck(new ComponentFactory6(regionProvider, 25));
      DoubleCheckProvider textProvider = passedBackends.textProvider;
      DoubleCheckProvider tabPauser = passedBackends.viewProvider;
      ServiceFactory1 textService = new ServiceFactory1(
         repositoryBackend, mimicProvider, textProvider, bridgePreProcessors, configHolder, username, regionProvider, tabPauser
      );
      ValueProvider linkProvider = new ValueProvider(config, 10);
      SwitchingProvider2 locationProvider = new SwitchingProvider2(serviceContext, authProvider, repositoryBackend, 2);
      ComponentFactory6 testingModuleProvider = new ComponentFactory6(serviceContext, 24);
      ExecutorProvider serviceExecutor = passedBackends.executorProvider;
      ComponentProvider userDataStoreManager = new ComponentProvider(serviceExecutor, serviceContext, repositoryBackend, testingModuleProvider, configHolder, serviceVersionInfo);
      // The builder receives 41 entries: 39 through add, plus repositoryFactory and displayBinder
      // through addOptional. The constructor arguments 39 and 2 match those counts.
      ProviderListBuilder listBuilder = new ProviderListBuilder(39, 2);
      listBuilder.add(userServiceBinder);
      listBuilder.add(stopListProvider);
      listBuilder.add(regionBinder);
      listBuilder.add(nestedBackend);
      listBuilder.add(tripSwitch);
      listBuilder.add(cacheMerger);
      listBuilder.add(keyMerger);
      listBuilder.add(profileProvider);
      listBuilder.add(sessionMerger);
      listBuilder.add(routeHolder);
      listBuilder.add(routeCacheSwitch);
      listBuilder.add(alertBinder);
      listBuilder.add(cartProvider);
      listBuilder.add(creditCardProvider);
      listBuilder.add(pollBinder);
      listBuilder.add(ticketsProvider);
      listBuilder.add(contextBinder);
      listBuilder.add(sourceBinder);
      listBuilder.add(priceBinder);
      listBuilder.addOptional(repositoryFactory);
      listBuilder.add(clockBinder);
      listBuilder.add(configBinder);
      listBuilder.add(keyboardProvider);
      listBuilder.add(dataSwitch);
      listBuilder.add(versionBinder);
      listBuilder.add(gateMerger);
      listBuilder.addOptional(displayBinder);
      listBuilder.add(flagMerger);
      listBuilder.add(ownerBinder);
      listBuilder.add(scopeServiceFactory);
      listBuilder.add(optionsService);
      listBuilder.add(moduleInitializer);
      listBuilder.add(appState);
      listBuilder.add(inboundDispatcher);
      listBuilder.add(scopeSupplier);
      listBuilder.add(deviceInformation);
      // This entry is taken directly from the backends instead of being built here.
      listBuilder.add(passedBackends.moduleBinding);
      listBuilder.add(textService);
      listBuilder.add(linkProvider);
      listBuilder.add(locationProvider);
      listBuilder.add(userDataStoreManager);
      ProviderList actionHandlerList = listBuilder.build();
      DoubleCheckProvider callback = passedBackends.timeProvider;
      // ticketProvider must be assigned before actionService is built, because actionService takes
      // the field. Java also requires this final field to be assigned exactly once, and rejects
      // reading it unqualified before assignment.
      ticketProvider = DoubleCheckProvider.doubleCheck(new Wrapper(callback, 11));
      ServiceFactory8 actionService = new ServiceFactory8(reporterContext, actionHandlerList, ticketProvider);
      DoubleCheckProvider extraSource = passedBackends.extraProvider;
      // delaySource is reduced to delay, which is the only collection of requestBodyFactory; its
      // provider list is the immutable empty list. ListWrapper and doubleCheck then turn it into
      // configProvider for screenListFiles.
      DoubleCheckProvider delaySource = DoubleCheckProvider.doubleCheck(new Bridge(contextProvider, extraSource, configHolder, config, 6));
      DoubleCheckProvider delay = DoubleCheckProvider.doubleCheck(new Reducer(delaySource, 22));
      List emptyProviders = Collections.EMPTY_LIST;
      List delayCollections = new ArrayList<>(1);
      delayCollections.add(delay);
      ProviderList requestBodyFactory = new ProviderList(emptyProviders, delayCollections);
      DoubleCheckProvider configProvider = DoubleCheckProvider.doubleCheck(new ListWrapper(requestBodyFactory, 16));
      VersionInfoProvider versionInfo2 = passedBackends.versionInfo;
      DoubleCheckProvider imageProvider = passedBackends.imageProvider;
      DoubleCheckProvider jsonProvider = passedBackends.jsonProvider;
      ExecutorProvider connectionPool = passedBackends.executorProvider;
      // Gathers eleven inputs, several of them shared with earlier branches: repositoryProvider,
      // userAgentProvider, bridge, providerList, actionService and configHolder.
      ViewFactory screenListFiles = new ViewFactory(
         repositoryProvider, versionInfo2, imageProvider, userAgentProvider, jsonProvider,
         bridge, connectionPool, providerList, actionService, configHolder, configProvider
      );
      DoubleCheckProvider connectionBackend = passedBackends.resultSource;
      // accountProvider joins amProvider, the backends' resultSource and config.
      // ticketListProvider reduces it and becomes the first screen-list provider.
      DoubleCheckProvider accountProvider = DoubleCheckProvider.doubleCheck(new Selector(amProvider, connectionBackend, config));
      DoubleCheckProvider ticketListProvider = DoubleCheckProvider.doubleCheck(new Reducer(accountProvider, 0));
      AppContextSupplier connectionProviderRef = passedBackends.appContext;
      DoubleCheckProvider eventSource = passedBackends.zoneProvider;
      DoubleCheckProvider modelTime = passedBackends.timeProvider;
      DoubleCheckProvider connectionManager = passedBackends.clockProvider;
      // screenListsModel reuses versionInfo2 and connectionPool, so it gets the same versionInfo
      // and executorProvider fields as screenListFiles. It also takes the backends' zoneProvider,
      // timeProvider and clockProvider.
      DoubleCheckProvider screenListsModel = DoubleCheckProvider.doubleCheck(
              new ModelFactory(connectionProviderRef, configHolder, versionInfo2, connectionPool,
                 eventSource, modelTime, connectionManager));
      DoubleCheckProvider modelCounter = DoubleCheckProvider.doubleCheck(new CounterProvider(screenListsModel, 11));
      DoubleCheckProvider screenListsStore = passedBackends.dbSource;
      DoubleCheckProvider delegateProvider = DoubleCheckProvider.doubleCheck(new ComponentFactory6(screenListsStore, 15));
      DoubleCheckProvider databaseProvider = passedBackends.databaseProvider;
      DoubleCheckProvider screenListsSource = DoubleCheckProvider.doubleCheck(new ServiceFactory2(amProvider, databaseProvider, 11));
      DoubleCheckProvider wrappedListsSource = DoubleCheckProvider.doubleCheck(new ProviderWrapper(screenListsSource, 18));
      DoubleCheckProvider mapProvider = passedBackends.mapProvider;
      DoubleCheckProvider networkManager = DoubleCheckProvider.doubleCheck(new ClientHolder(connectionProviderRef, mapProvider, 5));
      DoubleCheckProvider wifiProvider = DoubleCheckProvider.doubleCheck(new ValueProvider(networkManager, 6));
      // Five providers in this order: ticketListProvider, modelCounter, delegateProvider,
      // wrappedListsSource, wifiProvider. The collection list is the immutable empty list.
      List screenListsProviders = new ArrayList<>(5);
      List screenListsCollections = Collections.EMPTY_LIST;
      screenListsProviders.add(ticketListProvider);
      screenListsProviders.add(modelCounter);
      screenListsProviders.add(delegateProvider);
      screenListsProviders.add(wrappedListsSource);
      screenListsProviders.add(wifiProvider);
      ProviderList profileDatabase = new ProviderList(screenListsProviders, screenListsCollections);
      DoubleCheckProvider addressAutocomplete = DoubleCheckProvider.doubleCheck(new ListWrapper(profileDatabase, 23));
      // The four branch results, repositoryProvider, reporter, screenListFiles and
      // addressAutocomplete, meet in one Bridge, and the doubleCheck result is stored as
      // rootProvider.
      this.rootProvider = DoubleCheckProvider.doubleCheck(new Bridge(repositoryProvider, reporter, screenListFiles, addressAutocomplete, 0));
   }
}
