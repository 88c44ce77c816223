/*
 * Rebuilds a DatatransCompleted purchase state from a parcel holding a payment authorization
 * followed by a string, and allocates typed arrays of that state.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PaymentMethodAuthorizationDto;

public final class DatatransCompletedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // Java evaluates arguments left to right, so the authorization is read before the string,
        // and the parcel must hold them in that order.
        return new LoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted((PaymentMethodAuthorizationDto) parcel.readParcelable(LoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted.class.getClassLoader()), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new LoggedInPurchaseProcessViewModel.PurchaseState.DatatransCompleted[size];
    }
}
