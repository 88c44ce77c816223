package com.cyletec;

/**
 * Stand-in written from its caller (ConnectionDetailAdapter): the view holder of a connection-detail
 * transfer row, holding its binding.
 */
public final class TransferViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TransferBinding binding;

    public TransferViewHolder(TransferBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
