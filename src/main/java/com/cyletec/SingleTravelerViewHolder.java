package com.cyletec;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.travelers.selection.item.SingleTravelerListItem;

/**
 * listItem stays null until something assigns it, so the click path must not run before that.
 */
public final class SingleTravelerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final RefundAttachmentBinding binding;
    public final TravelerItemHost host;
    public SingleTravelerListItem listItem;

    public SingleTravelerViewHolder(RefundAttachmentBinding refundAttachmentBinding, TravelerSelectionFragment travelerSelectionFragment) {
        super(refundAttachmentBinding.root);
        // A null fragment throws here, before any field is assigned.
        travelerSelectionFragment.getClass();
        this.binding = refundAttachmentBinding;
        this.host = travelerSelectionFragment;
        // The click listener is attached once per holder, not on every bind.
        refundAttachmentBinding.content.setOnClickListener(new ViewClickLambda(this, 6));
    }
}
