package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Written from its caller (ConnectionDetailAdapter): the holder of a transport hint row, which the
 * adapter binds through its binding.
 */
public final class TransportHintViewHolder extends RecyclerView.ViewHolder {
    public final TransportHintBinding binding;

    public TransportHintViewHolder(TransportHintBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
