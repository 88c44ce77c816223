/*
 * Rebuilds the PurchaseCompleted purchase state from a Parcel and allocates typed arrays of it.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto;

/**
 * {@link Parcelable.Creator} to generate {@link BaseCheckoutViewModel.PurchaseState.PurchaseCompleted}
 * from {@link Parcel}
 */
public final class PurchaseCompletedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The reads run in a fixed order, two strings, then the confirmation Parcelable, then two
        // string lists, and must match the order in which they were written. Swapping the two
        // strings would silently swap those constructor arguments.
        return new BaseCheckoutViewModel.PurchaseState.PurchaseCompleted(source.readString(), source.readString(), (PurchaseConfirmationDto) source.readParcelable(BaseCheckoutViewModel.PurchaseState.PurchaseCompleted.class.getClassLoader()), source.createStringArrayList(), source.createStringArrayList());
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseCheckoutViewModel.PurchaseState.PurchaseCompleted[size];
    }
}
