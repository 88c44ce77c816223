/*
 * Wraps a MapLibre Feature for one stop of a journey leg and writes display properties onto it
 * from stop metadata, once. The constructor reads the legStart and stopUse properties from the
 * feature; applyMetadata later adds the route type, whether the stop is past and whether it counts
 * as cancelled. Equality, hashing and toString cover every field except the applied flag, so
 * applying metadata leaves an instance's identity in sets and maps unchanged.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionStopMetadataDto;
import ch.sbb.mobile.android.vnext.common.model.StopStatus;

import java.time.LocalDateTime;

import org.maplibre.geojson.Feature;
import kotlin.jvm.internal.Intrinsics;

public final class StopFeature extends MapFeature {
    public final Feature feature;
    public final FeatureMetadata metadata;
    public final String legId;
    public final String didokCode;
    public final boolean isLegStart;
    public final String stopUse;
    public boolean applied;

    public StopFeature(final Feature feature, final FeatureMetadata metadata, final String legId, final String didokCode) {
        final Boolean legStart = feature.getBooleanProperty("legStart");
        // A missing legStart property counts as false.
        final boolean isLegStart = legStart != null && legStart;
        final String stopUse = feature.getStringProperty("stopUse");
        this.feature = feature;
        this.metadata = metadata;
        this.legId = legId;
        this.didokCode = didokCode;
        this.isLegStart = isLegStart;
        this.stopUse = stopUse;
    }

    // Writes route type, "past" and "cancelled" properties to the feature once
    public final void applyMetadata(final JourneyCompanionStopMetadataDto dto, final LocalDateTime time) {
        // Later calls return at once, even with a different dto or time, because the flag is set
        // before any property is written.
        if (this.applied) {
            return;
        }
        boolean cancelled = true;
        this.applied = true;
        final FeatureMetadata metadata = this.metadata;
        final String routeType = metadata.routeType.getMapLibrePropertyValue();
        final Feature feature = this.feature;
        feature.addStringProperty("vnextRouteType", routeType);
        boolean past;
        LocalDateTime resolved;
        // A stop is past only if its stopUse is not "VIRTUAL", resolveLocalDateTime(true) yields a
        // time, and that time is strictly before the given time; an equal time is not past.
        if (!Intrinsics.areEqual(this.stopUse, "VIRTUAL") && (resolved = dto.resolveLocalDateTime(true)) != null && resolved.isBefore(time)) {
            past = true;
        } else {
            past = false;
        }
        feature.addBooleanProperty("past", past);
        // True when this stop's didokCode equals the metadata's didokCode.
        final boolean isReferenceStop = Intrinsics.areEqual(this.didokCode, metadata.didokCode);
        final StopStatus status = dto.getStopStatus();
        // A null status counts as not cancelled. Indices come from the switch map over StopStatus:
        // 1 and 2 mark the stop cancelled, 3 does so only for a leg start, 4 only when the codes
        // match, and 5 to 8 mark it not cancelled.
        switch (status == null ? -1 : StopStatusSwitchMap.$SwitchMap$ch$sbb$mobile$android$vnext$common$model$StopStatus[status.ordinal()]) {
            case -1:
            case 5:
            case 6:
            case 7:
            case 8:
                cancelled = false;
                break;
            case 1:
            case 2:
                break;
            case 3:
                cancelled = this.isLegStart;
                break;
            case 4:
                cancelled = isReferenceStop;
                break;
            // Any other index calls Assertions.unreachable and returns without writing the
            // cancelled property.
            default:
                Assertions.unreachable();
                return;
        }
        feature.addBooleanProperty("cancelled", cancelled);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StopFeature)) {
            return false;
        }
        StopFeature stopFeature = (StopFeature) o;
        return Intrinsics.areEqual(this.feature, stopFeature.feature)
                && Intrinsics.areEqual(this.metadata, stopFeature.metadata)
                && Intrinsics.areEqual(this.legId, stopFeature.legId)
                && Intrinsics.areEqual(this.didokCode, stopFeature.didokCode)
                && this.isLegStart == stopFeature.isLegStart
                && Intrinsics.areEqual(this.stopUse, stopFeature.stopUse);
    }

    @Override
    public final int hashCode() {
        // Combines the same fields as equals with a multiplier of 31, counting a null stopUse as
        // 0.
        int iHashCode = this.feature.hashCode() * 31;
        int iHashCode2 = (this.metadata.hashCode() + iHashCode) * 31;
        int stringsHash = Utils.combineStringHash(Utils.combineStringHash(iHashCode2, 31, this.legId), 31, this.didokCode);
        int flagHash = Utils.combineBoolHash(stringsHash, 31, this.isLegStart);
        String str = this.stopUse;
        return flagHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StopFeature(feature=");
        builder.append(this.feature);
        builder.append(", metadata=");
        builder.append(this.metadata);
        builder.append(", legId=");
        BuilderUtils.appendParts(builder, this.legId, ", didokCode=", this.didokCode, ", isLegStart=");
        builder.append(this.isLegStart);
        builder.append(", stopUse=");
        builder.append(this.stopUse);
        builder.append(")");
        return builder.toString();
    }
}
