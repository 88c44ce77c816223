/*
 * RecyclerView holder whose item view is the CardViews root, keeping the views and a
 * TicketsListener for binding code.
 */
package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;

public final class RoundLayoutViewHolder extends RecyclerView.ViewHolder {

    public final CardViews views;
    public final TicketsListener callback;

    public RoundLayoutViewHolder(CardViews views, TicketsListener listener) {
        super((RoundLinearLayout) views.root);
        // getClass() throws NullPointerException for a null listener, so no holder is built
        // without one.
        listener.getClass();
        this.views = views;
        this.callback = listener;
    }
}
