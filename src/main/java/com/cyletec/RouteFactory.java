/*
 * ViewModel factory for CheckoutViewModel. The constructor captures the origin and destination
 * places and six services, and createViewModel passes them on together with the SavedStateHandle
 * supplied by the base class.
 */
package com.cyletec;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistryOwner;

import ch.sbb.mobile.android.vnext.common.model.Place;
import androidx.lifecycle.ViewModel;

/**
 * Field names do not match their types, for example connection holds the AccountManager and fare
 * the Cache; the types give the real pairing.
 */
public final class RouteFactory extends AbstractViewModelFactory {
    public final AccountManager connection;
    public final ApiClient travelCard;
    public final Cache fare;
    public final SwissPassManager config;
    public final TravelerDatabase travelClass;
    public final TicketRepository passengers;
    public final Place destination;
    public final Place origin;

    public RouteFactory(Place place, Place place2, AccountManager accountManager, TravelerDatabase travelerDatabase, TicketRepository ticketRepository, ApiClient backendServiceClient, Cache appPreferences2, SwissPassManager swissPassManager, SavedStateRegistryOwner savedStateOwner) {
        // The saved-state owner goes only to the base class; this class keeps no reference to it.
        super(savedStateOwner, null);
        this.origin = place;
        this.destination = place2;
        this.connection = accountManager;
        this.travelClass = travelerDatabase;
        this.passengers = ticketRepository;
        this.travelCard = backendServiceClient;
        this.fare = appPreferences2;
        this.config = swissPassManager;
    }

    @Override
    public final ViewModel createViewModel(SavedStateHandle savedStateHandle) {
        Cache fare = this.fare;
        SwissPassManager config = this.config;
        Place origin = this.origin;
        Place destination = this.destination;
        AccountManager connection = this.connection;
        TravelerDatabase travelClass = this.travelClass;
        TicketRepository passengers = this.passengers;
        ApiClient travelCard = this.travelCard;
        // After the two places, the argument order mirrors the constructor: account manager,
        // traveler database, ticket repository, API client, cache, pass manager, then the handle.
        return new CheckoutViewModel(origin, destination, connection, travelClass, passengers, travelCard, fare, config, savedStateHandle);
    }
}
