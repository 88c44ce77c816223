/*
 * Rebuilds SelectedPaymentMethod.B2C from a Parcel, whose only field is a PaymentMethodDto read
 * with the B2C class loader.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;

public final class B2CCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Calling getClass() throws NullPointerException when parcel is null.
        parcel.getClass();
        return new SelectedPaymentMethod.B2C(
            (PaymentMethodDto)parcel.readParcelable(SelectedPaymentMethod.B2C.class.getClassLoader())
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new SelectedPaymentMethod.B2C[size];
    }
}
