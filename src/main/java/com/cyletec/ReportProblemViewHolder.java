package com.cyletec;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Day history report-problem row holder, written from its callers (MultiTypeAdapter kind 3,
 * ClickHandler3 kind 1): the row's button and the list's listener, the day history screen.
 */
public final class ReportProblemViewHolder extends RecyclerView.ViewHolder {
    public final AddButtonBinding binding;
    public final EasyRideHistoryListener listener;

    public ReportProblemViewHolder(AddButtonBinding binding, EasyRideHistoryListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
