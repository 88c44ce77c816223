/*
 * Rebuilds the FinalizePurchase state from a Parcel by reading the PurchaseResponseDto it wraps.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto;

public final class FinalizePurchaseCreator implements Parcelable.Creator<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FinalizePurchase> {
    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FinalizePurchase createFromParcel(Parcel parcel) {
        // The class loader of FinalizePurchase resolves the nested DTO's class. A null written in
        // its place is returned as null and passed to the constructor as is.
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FinalizePurchase((PurchaseResponseDto) parcel.readParcelable(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FinalizePurchase.class.getClassLoader()));
    }

    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FinalizePurchase[] newArray(int i) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.FinalizePurchase[i];
    }
}
