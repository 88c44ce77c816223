/*
 * Restores the Idle state, which carries no data, as its single INSTANCE.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdleCreator implements Parcelable.Creator<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Idle> {
    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Idle createFromParcel(Parcel parcel) {
        // The int is read only to keep the parcel position in step. ConfirmPurchaseClickListener
        // recognises the restored object as Idle through instanceof.
        parcel.readInt();
        return ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Idle.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Idle[] newArray(int i) {
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Idle[i];
    }
}
