/*
 * Factory whose create method builds one of two view models, chosen by the kind that the
 * constructor used sets. Each constructor stores its arguments in the shared untyped input fields
 * plus owner. create casts those fields back to the types that constructor took, so kind and the
 * field contents must match.
 */
package com.cyletec;

import androidx.lifecycle.ViewModel;

import ch.sbb.mobile.android.vnext.main.profile.licenceplates.model.NumberPlateModel;

import java.util.List;
import java.util.Objects;

public final class ProviderFactory2 extends BaseRequest {
    /**
     * 0 builds a departure table, 2 number plate edit (1, marketing permissions over the engine account
     * API, stands in ProviderFactory2Library: no file builds it).
     */
    public final int kind;
    public final Object input1;
    public final Object input2;
    public final Object input3;
    public final ApiClient owner;
    public final Object input4;

    public ProviderFactory2(ApiClient apiClient,
                     FeatureSettings locationProvider,
                     TicketConfigRepository departureProvider,
                     DynamicModuleRegistry dataProvider,
                     Object resultPublisher) {
        this.kind = 0;
        this.owner = apiClient;
        this.input1 = locationProvider;
        this.input2 = departureProvider;
        // Only dataProvider is checked for null in this path; the other arguments, including the
        // untyped resultPublisher, are stored as given.
        Objects.requireNonNull(dataProvider);
        this.input3 = dataProvider;
        this.input4 = resultPublisher;
    }

    public ProviderFactory2(NumberPlateModel numberPlate,
                     List allNumberPlates,
                     TicketRepository ticketingRepository,
                     ApiClient apiClient,
                     Cache cache) {
        this.kind = 2;
        this.owner = apiClient;
        // Here the cache goes in input4 and is the only argument checked for null.
        Objects.requireNonNull(cache);
        this.input4 = cache;
        this.input1 = numberPlate;
        this.input2 = allNumberPlates;
        this.input3 = ticketingRepository;
    }

    @Override
    public final ViewModel create() {
        switch (kind) {
            case 0:
                final FeatureSettings locationProvider
                        = (FeatureSettings) input1;
                final TicketConfigRepository departureProvider
                        = (TicketConfigRepository) input2;
                final DynamicModuleRegistry dataProvider
                        = (DynamicModuleRegistry) input3;
                final Object resultPublisher
                        = input4;
                return new DepartureTableViewModel(owner, locationProvider,
                        departureProvider, dataProvider, resultPublisher);
            // Every kind other than 0 lands here, so the casts assume the number plate constructor
            // filled the fields; input4 reaches the view model as the cache.
            default:
                final NumberPlateModel numberPlate = (NumberPlateModel) input1;
                final List allNumberPlates = (List) input2;
                final TicketRepository ticketingRepository
                        = (TicketRepository) input3;
                final Cache cache2
                        = (Cache) input4;
                return new NumberPlateEditViewModel(numberPlate,
                        allNumberPlates, ticketingRepository, owner, cache2);
        }
    }
}
