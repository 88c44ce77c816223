/*
 * Restores the Confirmed state, which carries no data, as its single INSTANCE.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfirmedCreator implements Parcelable.Creator<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Confirmed> {
    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Confirmed createFromParcel(Parcel parcel) {
        // One int is read and discarded so the parcel position stays in step with the writer.
        // ConfirmPurchaseClickListener checks this state with instanceof, which holds for
        // INSTANCE.
        parcel.readInt();
        return ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Confirmed.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Confirmed[] newArray(int i) {
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Confirmed[i];
    }
}
