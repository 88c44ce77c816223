/*
 * Rebuilds a PurchaseCompleted purchase state by reading its result data from the parcel, and
 * allocates typed arrays of that state.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

public final class PurchaseCompletedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The parcel's current read position passes straight to PurchaseResultData.CREATOR, which
        // reads the remaining fields.
        return new LoggedInPurchaseProcessViewModel.PurchaseState.PurchaseCompleted(PurchaseResultData.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int size) {
        return new LoggedInPurchaseProcessViewModel.PurchaseState.PurchaseCompleted[size];
    }
}
