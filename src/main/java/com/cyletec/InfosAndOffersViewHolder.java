/*
 * RecyclerView holder for the infos-and-offers row, rooted on the binding's rounded layout,
 * keeping the binding, the listener and an inflater for the item's context.
 */
package com.cyletec;

import android.view.LayoutInflater;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

public final class InfosAndOffersViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

	public final InfosAndOffersBinding binding;
	public final TicketsListener listener;
	public final LayoutInflater inflater;

	public InfosAndOffersViewHolder(InfosAndOffersBinding binding, TicketsListener listener) {
		super((RoundConstraintLayout) binding.root);
		// Fails fast with NullPointerException when no listener is given.
		listener.getClass();

		this.binding = binding;
		this.listener = listener;
		this.inflater = LayoutInflater.from(itemView.getContext());
	}
}
