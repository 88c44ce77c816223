/*
 * Rebuilds a FinalizePurchase purchase state that wraps a purchase response read from the parcel,
 * and allocates typed arrays of that state.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto;

public final class FinalizePurchaseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The class loader of FinalizePurchase resolves the response class, and readParcelable
        // yields null if a null was written.
        return new LoggedInPurchaseProcessViewModel.PurchaseState.FinalizePurchase((PurchaseResponseDto) parcel.readParcelable(LoggedInPurchaseProcessViewModel.PurchaseState.FinalizePurchase.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new LoggedInPurchaseProcessViewModel.PurchaseState.FinalizePurchase[size];
    }
}
