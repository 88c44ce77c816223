/*
 * Rebuilds the Authorized purchase state from a Parcel. It holds the PaymentMethodAuthorizationDto
 * whose mobileToken ConfirmPurchaseSuspendLambda later passes to PaymentLauncher.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto;

public final class AuthorizedCreator implements Parcelable.Creator<ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Authorized> {
    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Authorized createFromParcel(Parcel parcel) {
        // The nested DTO's class is looked up through the class loader of Authorized, and a
        // written null comes back as null and is passed on unchanged.
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Authorized((PaymentMethodAuthorizationDto) parcel.readParcelable(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Authorized.class.getClassLoader()));
    }

    @Override // android.os.Parcelable.Creator
    public ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Authorized[] newArray(int i) {
        return new ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Authorized[i];
    }
}
