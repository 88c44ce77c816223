/*
 * Rebuilds the FailedPreconditions purchase state from a parcel by skipping one int and returning
 * the shared singleton, and allocates typed arrays of it.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

public final class FailedPreconditionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // getClass() throws a NullPointerException at once if the parcel is null.
        parcel.getClass();
        parcel.readInt();
        return LoggedInPurchaseProcessViewModel.PurchaseState.FailedPreconditions.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new LoggedInPurchaseProcessViewModel.PurchaseState.FailedPreconditions[size];
    }
}
