package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessResponseDto;

import java.util.Objects;

/**
 * Stand-in written from its caller (MultiTypeAdapter's quick access list) after the stations
 * row beside it (PublicTransportStationsCloseByItem): the Park+Rail facilities close by, whether
 * they are loading and the selected facility.
 */
public final class ParkingCloseByItem implements PublicTransportItem {
    public final QuickAccessItemType type = QuickAccessItemType.PARK_AND_RAIL_CLOSE_BY;
    public final QuickAccessResponseDto quickAccessResponse;
    public final boolean isLoading;
    public final QuickAccessParkingFacilityDto selectedFacility;

    public ParkingCloseByItem(QuickAccessResponseDto quickAccessResponse, boolean isLoading, QuickAccessParkingFacilityDto selectedFacility) {
        quickAccessResponse.getClass();
        this.quickAccessResponse = quickAccessResponse;
        this.isLoading = isLoading;
        this.selectedFacility = selectedFacility;
    }

    @Override
    public QuickAccessItemType getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ParkingCloseByItem)) return false;
        ParkingCloseByItem other = (ParkingCloseByItem) obj;
        return Objects.equals(this.quickAccessResponse, other.quickAccessResponse)
                && this.isLoading == other.isLoading
                && Objects.equals(this.selectedFacility, other.selectedFacility);
    }

    @Override
    public int hashCode() {
        return Objects.hash(quickAccessResponse, isLoading, selectedFacility);
    }
}
