package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.AccessMode;
import java.util.Objects;

/**
 * Stand-in written from its callers (FootPathLeg.toTripDetailTransferData, the trip detail list's
 * walking transfer row, ConnectionDetailAdapter's transfer holder): the texts and icon of a
 * transfer row in the trip detail.
 */
public final class TransferData {
    public final String labelText;
    public final String durationDescription;
    public final String durationText;
    public final AccessMode icon;

    public TransferData(String labelText, String durationDescription, String durationText, AccessMode icon) {
        this.labelText = labelText;
        this.durationDescription = durationDescription;
        this.durationText = durationText;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransferData)) {
            return false;
        }
        TransferData that = (TransferData) o;
        return Objects.equals(this.labelText, that.labelText)
                && Objects.equals(this.durationDescription, that.durationDescription)
                && Objects.equals(this.durationText, that.durationText)
                && this.icon == that.icon;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.labelText, this.durationDescription, this.durationText, this.icon);
    }

    @Override
    public final String toString() {
        return "TransferData(labelText=" + this.labelText + ", durationDescription=" + this.durationDescription
                + ", durationText=" + this.durationText + ", icon=" + this.icon + ")";
    }
}
