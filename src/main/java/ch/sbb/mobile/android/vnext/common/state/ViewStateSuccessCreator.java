/*
 * Parcelable creator for ViewState.Success that hands back the single shared instance instead of
 * building a new object.
 */
package ch.sbb.mobile.android.vnext.common.state;

import android.os.Parcel;
import android.os.Parcelable;

public final class ViewStateSuccessCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reading and discarding the int moves the parcel's read position past it.
        parcel.readInt();
        return ViewState.Success.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ViewState.Success[i];
    }
}
