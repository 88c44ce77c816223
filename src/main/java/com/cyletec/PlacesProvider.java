/*
 * Lazy provider for DepartureTableDetailFragment, with switchingField choosing the result. Case 0
 * gives the Tracker singleton for the fragment's context, and case 1 builds a
 * DepartureDetailFactory from the fragment and its dependencies. Any other value clears the view
 * model's selection and returns Unit. The first two branches need an attached fragment because
 * they call requireContext.
 */
package com.cyletec;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PlacesProvider implements Function0 {

    public final int switchingField;
    public final DepartureTableDetailFragment fragment;

    public PlacesProvider(DepartureTableDetailFragment departureTableDetailFragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = departureTableDetailFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.switchingField;
        DepartureTableDetailFragment departureTableDetailFragment = this.fragment;
        switch (i) {
            case 0:
                String str = DepartureTableDetailFragment.CANONICAL_PREFIX;
                SingletonHolder holder = Tracker.instanceHolder;
                return (Tracker) holder.getInstance(departureTableDetailFragment.requireContext());
            case 1:
                String str2 = DepartureTableDetailFragment.CANONICAL_PREFIX;
                DepartureTableDetailFragment detailFragment = this.fragment;
                Context context = detailFragment.requireContext();
                // selectedId is read when invoke runs, so the factory gets whatever id the
                // fragment holds at that moment, which may be null.
                Long selectedId = detailFragment.selectedId;
                // Each call builds a new repository and a new search history store. The registry,
                // settings and API client come from getInstance lookups on the same context.
                TicketConfigRepository ticketConfigRepository = new TicketConfigRepository(2, context);
                DynamicModuleRegistry registry = (DynamicModuleRegistry) DynamicModuleRegistry.DEFAULT_OPTIONS.getInstance(context);
                FeatureSettingsCompanion companion = FeatureSettings.companion;
                FeatureSettings featureSettings = FeatureSettingsCompanion.getInstance(context);
                Object lock = SearchHistoryStore.sharedLock;
                // Search history is kept in the store named SearchedPlaces.
                SearchHistoryStore searchHistoryStore = new SearchHistoryStore(context, "SearchedPlaces");
                ApiClient apiClient = (ApiClient) ApiClient.serviceLocator.getInstance(context);
                return new DepartureDetailFactory(detailFragment, selectedId, ticketConfigRepository, registry, featureSettings, searchHistoryStore, apiClient);
            default:
                String str3 = DepartureTableDetailFragment.CANONICAL_PREFIX;
                // select receives no item and index -1.
                departureTableDetailFragment.getViewModel().select(null, -1);
                return Unit.INSTANCE;
        }
    }
}
