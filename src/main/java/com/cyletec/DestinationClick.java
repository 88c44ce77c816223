package com.cyletec;

import android.view.View;

/**
 * The click of an explore destination card (TicketingListAdapter's explore mode); written from
 * that caller: it opens the explore input (TicketingFragment, as the explore home's plan button
 * does) with the card's origin and destination filled in, in place of the explore home.
 */
public final class DestinationClick implements View.OnClickListener {
    public final DestinationViewHolder holder;
    public final DestinationItem item;

    public DestinationClick(DestinationViewHolder holder, DestinationItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ExploreHomeFragment fragment = (ExploreHomeFragment) this.holder.host.fragment;
        fragment.replaceInParentFragment(
                TicketingFragment.newInstance(this.item.getOrigin(), this.item.getDestination(), false),
                TicketingFragment.Companion.getBUNDLE_KEY_PREFIX(), null);
    }
}
