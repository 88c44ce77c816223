/*
 * Restores the BiometricAuthentication state, which carries no data, as its shared INSTANCE.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

public final class BiometricAuthenticationCreator implements Parcelable.Creator<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication> {
    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication createFromParcel(Parcel parcel) {
        // The int is read only to move past the value the writer put there. Returning INSTANCE
        // keeps equality checks against it, as in ButtonEnabledSuspendLambda, true after a
        // restore.
        parcel.readInt();
        return ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication[] newArray(int i) {
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication[i];
    }
}
