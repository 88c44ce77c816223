package com.cyletec

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass

/**
 * Written from its callers (ConnectionOverviewFragment, AlternativeConnectionsFragment,
 * ExploreConnectionOverviewFragment): binds a connection list screen's RecyclerView to its view
 * model. The rows are drawn by ConnectionOverviewAdapter; the list follows the view model's
 * connections, a row click or a travel-class choice goes to the screen's handlers, and the error
 * rows at the top and bottom page earlier and later connections through the view model.
 *
 * The header binder (each screen passes its own: SnapViews, ConnectionOverviewPresenter,
 * ConnectionHeaderBinder) is kept for the screen; the controller itself reads nothing of it.
 */
class ConnectionOverviewController(
    context: Context,
    val viewModel: ConnectionOverviewCallbacks,
    val isOutboundOnly: Boolean,
    lifecycleOwner: LifecycleOwner,
    val listView: RecyclerView,
    val hasSideSwipeNavigation: Boolean,
    val listHeaderBinder: Any?,
    val onConnectionClicked: (ConnectionItem3) -> Unit,
    val onAlternativeConnectionClicked: (ConnectionItem3) -> Unit,
    val onRefreshClicked: () -> Unit,
    val onConnectionOfferClicked: (ConnectionItem3, TravelClass) -> Unit,
) : TravelerSelectionView {

    val listAdapter = ConnectionOverviewAdapter(true, this)

    /**
     * Until the first connections arrive the list is to be scrolled to the first of them; a screen
     * that scrolls on its own clears this first.
     */
    var scrollPending = true

    init {
        if (listView.layoutManager == null) {
            listView.layoutManager = LinearLayoutManager(context)
        }
        listView.adapter = listAdapter
        LifecycleCollector.launchAndCollect(lifecycleOwner, viewModel.connectionsFlow, null) { items ->
            listAdapter.updateItems(items)
            if (scrollPending) {
                val index = items.indexOfFirst { it.isConnection() }
                if (index != -1) {
                    scrollPending = false
                    listView.scrollToPosition(index)
                }
            }
        }
    }

    override fun onSelected(connectionItem: ConnectionItem3) = onConnectionClicked(connectionItem)

    override fun onTravelClassChanged(connectionItem: ConnectionItem3, travelClass: TravelClass) =
        onConnectionOfferClicked(connectionItem, travelClass)

    /** The top error row: earlier connections. */
    override fun onRefreshStart() = viewModel.onLoadMore(SearchDirection.EARLIER)

    /** The bottom error row: later connections. */
    override fun onRefresh() = viewModel.onLoadMore(SearchDirection.LATER)

    override fun onReload() = onRefreshClicked()

    override fun onReset() = onRefreshClicked()

    override fun onLoading() {
    }
}
