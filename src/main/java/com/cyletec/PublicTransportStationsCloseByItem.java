/*
 * Immutable quick-access list item holding a stop response, a loading flag and an optional
 * selected station, compared by value over those three fields.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessResponseDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessStopDto;

import java.util.Objects;

public final class PublicTransportStationsCloseByItem implements PublicTransportItem {
    /**
     * The same constant on every instance, which is why equals and hashCode leave it out.
     */
    public final QuickAccessItemType type = QuickAccessItemType.PUBLIC_TRANSPORT_STATIONS_CLOSE_BY;
    public final QuickAccessResponseDto quickAccessResponse;
    public final boolean isLoading;
    public final QuickAccessStopDto selectedStation;

    /**
     * quickAccessResponse must be non-null, since getClass() throws otherwise; selectedStation may
     * be null.
     */
    public PublicTransportStationsCloseByItem(QuickAccessResponseDto quickAccessResponse, boolean isLoading, QuickAccessStopDto selectedStation) {
        quickAccessResponse.getClass();
        this.quickAccessResponse = quickAccessResponse;
        this.isLoading = isLoading;
        this.selectedStation = selectedStation;
    }

    @Override
    public final QuickAccessItemType getType() {
        return type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PublicTransportStationsCloseByItem)) return false;
        PublicTransportStationsCloseByItem other = (PublicTransportStationsCloseByItem) obj;
        if (!Objects.equals(this.quickAccessResponse, other.quickAccessResponse)) return false;
        if (this.isLoading != other.isLoading) return false;
        if (!Objects.equals(this.selectedStation, other.selectedStation)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = quickAccessResponse.hashCode();
        result = result * 31 + (isLoading ? 1231 : 1237);
        result = result * 31 + (selectedStation == null ? 0 : selectedStation.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "PublicTransportStationsCloseByItem(quickAccessResponse=" + quickAccessResponse + ", isLoading=" + isLoading + ", selectedStation=" + selectedStation + ")";
    }
}
