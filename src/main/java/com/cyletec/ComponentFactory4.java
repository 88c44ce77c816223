/*
 * Builds a new AdServicesBundle on each get call from fifteen injected sources. Most of these
 * sources are DoubleCheckProviders whose untyped results are cast to concrete component types. The
 * context comes from a supplier and the version info from VersionInfoProvider, which rejects a
 * null value. A ContextComponentFactory is built fresh from a shared context holder, and a
 * LinearSolver wraps the value of a ValueSource. Everything is fetched in the order of the bundle
 * constructor's arguments and passed to it.
 */
package com.cyletec;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ComponentFactory4 implements Provider2 {
    public final AppContextSupplier contextSupplier;
    public final VersionInfoProvider versionInfoProvider;
    public final DoubleCheckProvider requestProvider;
    public final DoubleCheckProvider signalProvider;
    public final DoubleCheckProvider eventProvider;
    public final DoubleCheckProvider adInitializerProvider;
    public final DoubleCheckProvider stateProvider;
    public final DoubleCheckProvider loaderProvider;
    public final DoubleCheckProvider tileSettingsProvider;
    public final ServiceFactory6 serviceFactory;
    public final DoubleCheckProvider cuiPingProvider;
    public final ValueSource sourceProvider;
    public final DoubleCheckProvider taskProvider;
    public final DoubleCheckProvider reportProvider;
    public final DoubleCheckProvider appComponentsProvider;

    /**
     * Each call fetches every dependency again and returns a new bundle, so any sharing between
     * bundles depends on what the providers return.
     */
    @Override
    public final Object get() {
        Context context = this.contextSupplier.getContext();
        // Fails through Checks.requireNonNull when the holder's version info has not been set.
        VersionInfoParcel versionInfo = this.versionInfoProvider.getVersionInfo();
        // Each provider result is cast to a concrete type, so a provider wired to the wrong type
        // fails here with ClassCastException, not at construction.
        RequestComponent requestComponent = (RequestComponent) this.requestProvider.get();
        SignalComponent signalComponent = (SignalComponent) this.signalProvider.get();
        EventComponent eventComponent = (EventComponent) this.eventProvider.get();
        AdInitializer adInitializer = (AdInitializer) this.adInitializerProvider.get();
        StateComponent stateComponent = (StateComponent) this.stateProvider.get();
        LoaderComponent loaderComponent = (LoaderComponent) this.loaderProvider.get();
        TileSettingsStore tileSettingsStore = (TileSettingsStore) this.tileSettingsProvider.get();
        ContextHolder holder = this.serviceFactory.holder;
        // A new ContextComponentFactory is made on every call from the holder's context, which
        // must be a Context for the cast to succeed.
        ContextComponentFactory componentFactory = new ContextComponentFactory((Context) holder.context);
        CuiPingSender cuiPingSender = (CuiPingSender) this.cuiPingProvider.get();
        // The ValueSource is read through its delegate on each call, and the value is wrapped by
        // LinearSolver.wrap rather than cast.
        LinearSolver linearSolver = LinearSolver.wrap(this.sourceProvider.delegate.get());
        TaskComponent taskComponent = (TaskComponent) this.taskProvider.get();
        ReportComponent reportComponent = (ReportComponent) this.reportProvider.get();
        AppComponents appComponents = (AppComponents) this.appComponentsProvider.get();
        // The argument order must match the AdServicesBundle constructor; several arguments share
        // supertypes, so the casts above are what catch a mix-up.
        return new AdServicesBundle(context, versionInfo, requestComponent, signalComponent, eventComponent, adInitializer, stateComponent, loaderComponent, tileSettingsStore, componentFactory, cuiPingSender, linearSolver, taskComponent, reportComponent, appComponents);
    }

    /**
     * Eleven arguments have the same type, DoubleCheckProvider, so a swap compiles and only shows
     * up later as a ClassCastException in get.
     */
    public ComponentFactory4(AppContextSupplier appContextSupplier, VersionInfoProvider versionInfoProvider, DoubleCheckProvider doubleCheckProvider, DoubleCheckProvider doubleCheckProvider2, DoubleCheckProvider doubleCheckProvider3, DoubleCheckProvider doubleCheckProvider4, DoubleCheckProvider doubleCheckProvider5, DoubleCheckProvider doubleCheckProvider6, DoubleCheckProvider doubleCheckProvider7, ServiceFactory6 serviceFactory6, DoubleCheckProvider doubleCheckProvider8, ValueSource valueSource, DoubleCheckProvider doubleCheckProvider9, DoubleCheckProvider doubleCheckProvider10, DoubleCheckProvider doubleCheckProvider11) {
        this.contextSupplier = appContextSupplier;
        this.versionInfoProvider = versionInfoProvider;
        this.requestProvider = doubleCheckProvider;
        this.signalProvider = doubleCheckProvider2;
        this.eventProvider = doubleCheckProvider3;
        this.adInitializerProvider = doubleCheckProvider4;
        this.stateProvider = doubleCheckProvider5;
        this.loaderProvider = doubleCheckProvider6;
        this.tileSettingsProvider = doubleCheckProvider7;
        this.serviceFactory = serviceFactory6;
        this.cuiPingProvider = doubleCheckProvider8;
        this.sourceProvider = valueSource;
        this.taskProvider = doubleCheckProvider9;
        this.reportProvider = doubleCheckProvider10;
        this.appComponentsProvider = doubleCheckProvider11;
    }
}
