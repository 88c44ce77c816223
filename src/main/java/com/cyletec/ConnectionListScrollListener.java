/*
 * Starts paging as the user scrolls: going down near the end it calls loadLater, and going up at
 * the very top it calls loadEarlier, each only when the adapter's edge row has the LOAD view type.
 * The item count comes from the view model's connectionsState and the rows from the fragment's
 * connectionListAdapter. Nothing happens while there are no connection items or accessibility is
 * enabled.
 */
package com.cyletec;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

// Scroll listener for the connection list that handles pagination
public final class ConnectionListScrollListener extends RecyclerView.OnScrollListener {

    public final CommuteDetailFragment fragment;
    public final LinearLayoutManager layoutManager;

    /**
     * The layout manager is read once here, so the fragment's binding must exist when the listener
     * is created, and the list's layout manager must be a LinearLayoutManager or the cast throws.
     */
    public ConnectionListScrollListener(CommuteDetailFragment fragment) {
        this.fragment = fragment;
        this.layoutManager = (LinearLayoutManager) fragment.getBinding()
                .connectionList.getLayoutManager();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // getData() may be null; that case and an empty item list both return early.
        CommuteDetailData data = (CommuteDetailData) fragment.getViewModel().connectionsState.getValue().getData();
        List items = data != null ? data.connectionItems : null;
        if (items == null || items.isEmpty()) {
            return;
        }

        Context context = fragment.requireContext();
        context.getClass();
        // While accessibility is enabled, scrolling never triggers loading here.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            return;
        }

        // Scrolling down: load more when the end of the list is near
        if (dy >= 0) {
            LinearLayoutManager lm = layoutManager;
            int itemCount = items.size();

            // Example: with 20 items, loading starts once the last fully visible position is 18 or
            // 19. A dy of 0 runs both this check and the upward one below.
            if (lm.findLastCompletelyVisibleItemPosition() >= itemCount - 2) {
                ConnectionOverviewAdapter adapter = fragment.connectionListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionListAdapter");
                    throw null;
                }
                // The last row counts as a loader only when the adapter has more than one row; its
                // view type is compared with ScreenEventType.LOAD's ordinal, so the adapter's
                // view-type numbers must follow that enum's order.
                if (adapter.items.size() > 1) {
                    ConnectionOverviewAdapter adapter2 = fragment.connectionListAdapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("connectionListAdapter");
                        throw null;
                    }
                    int lastViewType = adapter2.getItemViewType(adapter2.items.size() - 1);
                    ScreenEventType loadType = ScreenEventType.LOAD;
                    if (lastViewType == loadType.ordinal()) {
                        fragment.getViewModel().loadLater();
                        // Returning here keeps a dy of 0 from also triggering loadEarlier in the
                        // same call.
                        return;
                    }
                }
            }
        }

        // Scrolling up: load more when the start of the list is reached
        if (dy <= 0) {
            LinearLayoutManager lm = layoutManager;
            View firstView = lm.getChildAt(0);

            if (firstView != null && lm.findFirstVisibleItemPosition() == 0) {
                ConnectionOverviewAdapter adapter = fragment.connectionListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionListAdapter");
                    throw null;
                }
                int firstViewType = adapter.getItemViewType(0);
                ScreenEventType loadType = ScreenEventType.LOAD;
                // The top row must be the LOAD row with its bottom edge more than one pixel down
                // in the list, so a loader scrolled almost fully out of view does not trigger
                // loadEarlier.
                if (firstViewType == loadType.ordinal() && firstView.getBottom() > 1) {
                    fragment.getViewModel().loadEarlier();
                }
            }
        }
    }
}
