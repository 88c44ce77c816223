/*
 * Rebuilds a ParkingFacilityPricing from a Parcel by reading five ints in order, then a count and
 * that many PriceSegment entries, and passing them all to the constructor in the same order.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyletec.PrimitiveHelpers;

import java.util.ArrayList;

public final class ParkingFacilityPricingCreator implements Parcelable.Creator<ParkingFacilityPricing> {
    @Override // android.os.Parcelable.Creator
    public ParkingFacilityPricing createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        int readInt3 = parcel.readInt();
        int readInt4 = parcel.readInt();
        int readInt5 = parcel.readInt();
        int readInt6 = parcel.readInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException, and a
        // count of zero skips the loop and yields an empty list.
        ArrayList arrayList2 = new ArrayList(readInt6);
        int i = 0;
        while (i != readInt6) {
            i = PrimitiveHelpers.readParcelableInto(ParkingFacilityPricing.PriceSegment.CREATOR, parcel, arrayList2, i, 1);
        }
        return new ParkingFacilityPricing(readInt, readInt2, readInt3, readInt4, readInt5, arrayList2);
    }

    @Override // android.os.Parcelable.Creator
    public ParkingFacilityPricing[] newArray(int i) {
        return new ParkingFacilityPricing[i];
    }
}
