/*
 * Restores the guest Started state, a single shared instance, from a Parcel.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

public final class GuestStartedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read and discarded to move past it; the returned instance does not depend on
        // it.
        parcel.readInt();
        return GuestPurchaseProcessViewModel.PurchaseState.Started.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new GuestPurchaseProcessViewModel.PurchaseState.Started[size];
    }
}
