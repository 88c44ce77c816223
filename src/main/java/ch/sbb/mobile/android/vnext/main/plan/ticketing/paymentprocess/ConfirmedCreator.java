/*
 * Rebuilds the Confirmed purchase state from a parcel as the shared singleton and allocates typed
 * arrays of that state.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfirmedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The value read is discarded; the result is always the same INSTANCE.
        parcel.readInt();
        return LoggedInPurchaseProcessViewModel.PurchaseState.Confirmed.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new LoggedInPurchaseProcessViewModel.PurchaseState.Confirmed[size];
    }
}
