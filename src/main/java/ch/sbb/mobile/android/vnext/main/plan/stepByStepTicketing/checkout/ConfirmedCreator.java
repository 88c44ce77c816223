/*
 * Restores the Confirmed purchase state, a shared singleton, from a Parcel and allocates typed
 * arrays of it.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link Parcelable.Creator} to generate {@link BaseCheckoutViewModel.PurchaseState.Confirmed} from
 * {@link Parcel}
 */
public final class ConfirmedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The int is consumed without being used, so that Confirmed.INSTANCE is returned rather
        // than a copy.
        source.readInt();
        return BaseCheckoutViewModel.PurchaseState.Confirmed.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseCheckoutViewModel.PurchaseState.Confirmed[size];
    }
}
