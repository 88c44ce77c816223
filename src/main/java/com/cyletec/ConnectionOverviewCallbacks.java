package com.cyletec;

import java.util.List;

import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stand-in written from its two implementers, the connection list view models
 * (ConnectionOverviewViewModel.kt and ConnectionListViewModel.java): the paging and search-time
 * calls the connection list screens make on them, under the names each implementer overrides.
 */
public interface ConnectionOverviewCallbacks {

    void loadEarlier();

    void loadLater();

    void addLoadingItems();

    StateFlow<List<ConnectionItem>> getConnectionsFlow();

    SearchTimeParameter getSearchTime();

    void setSearchTime(SearchTimeParameter parameter);

    void onLoadMore(SearchDirection direction);

    void onConfirmationShown();

    Integer takePendedIndex();

    Object getUiState();

    SearchTimeParameter getSelectedUi();

    void setSelectedTripId(SearchTimeParameter parameter);

    void onAction(TripPhase action);
}
