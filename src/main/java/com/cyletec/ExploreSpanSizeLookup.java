package com.cyletec;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

/**
 * Span sizes of the explore list (TicketingListAdapter in its explore mode, on its two-column
 * ResponsiveGridLayoutManager); written from that caller and ExploreHomeViewModel: a destination
 * card takes its cardSizeStyle in columns (2 for the first card of the first group, 1 for the
 * others, two to a row), and every other row the whole width.
 */
public final class ExploreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final TicketingListAdapter adapter;

    public ExploreSpanSizeLookup(TicketingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        Object item = ((ArrayList) this.adapter.items).get(position);
        if (item instanceof DestinationItem) {
            return ((DestinationItem) item).getCardSizeStyle();
        }
        return 2;
    }
}
