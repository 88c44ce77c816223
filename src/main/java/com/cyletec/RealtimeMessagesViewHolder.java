/*
 * RecyclerView view holder whose item view is the binding's root, which must be a
 * RoundLinearLayout or the cast throws, and which keeps the binding for later view access.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;

public final class RealtimeMessagesViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SimpleBinding binding;

    public RealtimeMessagesViewHolder(SimpleBinding binding) {
        super((RoundLinearLayout) binding.root);
        this.binding = binding;
    }
}
