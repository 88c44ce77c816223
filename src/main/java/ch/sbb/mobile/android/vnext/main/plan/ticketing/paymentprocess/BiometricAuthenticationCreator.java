/*
 * Rebuilds the BiometricAuthentication purchase state from a parcel by skipping one int and
 * returning the shared singleton, and allocates typed arrays of that state.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

public final class BiometricAuthenticationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // The int is read only to move past it.
        parcel.readInt();
        return LoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new LoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication[size];
    }
}
