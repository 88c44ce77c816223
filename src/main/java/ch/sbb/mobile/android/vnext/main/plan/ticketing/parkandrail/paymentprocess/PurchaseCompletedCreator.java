/*
 * Rebuilds the PurchaseCompleted state from a Parcel by letting PurchaseResultData's own creator
 * read the wrapped result.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseResultData;

public final class PurchaseCompletedCreator implements Parcelable.Creator<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.PurchaseCompleted> {
    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.PurchaseCompleted createFromParcel(Parcel parcel) {
        // The creator is called directly rather than through readParcelable, so no class name is
        // read first; the data must sit inline in the layout that PurchaseResultData.CREATOR
        // expects.
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.PurchaseCompleted(PurchaseResultData.CREATOR.createFromParcel(parcel));
    }

    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.PurchaseCompleted[] newArray(int i) {
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.PurchaseCompleted[i];
    }
}
