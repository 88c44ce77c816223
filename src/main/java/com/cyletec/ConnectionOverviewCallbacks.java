package com.cyletec;

import java.util.List;

import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stand-in written from its two implementers, the connection list view models
 * (ConnectionOverviewViewModel.kt and ConnectionListViewModel.java) and its caller,
 * ConnectionOverviewController: the list of connections and its paging, which both answer.
 */
public interface ConnectionOverviewCallbacks {

    void loadEarlier();

    void loadLater();

    StateFlow<List<ConnectionItem>> getConnectionsFlow();

    void onLoadMore(SearchDirection direction);
}
