package com.cyletec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.common.views.OccupancyView;

/**
 * Stand-in written from its callers: the view binding of the journey information stop row
 * (item_journey_information_physical_stop): the root and the views the row binds, in the order
 * of their ids.
 */
public final class PhysicalStopBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView accessibilityIcon;
    public final TextView accessibilityText;
    public final TextView arrivalDelayText;
    public final TextView arrivalTimeText;
    public final TextView departureDelayText;
    public final TextView departureTimeText;
    public final OccupancyView occupancy;
    public final TextView platformText;
    public final ImageView realtimeIcon;
    public final TextView realtimeText;
    public final TextView serviceAttributeText;
    public final TextView stationNameText;

    public PhysicalStopBinding(ConstraintLayout rootView, ImageView accessibilityIcon, TextView accessibilityText,
            TextView arrivalDelayText, TextView arrivalTimeText, TextView departureDelayText, TextView departureTimeText,
            OccupancyView occupancy, TextView platformText, ImageView realtimeIcon, TextView realtimeText,
            TextView serviceAttributeText, TextView stationNameText) {
        this.rootView = rootView;
        this.accessibilityIcon = accessibilityIcon;
        this.accessibilityText = accessibilityText;
        this.arrivalDelayText = arrivalDelayText;
        this.arrivalTimeText = arrivalTimeText;
        this.departureDelayText = departureDelayText;
        this.departureTimeText = departureTimeText;
        this.occupancy = occupancy;
        this.platformText = platformText;
        this.realtimeIcon = realtimeIcon;
        this.realtimeText = realtimeText;
        this.serviceAttributeText = serviceAttributeText;
        this.stationNameText = stationNameText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
