/*
 * Rebuilds the guest Authorized state from a Parcel by reading CreditCardInformation first and
 * PaymentMethodAuthorizationDto second. This order must match the write side, or the fields would
 * be read into the wrong types.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;

public final class GuestAuthorizedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new GuestPurchaseProcessViewModel.PurchaseState.Authorized(
            (CreditCardInformation)parcel.readParcelable(
                GuestPurchaseProcessViewModel.PurchaseState.Authorized.class.getClassLoader()
            ),
            (PaymentMethodAuthorizationDto)parcel.readParcelable(
                GuestPurchaseProcessViewModel.PurchaseState.Authorized.class.getClassLoader()
            )
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new GuestPurchaseProcessViewModel.PurchaseState.Authorized[size];
    }
}
