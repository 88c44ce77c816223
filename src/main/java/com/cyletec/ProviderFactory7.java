/*
 * ViewModel factory that keeps nine dependencies and passes them to a new PaymentMethodsViewModel
 * each time create is called.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import android.content.Context;

public final class ProviderFactory7 extends BaseRequest {
    public final ApiClient apiClient;
    public final Cache appPreferences;
    public final AccountManager accountManager;
    public final Context context;
    public final PaymentPreferences paymentPreferences;
    public final TravelerDatabase travelerDatabase;
    public final TicketRepository ticketRepository;
    public final TicketRepository secondaryTicketRepository;
    public final TicketRepository tertiaryTicketRepository;

    /**
     * Every call returns a new view model. The argument order here follows the constructor
     * parameters, not the field declarations.
     */
    @Override
    public final ViewModel create() {
        return new PaymentMethodsViewModel(this.apiClient, this.travelerDatabase, this.ticketRepository, this.appPreferences, this.paymentPreferences, this.accountManager, this.secondaryTicketRepository, this.tertiaryTicketRepository, this.context);
    }

    /**
     * Three parameters are TicketRepository, so swapping them compiles silently; their position
     * decides which repository the view model gets as primary, secondary or tertiary.
     */
    public ProviderFactory7(final ApiClient backendServiceClient, final TravelerDatabase travelerDatabase, final TicketRepository ticketRepository, final Cache appPreferences2, final PaymentPreferences paymentPreferences, final AccountManager accountManager, final TicketRepository secondaryTicketRepository, final TicketRepository tertiaryTicketRepository, final Context context) {
        this.apiClient = backendServiceClient;
        this.travelerDatabase = travelerDatabase;
        this.ticketRepository = ticketRepository;
        this.appPreferences = appPreferences2;
        this.paymentPreferences = paymentPreferences;
        this.accountManager = accountManager;
        this.secondaryTicketRepository = secondaryTicketRepository;
        this.tertiaryTicketRepository = tertiaryTicketRepository;
        this.context = context;
    }
}
