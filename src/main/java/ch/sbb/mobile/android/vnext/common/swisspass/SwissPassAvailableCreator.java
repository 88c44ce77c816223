/*
 * Rebuilds SwissPassViewState.Available from one int flag read out of the parcel.
 */
package ch.sbb.mobile.android.vnext.common.swisspass;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwissPassAvailableCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Nonzero means true: 1 or -1 give Available(true), and 0 gives Available(false).
        return new SwissPassViewState.Available(parcel.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SwissPassViewState.Available[i];
    }
}
