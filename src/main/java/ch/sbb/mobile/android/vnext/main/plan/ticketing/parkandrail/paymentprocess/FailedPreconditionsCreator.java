/*
 * Restores the FailedPreconditions state, which carries no data, as its shared INSTANCE.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

public final class FailedPreconditionsCreator implements Parcelable.Creator<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FailedPreconditions> {
    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FailedPreconditions createFromParcel(Parcel parcel) {
        // The placeholder int is consumed so that later reads from the same parcel start at the
        // right position; no new object is ever created here.
        parcel.readInt();
        return ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FailedPreconditions.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FailedPreconditions[] newArray(int i) {
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FailedPreconditions[i];
    }
}
