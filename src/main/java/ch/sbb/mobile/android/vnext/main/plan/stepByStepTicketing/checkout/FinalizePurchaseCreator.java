/*
 * Rebuilds the FinalizePurchase purchase state from a Parcel, carrying one purchase response, and
 * allocates typed arrays of it.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseResponseDto;

/**
 * {@link Parcelable.Creator} to generate {@link BaseCheckoutViewModel.PurchaseState.FinalizePurchase}
 * from {@link Parcel}
 */
public final class FinalizePurchaseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The response is read as a Parcelable with the class loader of FinalizePurchase, which
        // must be able to load PurchaseResponseDto.
        return new BaseCheckoutViewModel.PurchaseState.FinalizePurchase((PurchaseResponseDto) source.readParcelable(BaseCheckoutViewModel.PurchaseState.FinalizePurchase.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseCheckoutViewModel.PurchaseState.FinalizePurchase[size];
    }
}
