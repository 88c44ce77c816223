package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in written from its callers: the holder of the commute list notification settings row
 * over its binding, with the callback of the list.
 */
public final class NotificationSettingsViewHolder extends RecyclerView.ViewHolder {
    public final NotificationSettingsBinding binding;
    public final ItemClickCallback callback;

    public NotificationSettingsViewHolder(NotificationSettingsBinding binding, ItemClickCallback callback) {
        super(binding.getRoot());
        this.binding = binding;
        this.callback = callback;
    }
}
