/*
 * Rebuilds the Idle purchase state from a parcel as the shared singleton and allocates typed
 * arrays of that state.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is consumed only to advance the parcel; it does not affect the result.
        parcel.readInt();
        return LoggedInPurchaseProcessViewModel.PurchaseState.Idle.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new LoggedInPurchaseProcessViewModel.PurchaseState.Idle[size];
    }
}
