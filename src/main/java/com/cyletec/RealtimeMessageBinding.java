package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its callers: the view binding of the journey information realtime message
 * row (item_journey_information_real_time): the root, the chevron, the message icon and the
 * summary text.
 */
public final class RealtimeMessageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView chevron;
    public final ImageView icon;
    public final TextView summaryText;

    public RealtimeMessageBinding(ConstraintLayout rootView, ImageView chevron, ImageView icon, TextView summaryText) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.icon = icon;
        this.summaryText = summaryText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
