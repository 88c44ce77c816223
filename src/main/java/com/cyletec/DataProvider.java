package com.cyletec;

import androidx.lifecycle.ViewModel;

/**
 * The view-model factory of ExternalTicketFragment (DependencyProvider kind 10): the ticket id and
 * the account-ticket store its ExternalTicketViewModel reads.
 */
public final class DataProvider extends BaseRequest {
    public final String name;
    public final AccountTicketRepository config;

    public DataProvider(String name, AccountTicketRepository config) {
        super();
        // config must be non-null, and name may be null.
        config.getClass();
        this.name = name;
        this.config = config;
    }

    @Override
    public final ViewModel create() {
        return new ExternalTicketViewModel(this.name, this.config);
    }
}
