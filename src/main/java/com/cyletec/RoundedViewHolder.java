package com.cyletec;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundConstraintLayout;

public final class RoundedViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final PaymentMethodViewHolder binding;
    public final TicketsListener callbacks;

    public RoundedViewHolder(PaymentMethodViewHolder viewHolderBinding, TicketsListener callbacks) {
        // The binding's root must be a RoundConstraintLayout, and it becomes the item view. A
        // null callbacks throws.
        super((RoundConstraintLayout) viewHolderBinding.getRoot());
        callbacks.getClass();
        this.binding = viewHolderBinding;
        this.callbacks = callbacks;
    }
}
