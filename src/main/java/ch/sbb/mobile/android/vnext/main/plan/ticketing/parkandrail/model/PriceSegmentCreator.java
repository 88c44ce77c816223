/*
 * Rebuilds a ParkingFacilityPricing.PriceSegment from a Parcel by reading its start as an int and
 * its price as a long.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PriceSegmentCreator implements Parcelable.Creator<ParkingFacilityPricing.PriceSegment> {
    @Override // android.os.Parcelable.Creator
    public ParkingFacilityPricing.PriceSegment createFromParcel(Parcel parcel) {
        // Arguments are evaluated left to right, so the int is read before the long.
        return new ParkingFacilityPricing.PriceSegment(parcel.readInt(), parcel.readLong());
    }

    @Override // android.os.Parcelable.Creator
    public ParkingFacilityPricing.PriceSegment[] newArray(int i) {
        return new ParkingFacilityPricing.PriceSegment[i];
    }
}
