/*
 * Restores the FailedPreconditions purchase state, a single shared instance, from a Parcel and
 * allocates typed arrays of it.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link Parcelable.Creator} to generate
 * {@link BaseCheckoutViewModel.PurchaseState.FailedPreconditions} from {@link Parcel}
 */
public final class FailedPreconditionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // Skipping the int keeps the read position in step, and the singleton INSTANCE is returned
        // so that == comparisons against it still hold.
        source.readInt();
        return BaseCheckoutViewModel.PurchaseState.FailedPreconditions.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseCheckoutViewModel.PurchaseState.FailedPreconditions[size];
    }
}
