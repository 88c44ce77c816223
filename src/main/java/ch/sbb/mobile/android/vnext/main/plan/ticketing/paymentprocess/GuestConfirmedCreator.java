/*
 * Rebuilds the guest Confirmed state from a Parcel: the payment method type is stored as its enum
 * name, and the CreditCardInformation after it may be null.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;

public final class GuestConfirmedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new GuestPurchaseProcessViewModel.PurchaseState.Confirmed(
            PaymentMethodType.valueOf(parcel.readString()),
            (CreditCardInformation)parcel.readParcelable(
                GuestPurchaseProcessViewModel.PurchaseState.Confirmed.class.getClassLoader()
            )
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new GuestPurchaseProcessViewModel.PurchaseState.Confirmed[size];
    }
}
