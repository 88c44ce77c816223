/*
 * Rebuilds a SelectedPaymentMethod.B2B from a Parcel by reading a UserRoleDto, a String and
 * optional PurchaseData, in that order, which must match the order they were written.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.UserRoleDto;

public final class B2BCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new SelectedPaymentMethod.B2B(
            (UserRoleDto)parcel.readParcelable(SelectedPaymentMethod.B2B.class.getClassLoader()),
            parcel.readString(),
            (parcel.readInt() == 0 ? null : SelectedPaymentMethod.B2B.PurchaseData.CREATOR.createFromParcel(parcel))
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new SelectedPaymentMethod.B2B[size];
    }
}
