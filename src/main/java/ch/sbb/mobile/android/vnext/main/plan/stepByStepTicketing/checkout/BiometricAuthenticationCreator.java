/*
 * Restores the BiometricAuthentication purchase state, a single shared instance, from a Parcel and
 * allocates typed arrays of it.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link Parcelable.Creator} to generate
 * {@link BaseCheckoutViewModel.PurchaseState.BiometricAuthentication} from {@link Parcel}
 */
public final class BiometricAuthenticationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The int is read and ignored only to move past it, and the shared INSTANCE is returned
        // instead of a new object.
        source.readInt();
        return BaseCheckoutViewModel.PurchaseState.BiometricAuthentication.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseCheckoutViewModel.PurchaseState.BiometricAuthentication[size];
    }
}
