/*
 * RecyclerView row holder for a single traveler that keeps the row binding, the selection host and
 * the row's current list item.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SingleTravelerListItem;

public final class SingleTravelerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TravelerRowBinding binding;
    public final TravelerSelectionHost host;
    /**
     * Not set by the constructor; stays null until it is assigned for the bound row.
     */
    public SingleTravelerListItem listItem;

    public SingleTravelerViewHolder(TravelerRowBinding refundAttachmentBinding, TravelerSelectionHost travelerSelectionFragment) {
        super(refundAttachmentBinding.getRoot());
        // Null check on the host: getClass() throws NullPointerException if it is null.
        travelerSelectionFragment.getClass();
        this.binding = refundAttachmentBinding;
        this.host = travelerSelectionFragment;
        // The click listener is attached once per holder (to the row), not on every bind.
        refundAttachmentBinding.firstView.setOnClickListener(new ViewClickLambda(this, 6));
    }
}
