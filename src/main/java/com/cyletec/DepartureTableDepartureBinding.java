package com.cyletec;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the departure table row layout (item_departure_table_departure), written from its
 * constructor call in DepartureTableRow: the row itself and its five looked-up child views. kind
 * is the layout variant the caller passes.
 */
public final class DepartureTableDepartureBinding implements ViewBinding {
    @NonNull
    public final View row;

    @NonNull
    public final View departureTime;

    @NonNull
    public final View direction;

    @NonNull
    public final View platform;

    @NonNull
    public final View realTimeIcon;

    @NonNull
    public final View transportIdentifier;

    public final int kind;

    public DepartureTableDepartureBinding(@NonNull View row, @NonNull View departureTime, @NonNull View direction, @NonNull View platform, @NonNull View realTimeIcon, @NonNull View transportIdentifier, int kind) {
        this.row = row;
        this.departureTime = departureTime;
        this.direction = direction;
        this.platform = platform;
        this.realTimeIcon = realTimeIcon;
        this.transportIdentifier = transportIdentifier;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return row;
    }
}
