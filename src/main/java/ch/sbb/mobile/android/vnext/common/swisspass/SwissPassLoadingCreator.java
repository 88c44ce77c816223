/*
 * Parcelable creator for SwissPassViewState.Loading, whose single constructor argument comes from
 * one int flag.
 */
package ch.sbb.mobile.android.vnext.common.swisspass;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwissPassLoadingCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Zero yields false, and every other value yields true.
        return new SwissPassViewState.Loading(parcel.readInt() != 0);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SwissPassViewState.Loading[i];
    }
}
