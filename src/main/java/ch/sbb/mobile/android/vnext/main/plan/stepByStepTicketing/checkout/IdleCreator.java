/*
 * Restores the Idle purchase state, a shared singleton, from a Parcel and allocates typed arrays
 * of it.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link Parcelable.Creator} to generate {@link BaseCheckoutViewModel.PurchaseState.Idle} from {@link Parcel}
 */
public final class IdleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The int is only consumed, and Idle.INSTANCE is returned rather than a new object.
        source.readInt();
        return BaseCheckoutViewModel.PurchaseState.Idle.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseCheckoutViewModel.PurchaseState.Idle[size];
    }
}
