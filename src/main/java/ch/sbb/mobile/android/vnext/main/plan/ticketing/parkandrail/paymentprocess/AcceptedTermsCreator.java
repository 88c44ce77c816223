/*
 * Rebuilds the AcceptedTerms purchase state from a Parcel by reading the single nested
 * PurchasePreconditionsUpdateDto it wraps.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto;

public final class AcceptedTermsCreator implements Parcelable.Creator<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.AcceptedTerms> {
    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.AcceptedTerms createFromParcel(Parcel parcel) {
        // The class loader of AcceptedTerms resolves the nested object's class. If a null was
        // written, readParcelable returns null and that null goes into the constructor.
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.AcceptedTerms((PurchasePreconditionsUpdateDto) parcel.readParcelable(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.AcceptedTerms.class.getClassLoader()));
    }

    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.AcceptedTerms[] newArray(int i) {
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.AcceptedTerms[i];
    }
}
