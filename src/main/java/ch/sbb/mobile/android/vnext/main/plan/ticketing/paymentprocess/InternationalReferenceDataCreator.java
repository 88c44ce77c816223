/*
 * Restores PurchaseProcessReferenceData.International, a single shared instance, from a Parcel.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

public final class InternationalReferenceDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int read only moves past the written value; it has no effect on the result.
        parcel.readInt();
        return PurchaseProcessReferenceData.International.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new PurchaseProcessReferenceData.International[size];
    }
}
