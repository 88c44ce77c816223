/*
 * Rebuilds the Prebooked purchase state from a Parcel, with optional duplicate-ticket data, and
 * allocates typed arrays of it.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link Parcelable.Creator} to generate {@link BaseCheckoutViewModel.PurchaseState.Prebooked} from
 * {@link Parcel}
 */
public final class PrebookedCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // An int of 0 marks absent duplicates and gives null, while any other value means a
        // DuplicateTickets record follows, which is read through its own CREATOR.
        return new BaseCheckoutViewModel.PurchaseState.Prebooked((source.readInt() == 0 ? null : BaseCheckoutViewModel.DuplicateTickets.CREATOR.createFromParcel(source)));
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseCheckoutViewModel.PurchaseState.Prebooked[size];
    }
}
