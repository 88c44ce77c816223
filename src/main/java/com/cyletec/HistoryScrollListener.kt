package com.cyletec

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The EasyRide daily history's scroll listener, written from its caller (EasyRideDailyHistoryFragment):
 * once the history's loading row at the end comes into view, the next page is loaded.
 */
class HistoryScrollListener(
    private val fragment: EasyRideDailyHistoryFragment,
    private val adapter: TicketingListAdapter,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val last = layoutManager.findLastVisibleItemPosition()
        if (last == RecyclerView.NO_POSITION || last != adapter.itemCount - 1) return
        val row = (adapter.items as List<*>)[last]
        if (row is LoadingItem && !row.isAccessibilityEnabled) {
            fragment.easyRideViewModel.load(false)
        }
    }
}
