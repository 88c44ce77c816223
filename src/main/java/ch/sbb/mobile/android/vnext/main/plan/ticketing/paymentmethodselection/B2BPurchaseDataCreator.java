/*
 * Rebuilds SelectedPaymentMethod.B2B.PurchaseData from a Parcel by reading a B2BPurchaseDto and
 * then a PaymentMethodDto, in the order they were written.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.B2BPurchaseDto;
import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;

public final class B2BPurchaseDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new SelectedPaymentMethod.B2B.PurchaseData(
            (B2BPurchaseDto)parcel.readParcelable(SelectedPaymentMethod.B2B.PurchaseData.class.getClassLoader()),
            (PaymentMethodDto)parcel.readParcelable(SelectedPaymentMethod.B2B.PurchaseData.class.getClassLoader())
        );
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size with null entries, as the Parcelable.Creator
        // contract asks.
        return new SelectedPaymentMethod.B2B.PurchaseData[size];
    }
}
