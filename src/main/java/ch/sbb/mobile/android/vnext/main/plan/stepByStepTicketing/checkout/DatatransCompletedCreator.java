/*
 * Rebuilds the DatatransCompleted purchase state from a Parcel: a payment authorization followed
 * by a transaction id string.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto;

/**
 * {@link Parcelable.Creator} to generate {@link BaseCheckoutViewModel.PurchaseState.DatatransCompleted}
 * from {@link Parcel}
 */
public final class DatatransCompletedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The authorization must be read before the id to match the order in which the values were
        // written, and reversing the reads would misalign them.
        return new BaseCheckoutViewModel.PurchaseState.DatatransCompleted((PaymentMethodAuthorizationDto) source.readParcelable(BaseCheckoutViewModel.PurchaseState.DatatransCompleted.class.getClassLoader()), source.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseCheckoutViewModel.PurchaseState.DatatransCompleted[size];
    }
}
