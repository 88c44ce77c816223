/*
 * Rebuilds the Prebooked state from a Parcel by reading its PrebookParkingResponseDto.
 * ConfirmPurchaseClickListener fetches this state through requireState before saving the purchase
 * options.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.parkandrail.PrebookParkingResponseDto;

public final class PrebookedCreator implements Parcelable.Creator<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked> {
    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked createFromParcel(Parcel parcel) {
        // The class loader of Prebooked resolves the nested DTO, and a written null comes back as
        // null.
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked((PrebookParkingResponseDto) parcel.readParcelable(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked.class.getClassLoader()));
    }

    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked[] newArray(int i) {
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked[i];
    }
}
