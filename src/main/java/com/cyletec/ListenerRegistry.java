/*
 * Either a registry of fourteen listener sets or, through the three-argument constructor, a wiring
 * graph that reuses the same fields to hold providers. The no-argument constructor fills every
 * final field with an empty HashSet. The add methods wrap a listener and its executor in an
 * ExecutorHolder and put it into one of those sets. The three-argument constructor wraps the
 * context, executor service and settings as SourceRef values and builds providers, each passed
 * through DelegateProvider.doubleCheck, storing some of them in the fields. delegate is assigned
 * only in that path.
 */
package com.cyletec;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ListenerRegistry {

    /**
     * Non-final and left null by the no-argument constructor. The three-argument constructor
     * assigns it last.
     */
    public Object delegate;
    /**
     * Typed Object so each field can hold a HashSet in one constructor and a SourceRef or
     * DelegateProvider in the other. In the three-argument path successListeners holds this
     * registry itself.
     */
    public final Object successListeners;
    public final Object uiListeners;
    public final Object backgroundListeners;
    public final Object completionListeners;
    public final Object errorListeners;
    public final Object retryListeners;
    public final Object timerListeners;
    public final Object cancelListeners;
    public final Object eventListeners;
    public final Object sessionListeners;
    public final Object failureListeners;
    public final Object statusListeners;
    public final Object resultListeners;
    public final Object logListeners;

    public ListenerRegistry() {
        this.successListeners = new HashSet();
        this.uiListeners = new HashSet();
        this.backgroundListeners = new HashSet();
        this.completionListeners = new HashSet();
        this.errorListeners = new HashSet();
        this.retryListeners = new HashSet();
        this.timerListeners = new HashSet();
        this.cancelListeners = new HashSet();
        this.eventListeners = new HashSet();
        this.sessionListeners = new HashSet();
        this.failureListeners = new HashSet();
        this.statusListeners = new HashSet();
        this.resultListeners = new HashSet();
        this.logListeners = new HashSet();
    }

    public ListenerRegistry(ExecutorService executorService, Context context, Settings2 deviceManifest) {
        // The registry refers to itself here, and the ServiceProvider3 factories below also
        // receive it.
        this.successListeners = this;
        // uiListeners, completionListeners and errorListeners carry the context, the executor
        // service and the settings as SourceRef values that later providers read.
        this.uiListeners = SourceRef.of(context);
        this.backgroundListeners = DelegateProvider.doubleCheck(ProviderConstants.INSTANCE);
        this.completionListeners = SourceRef.of(executorService);
        // Each provider is built only from values created above it, so these statements must keep
        // their order.
        DelegateProvider interviewService = DelegateProvider.doubleCheck(new ComposedProvider((SourceRef) this.uiListeners, (DelegateProvider) this.backgroundListeners, (SourceRef) this.completionListeners));
        // The same ClientFactory inputs are used twice with variant ints 2 and 3, giving two
        // separate providers.
        DelegateProvider apiKeyService = DelegateProvider.doubleCheck(new ClientFactory((SourceRef) this.uiListeners, (SourceRef) this.completionListeners, (int) 2));
        DelegateProvider secureDataService = DelegateProvider.doubleCheck(new ClientFactory((SourceRef) this.uiListeners, (SourceRef) this.completionListeners, (int) 3));
        // completionListeners is cast to ValueSupplier6 here and to Provider2 further down. Both
        // casts throw ClassCastException unless the SourceRef is also of those types.
        DelegateProvider androidKeyStoreApiService = DelegateProvider.doubleCheck((ValueSupplier6) this.completionListeners);
        DelegateProvider provideVibrateFunction = DelegateProvider.doubleCheck(new ServiceFactory3(androidKeyStoreApiService, (DelegateProvider) this.backgroundListeners, (int) 16));
        DelegateProvider provideRemoteFunction = DelegateProvider.doubleCheck(FormatUtil.INSTANCE);
        this.errorListeners = SourceRef.of(deviceManifest);
        this.retryListeners = DelegateProvider.doubleCheck(new ComposedProvider(provideVibrateFunction, provideRemoteFunction, (SourceRef) this.errorListeners));
        this.timerListeners = DelegateProvider.doubleCheck(new ClientFactory((SourceRef) this.completionListeners, (SourceRef) this.errorListeners, (int) 1));
        this.cancelListeners = DelegateProvider.doubleCheck(new ScopedProvider((SourceRef) this.uiListeners, (DelegateProvider) this.retryListeners, (SourceRef) this.completionListeners, (DelegateProvider) this.timerListeners, (SourceRef) this.errorListeners));
        int sizeHint = ProviderList.SIZE_HINT;
        // Four providers plus an empty second list form the first ProviderList. interviewService,
        // apiKeyService and secureDataService reappear in providers3, so these lists share
        // provider instances.
        List providers = new ArrayList<>(4);
        providers.add(interviewService);
        providers.add(apiKeyService);
        providers.add(secureDataService);
        providers.add(this.cancelListeners);
        ProviderList providerList = new ProviderList(providers, Collections.EMPTY_LIST);
        // Three SettingsHolder providers wrap ServiceProvider3 over this registry with indices 0,
        // 1 and 2 and variant ints 24, 25 and 26. They feed the ComponentProvider behind
        // protoService.
        SettingsHolder settingsHolder = new SettingsHolder(new ServiceProvider3(this, 0), (int) 24);
        DelegateProvider encryptBytesFunction = DelegateProvider.doubleCheck(settingsHolder);
        SettingsHolder settingsHolder2 = new SettingsHolder(new ServiceProvider3(this, 1), (int) 25);
        DelegateProvider provideInitFunction = DelegateProvider.doubleCheck(settingsHolder2);
        SettingsHolder settingsHolder3 = new SettingsHolder(new ServiceProvider3(this, 2), (int) 26);
        DelegateProvider decryptBytesFunction = DelegateProvider.doubleCheck(settingsHolder3);
        // eventListeners is an input to most of the providers below, so it must be assigned before
        // protoService.
        this.eventListeners = DelegateProvider.doubleCheck(new ServiceFactory3((DelegateProvider) this.backgroundListeners, (DelegateProvider) this.cancelListeners, (int) 17));
        DelegateProvider protoService = DelegateProvider.doubleCheck(new ComponentProvider(encryptBytesFunction, provideInitFunction, decryptBytesFunction, (SourceRef) this.errorListeners, (SourceRef) this.completionListeners, (DelegateProvider) this.eventListeners));
        DelegateProvider tokenManagerService = DelegateProvider.doubleCheck(new ScopedProvider((SourceRef) this.errorListeners, (DelegateProvider) protoService, (DelegateProvider) this.cancelListeners, (SourceRef) this.completionListeners, (DelegateProvider) this.eventListeners));
        this.sessionListeners = DelegateProvider.doubleCheck(new ProviderFactory((SourceRef) this.completionListeners, (int) 5));
        DelegateProvider apiv1ServiceAndManagerProvider = DelegateProvider.doubleCheck(new CompositeFactory((SourceRef) this.uiListeners, (DelegateProvider) this.eventListeners, (SourceRef) this.errorListeners, (DelegateProvider) this.sessionListeners));
        DelegateProvider apiv2ServiceAndManagerProvider = DelegateProvider.doubleCheck(new CompositeFactory(2, (DelegateProvider) this.eventListeners, (DelegateProvider) this.sessionListeners, (SourceRef) this.uiListeners, (SourceRef) this.errorListeners));
        List providers2 = new ArrayList<>(3);
        providers2.add(tokenManagerService);
        providers2.add(apiv1ServiceAndManagerProvider);
        providers2.add(apiv2ServiceAndManagerProvider);
        ProviderList providerList2 = new ProviderList(providers2, Collections.EMPTY_LIST);
        // Combines both ProviderLists with the executor, cast to Provider2, and eventListeners.
        DelegateProvider outputClientService = DelegateProvider.doubleCheck(new OffersProvider(providerList, providerList2, (Provider2) this.completionListeners, (DelegateProvider) this.eventListeners, (int) 18));
        DelegateProvider tokenValidationService = DelegateProvider.doubleCheck(SemanticsUtils.INSTANCE);
        DelegateProvider sessionValidationService = DelegateProvider.doubleCheck(new ValueProvider((DelegateProvider) this.backgroundListeners, (int) 17));
        // These seven providers, in this order, form the list behind failureListeners.
        List providers3 = new ArrayList<>(7);
        providers3.add(tokenValidationService);
        providers3.add(interviewService);
        providers3.add(apiKeyService);
        providers3.add(sessionValidationService);
        providers3.add(secureDataService);
        providers3.add(apiv1ServiceAndManagerProvider);
        providers3.add(apiv2ServiceAndManagerProvider);
        ProviderList providerList3 = new ProviderList(providers3, Collections.EMPTY_LIST);
        this.failureListeners = DelegateProvider.doubleCheck(new ChainProvider(tokenValidationService, providerList3, (int) 16));
        this.statusListeners = DelegateProvider.doubleCheck(new ValueProvider((DelegateProvider) this.eventListeners, (int) 16));
        DelegateProvider scheduledExecutorService = DelegateProvider.doubleCheck(new CompositeFactory(0, (DelegateProvider) this.eventListeners, (DelegateProvider) this.statusListeners, (SourceRef) this.uiListeners, (SourceRef) this.errorListeners));
        // Draws on most of the earlier providers, including retryListeners cast to ValueSupplier6,
        // and passes errorListeners without a cast.
        this.resultListeners = DelegateProvider.doubleCheck(new WorkerProvider(outputClientService, tokenManagerService, (DelegateProvider) this.failureListeners, (DelegateProvider) this.eventListeners, (ValueSupplier6) this.retryListeners, scheduledExecutorService, this.errorListeners, (int) 7));
        this.logListeners = DelegateProvider.doubleCheck(new ProviderFactory((SourceRef) this.uiListeners, (int) 4));
        // logListeners and delegate both use ProviderFactory: logListeners over the context with
        // variant 4, delegate over the executor with variant 6.
        this.delegate = DelegateProvider.doubleCheck(new ProviderFactory((SourceRef) this.completionListeners, (int) 6));
    }

    /**
     * Stores into eventListeners, not successListeners. Like the other add methods it casts its
     * field to HashSet, so it applies to a registry built with the no-argument constructor.
     */
    public final void addSuccessListener(AdListener2 adListener, Executor executor) {
        ((HashSet) this.eventListeners).add(new ExecutorHolder(adListener, executor));
    }

    /**
     * Entries go into a HashSet, so the order in which listeners were added is not kept.
     */
    public final void addFailureListener(FailureListener failureListener, Executor executor) {
        ((HashSet) this.failureListeners).add(new ExecutorHolder(failureListener, executor));
    }

    /**
     * Adds to completionListeners, which holds a HashSet only in the no-argument path.
     */
    public final void addCompletionListener(AdContainer2 adContainer, Executor executor) {
        ((HashSet) this.completionListeners).add(new ExecutorHolder(adContainer, executor));
    }

    /**
     * Adds to uiListeners, which holds a HashSet only in the no-argument path.
     */
    public final void addUiListener(AdEventListener5 adEventListener, Executor executor) {
        ((HashSet) this.uiListeners).add(new ExecutorHolder(adEventListener, executor));
    }
}
