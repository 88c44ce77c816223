package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the refund reason row over its binding, with
 * the adapter whose items it shows and the callback the row reports its selection to.
 */
public final class RefundReasonViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ReportItemBinding binding;
    public final ItemSelectionCallback callback;

    public RefundReasonViewHolder(MultiTypeAdapter adapter, ReportItemBinding binding, ItemSelectionCallback callback) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        this.callback = callback;
    }
}
