/*
 * Rebuilds the DatatransCompleted state from a Parcel out of a PaymentMethodAuthorizationDto
 * followed by a string.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto;

public final class DatatransCompletedCreator implements Parcelable.Creator<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted> {
    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted createFromParcel(Parcel parcel) {
        // Java evaluates arguments left to right, so the nested object is read before the string,
        // and they must have been written in that order. readString may return null.
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted((PaymentMethodAuthorizationDto) parcel.readParcelable(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted.class.getClassLoader()), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted[] newArray(int i) {
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted[i];
    }
}
