/*
 * Builds AerialMapViewModel instances from five dependencies fixed at construction plus a
 * SavedStateHandle supplied per creation. The constructor passes the saved-state owner to the base
 * factory, with null as its second argument. The region, service factory, client, config store and
 * ticket repository are shared by every view model this factory creates. Only the handle differs
 * between them.
 */
package com.cyletec;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

public final class ConnectionRequest extends AbstractViewModelFactory {
    public final String region;
    public final MapServiceFactory serviceFactory;
    public final ApiClient policy;
    public final TicketConfigRepository dataStore;
    public final TicketRepository ticketRepository;

    static {
        ClientCompanion clientCompanion = ApiClient.Companion;
        FactoryCompanion factoryCompanion = MapServiceFactory.Companion;
    }

    public ConnectionRequest(String region, MapServiceFactory serviceFactory, ApiClient policy, TicketConfigRepository dataStore, TicketRepository ticketRepository, SavedStateRegistryOwner savedStateOwner) {
        super(savedStateOwner, null);
        this.region = region;
        this.serviceFactory = serviceFactory;
        this.policy = policy;
        this.dataStore = dataStore;
        this.ticketRepository = ticketRepository;
    }

    /**
     * Forwards the fields in constructor order with the handle last. The field named policy is
     * what fills the ApiClient parameter.
     */
    @Override
    public final ViewModel createViewModel(SavedStateHandle handle) {
        TicketConfigRepository dataStore = this.dataStore;
        TicketRepository ticketRepository = this.ticketRepository;
        String region = this.region;
        MapServiceFactory serviceFactory = this.serviceFactory;
        ApiClient policy = this.policy;
        return new AerialMapViewModel(region, serviceFactory, policy, dataStore, ticketRepository, handle);
    }
}
