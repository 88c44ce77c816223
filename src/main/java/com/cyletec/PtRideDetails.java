package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionStopMetadataDto;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * A public transport leg of the route map (JourneyRouteMapper): its route style and the ride's
 * stops in order. Segment n runs from stop n to stop n + 1, so the last segment's index is the
 * stop count minus two.
 */
public final class PtRideDetails implements LegDetails {
    public final RouteStyle routeStyle;
    public final List<JourneyCompanionStopMetadataDto> stopsMetadata;
    public final int lastSegmentIndex;

    public PtRideDetails(RouteStyle routeStyle, List<JourneyCompanionStopMetadataDto> stopsMetadata) {
        this.routeStyle = routeStyle;
        this.stopsMetadata = stopsMetadata;
        this.lastSegmentIndex = stopsMetadata.size() - 2;
    }

    /**
     * The stop at this position of the ride, or null when there is none or it is another place.
     */
    public final JourneyCompanionStopMetadataDto findStop(int index, String uic) {
        JourneyCompanionStopMetadataDto stop = CollectionsKt.getOrNull(this.stopsMetadata, index);
        if (stop == null || !stop.getPlaceReference().equals(uic)) {
            return null;
        }
        return stop;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PtRideDetails)) {
            return false;
        }
        PtRideDetails other = (PtRideDetails) obj;
        return this.routeStyle == other.routeStyle && this.stopsMetadata.equals(other.stopsMetadata);
    }

    @Override
    public final int hashCode() {
        return ((this.routeStyle == null ? 0 : this.routeStyle.hashCode()) * 31) + this.stopsMetadata.hashCode();
    }

    @Override
    public final String toString() {
        return "PtRideDetails(routeStyle=" + this.routeStyle + ", stopsMetadata=" + this.stopsMetadata + ")";
    }
}
