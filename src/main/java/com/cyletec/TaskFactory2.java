/*
 * Factory that builds one of two view models from a saved state handle, chosen by the constructor
 * that ran. The first constructor sets kind 0 and leads to a StationSearchViewModel; the second
 * sets kind 1 and leads to a SettingsViewModel. Both store their dependencies in the same five
 * untyped fields, and createViewModel casts them back in the order that constructor stored them.
 */
package com.cyletec;

import java.util.Objects;

public final class TaskFactory2 extends ViewModelBase {

    public final int kind;

    public final Long id;

    /**
     * Holds the first data source under either constructor, so both TicketConfigRepository and
     * TravelerDatabase must be assignable to Dependency.
     */
    public final Dependency ModuleInstallStatusUpdate;

    public final Object allowNullAdapter;

    public final Object classAdapterCache;

    public final Object defaultContext;

    public final Object stringOptionsMap;

    /**
     * Only dynamicModuleRegistry and backendServiceClient are null-checked; id and the other
     * dependencies may be null.
     */
    public TaskFactory2(FactoryOwner owner, Long id, TicketConfigRepository travelDataStore, DynamicModuleRegistry dynamicModuleRegistry, FeatureSettings locationProvider, TicketRepository ticketRepository, ApiClient backendServiceClient) {
        super(owner, null);
        this.kind = 0;
        Objects.requireNonNull(dynamicModuleRegistry);
        Objects.requireNonNull(backendServiceClient);
        this.id = id;
        this.ModuleInstallStatusUpdate = travelDataStore;
        this.defaultContext = dynamicModuleRegistry;
        this.allowNullAdapter = locationProvider;
        this.stringOptionsMap = ticketRepository;
        this.classAdapterCache = backendServiceClient;
    }

    /**
     * Only tracker and appPreferences are null-checked here.
     */
    public TaskFactory2(FactoryOwner owner, Long id, TravelerDatabase travelerDatabase, TicketRepository ticketRepository, TicketRepository ticketRepository2, Tracker tracker, Cache appPreferences) {
        super(owner, null);
        this.kind = 1;
        Objects.requireNonNull(tracker);
        Objects.requireNonNull(appPreferences);
        this.id = id;
        this.ModuleInstallStatusUpdate = travelerDatabase;
        this.defaultContext = ticketRepository;
        this.allowNullAdapter = ticketRepository2;
        this.stringOptionsMap = tracker;
        this.classAdapterCache = appPreferences;
    }

    @Override
    public final ScreenModel createViewModel(StateHandle savedStateHandle) {
        // Only the constructors set kind, to 0 or 1, so the default branch handles kind 1.
        switch (this.kind) {
            case 0:
                return new StationSearchViewModel(savedStateHandle, this.id, (TicketConfigRepository) this.ModuleInstallStatusUpdate, (DynamicModuleRegistry) this.defaultContext, (FeatureSettings) this.allowNullAdapter, (TicketRepository) this.stringOptionsMap, (ApiClient) this.classAdapterCache);
            default:
                // SettingsViewModel takes savedStateHandle as its last argument, whereas
                // StationSearchViewModel takes it first.
                return new SettingsViewModel(this.id, (TravelerDatabase) this.ModuleInstallStatusUpdate, (TicketRepository) this.defaultContext, (TicketRepository) this.allowNullAdapter, (Tracker) this.stringOptionsMap, (Cache) this.classAdapterCache, savedStateHandle);
        }
    }
}
