/*
 * Rebuilds the logged-in Authorized state from a Parcel by reading its one
 * PaymentMethodAuthorizationDto with the Authorized class loader.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto;

public final class LoggedInAuthorizedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new LoggedInPurchaseProcessViewModel.PurchaseState.Authorized(
            (PaymentMethodAuthorizationDto)parcel.readParcelable(
                LoggedInPurchaseProcessViewModel.PurchaseState.Authorized.class.getClassLoader()
            )
        );
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is sized as requested and filled with nulls, as the Parcelable.Creator
        // contract asks.
        return new LoggedInPurchaseProcessViewModel.PurchaseState.Authorized[size];
    }
}
