/*
 * List item of type NUMBER_CHANGE built from stop texts, a transport designation, display name,
 * accessibility text and station position. Its type is fixed and reported by getBounds, and its id
 * is derived from the stop texts alone. Equality, hashing and the text form cover the five
 * constructor fields but not the fixed type.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NumberChangeItem implements Locatable {
    public final String accessibilityText;
    public final JourneyInformationItemType changeType = JourneyInformationItemType.NUMBER_CHANGE;
    public final String displayName;
    public final StationPosition stationPosition;
    public final List stopTextDetails;
    public final TransportDesignationDto transportDesignation;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberChangeItem)) {
            return false;
        }
        NumberChangeItem numberChangeItem = (NumberChangeItem) obj;
        // Four fields use Intrinsics.areEqual, which accepts nulls; stationPosition is compared by
        // reference.
        if (!Intrinsics.areEqual(this.stopTextDetails, numberChangeItem.stopTextDetails) || !Intrinsics.areEqual(this.transportDesignation, numberChangeItem.transportDesignation) || !Intrinsics.areEqual(this.displayName, numberChangeItem.displayName) || !Intrinsics.areEqual(this.accessibilityText, numberChangeItem.accessibilityText) || this.stationPosition != numberChangeItem.stationPosition) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Calls hashCode directly on stopTextDetails, transportDesignation and stationPosition, so
        // these must be non-null or hashing throws; the running value is multiplied by 31 between
        // fields.
        int i = this.stopTextDetails.hashCode() * 31;
        int hash = HashCodeExt.addHash(HashCodeExt.addHash((this.transportDesignation.hashCode() + i) * 31, 31, this.displayName), 31, this.accessibilityText);
        return this.stationPosition.hashCode() + hash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("NumberChangeItem(stopTextDetails=");
        builder.append(this.stopTextDetails);
        builder.append(", transportDesignation=");
        builder.append(this.transportDesignation);
        builder.append(", displayName=");
        StringBuilderExt.appendValues(builder, this.displayName, ", accessibilityText=", this.accessibilityText, ", stationPosition=");
        return builder.append(this.stationPosition).append(")").toString();
    }

    public NumberChangeItem(List stopTextDetails2, TransportDesignationDto transportDesignation2, String displayName2, String accessibilityText2, StationPosition stationPosition2) {
        this.stopTextDetails = stopTextDetails2;
        this.transportDesignation = transportDesignation2;
        this.displayName = displayName2;
        this.accessibilityText = accessibilityText2;
        this.stationPosition = stationPosition2;
    }

    @Override
    public final JourneyInformationItemType getBounds() {
        return this.changeType;
    }

    @Override
    public final long getId() {
        // The stop texts joined with CollectionUtils3 defaults are hashed as a String and widened
        // to long, so items with equal stop texts share an id and ids stay within the int range.
        return (long) CollectionUtils3.joinToString$default(this.stopTextDetails, null, null, null, null, 63).hashCode();
    }
}
