/*
 * Rebuilds the logged-in AcceptedTerms purchase state from a Parcel by reading its single
 * PurchasePreconditionsUpdateDto with the AcceptedTerms class loader.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.PurchasePreconditionsUpdateDto;

public final class AcceptedTermsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        return new LoggedInPurchaseProcessViewModel.PurchaseState.AcceptedTerms(
            (PurchasePreconditionsUpdateDto)parcel.readParcelable(
                LoggedInPurchaseProcessViewModel.PurchaseState.AcceptedTerms.class.getClassLoader()
            )
        );
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is sized as requested and filled with nulls, for Parcel's typed array reads.
        return new LoggedInPurchaseProcessViewModel.PurchaseState.AcceptedTerms[size];
    }
}
