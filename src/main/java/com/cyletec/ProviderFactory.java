/*
 * Holds the dependencies for the tickets screen and builds a new TicketsViewModel from them on
 * every create call.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import android.content.Context;

public final class ProviderFactory extends BaseRequest {
    public final Context context;
    public final AccountTicketRepository config;
    public final TicketRepository repository;
    public final ApiClient userStore;
    public final TravelerDatabase clock;
    public final EasyRideViewModel locationProvider;
    public final AccountManager analytics;
    public final AppPreferences cache;
    public final TicketRepository navigator;
    public final TicketRepository settings;
    public final TicketRepository dispatcher;

    /**
     * Several parameters are stored under different field names: ticketApi becomes userStore,
     * easyRideManager locationProvider, analyticsLogger analytics, storage cache, mobilityBackend
     * settings and authManager dispatcher.
     */
    public ProviderFactory(AccountTicketRepository config, TicketRepository repository,
                           ApiClient ticketApi, TravelerDatabase clock,
                           EasyRideViewModel easyRideManager, AccountManager analyticsLogger,
                           AppPreferences storage, TicketRepository navigator,
                           TicketRepository mobilityBackend, TicketRepository authManager,
                           Context context) {
        this.config = config;
        this.repository = repository;
        this.userStore = ticketApi;
        this.clock = clock;
        this.locationProvider = easyRideManager;
        this.analytics = analyticsLogger;
        this.cache = storage;
        this.navigator = navigator;
        this.settings = mobilityBackend;
        this.dispatcher = authManager;
        this.context = context;
    }

    @Override
    public final ViewModel create() {
        // Arguments go in constructor order. Because navigator, settings and dispatcher share one
        // type, swapping them would still compile but wire the wrong repositories.
        return new TicketsViewModel(
                config, repository, userStore, clock, locationProvider, analytics, cache, navigator,
                settings, dispatcher, context);
    }
}
