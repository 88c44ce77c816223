/*
 * Parcelable creator that rebuilds ViewState.Loading from one int read out of the parcel, and
 * allocates typed arrays for it.
 */
package ch.sbb.mobile.android.vnext.common.state;

import android.os.Parcel;
import android.os.Parcelable;

public final class ViewStateLoadingCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Any nonzero int becomes true, and only 0 becomes false.
        return new ViewState.Loading(parcel.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ViewState.Loading[i];
    }
}
