/*
 * Restores the VerifiedPaymentMethod purchase state, a single shared instance, from a Parcel and
 * allocates typed arrays of it.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link Parcelable.Creator} to generate
 * {@link BaseCheckoutViewModel.PurchaseState.VerifiedPaymentMethod} from {@link Parcel}
 */
public final class VerifiedPaymentMethodCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The int is read only to advance past it, and VerifiedPaymentMethod.INSTANCE is returned
        // in its place.
        source.readInt();
        return BaseCheckoutViewModel.PurchaseState.VerifiedPaymentMethod.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseCheckoutViewModel.PurchaseState.VerifiedPaymentMethod[size];
    }
}
