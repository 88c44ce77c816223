package com.cyletec;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.interlock.InterlockableRecyclerView;

/**
 * View binding of the ticket offers summation layout (fragment_ticket_offers_summation): the root
 * frame, held also as content, and the summation list.
 */
public final class TicketOffersSummationBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout content;
    public final InterlockableRecyclerView offerSummationList;

    public TicketOffersSummationBinding(FrameLayout root, FrameLayout content, InterlockableRecyclerView offerSummationList) {
        this.root = root;
        this.content = content;
        this.offerSummationList = offerSummationList;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
