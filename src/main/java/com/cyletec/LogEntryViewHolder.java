package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the log entry row over its binding.
 */
public final class LogEntryViewHolder extends RecyclerView.ViewHolder {
    public final ReportItemBinding binding;

    public LogEntryViewHolder(ReportItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
