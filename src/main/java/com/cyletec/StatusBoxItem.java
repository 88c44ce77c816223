/*
 * Wraps a StatusMessageModel as a reservation list item whose type is always STATUS_BOX, with
 * equality and hash taken from the model alone.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.StatusMessageModel;

public final class StatusBoxItem implements ReservationItem2 {
    public final StatusMessageModel model;
    public final ReservationItemType type;

    public StatusBoxItem(StatusMessageModel statusMessageModel) {
        this.model = statusMessageModel;
        this.type = ReservationItemType.STATUS_BOX;
    }

    @Override
    public final ReservationItemType getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // model must be non-null, since equals and hashCode call it directly; two items match
            // exactly when their models are equal.
            return (obj instanceof StatusBoxItem) && this.model.equals(((StatusBoxItem) obj).model);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        return "StatusBoxItem(model=" + this.model + ")";
    }
}
