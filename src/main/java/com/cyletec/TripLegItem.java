package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.myride.MyRidePriceInformationDto;
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier;

import java.util.Objects;

/**
 * A ride leg row of the connection detail list. Written from its callers: TripDetailItemsBuilder
 * builds one per ride leg, ConnectionDetailAdapter binds it into a SectionViewHolder.
 */
public final class TripLegItem implements ListItem {
    public final int adapterId;
    public final int legIndex;
    public final TripSection tripSection;
    public final TransportIdentifier transportIdentifier;
    public final StopPosition stopPosition;
    public final String platformLabel;
    public final MyRidePriceInformationDto priceInformation;

    public TripLegItem(int adapterId, int legIndex, TripSection tripSection, TransportIdentifier transportIdentifier,
            StopPosition stopPosition, String platformLabel, MyRidePriceInformationDto priceInformation) {
        this.adapterId = adapterId;
        this.legIndex = legIndex;
        this.tripSection = tripSection;
        this.transportIdentifier = transportIdentifier;
        this.stopPosition = stopPosition;
        this.platformLabel = platformLabel;
        this.priceInformation = priceInformation;
    }

    @Override
    public final ConnectionDetailType getSectionType() {
        return ConnectionDetailType.SECTION;
    }

    @Override
    public final int getLocalItemId() {
        return this.adapterId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripLegItem)) {
            return false;
        }
        TripLegItem other = (TripLegItem) obj;
        return this.adapterId == other.adapterId
                && this.legIndex == other.legIndex
                && Objects.equals(this.tripSection, other.tripSection)
                && Objects.equals(this.transportIdentifier, other.transportIdentifier)
                && this.stopPosition == other.stopPosition
                && Objects.equals(this.platformLabel, other.platformLabel)
                && Objects.equals(this.priceInformation, other.priceInformation);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.adapterId, this.legIndex, this.tripSection, this.transportIdentifier,
                this.stopPosition, this.platformLabel, this.priceInformation);
    }

    @Override
    public final String toString() {
        return "TripLegItem(adapterId=" + this.adapterId + ", legIndex=" + this.legIndex + ", tripSection="
                + this.tripSection + ", transportIdentifier=" + this.transportIdentifier + ", stopPosition="
                + this.stopPosition + ", platformLabel=" + this.platformLabel + ", priceInformation="
                + this.priceInformation + ")";
    }
}
