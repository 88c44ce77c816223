/*
 * Rebuilds the AcceptedTerms purchase state from a Parcel, holding a single preconditions update,
 * and allocates typed arrays of it.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto;

/**
 * {@link Parcelable.Creator} to generate {@link BaseCheckoutViewModel.PurchaseState.AcceptedTerms}
 * from {@link Parcel}
 */
public final class AcceptedTermsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The update is read as a Parcelable with the class loader of AcceptedTerms, which must be
        // able to load PurchasePreconditionsUpdateDto.
        return new BaseCheckoutViewModel.PurchaseState.AcceptedTerms((PurchasePreconditionsUpdateDto) source.readParcelable(BaseCheckoutViewModel.PurchaseState.AcceptedTerms.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseCheckoutViewModel.PurchaseState.AcceptedTerms[size];
    }
}
