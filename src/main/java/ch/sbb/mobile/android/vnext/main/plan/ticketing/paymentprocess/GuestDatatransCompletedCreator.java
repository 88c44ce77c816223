/*
 * Rebuilds the guest DatatransCompleted state from a Parcel by reading a
 * PaymentMethodAuthorizationDto and then a String, in the order they were written.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto;

public final class GuestDatatransCompletedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new GuestPurchaseProcessViewModel.PurchaseState.DatatransCompleted(
            (PaymentMethodAuthorizationDto)parcel.readParcelable(
                GuestPurchaseProcessViewModel.PurchaseState.DatatransCompleted.class.getClassLoader()
            ),
            parcel.readString()
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new GuestPurchaseProcessViewModel.PurchaseState.DatatransCompleted[size];
    }
}
