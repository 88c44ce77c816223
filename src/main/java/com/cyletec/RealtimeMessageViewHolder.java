package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the journey information realtime message row over its binding.
 */
public final class RealtimeMessageViewHolder extends RecyclerView.ViewHolder {
    public final RealtimeMessageBinding binding;

    public RealtimeMessageViewHolder(RealtimeMessageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
