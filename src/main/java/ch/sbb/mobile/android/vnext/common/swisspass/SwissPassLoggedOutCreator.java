/*
 * Restores SwissPassViewState.LoggedOut as its shared INSTANCE after consuming one int, and sizes
 * typed arrays for it.
 */
package ch.sbb.mobile.android.vnext.common.swisspass;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwissPassLoggedOutCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return SwissPassViewState.LoggedOut.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Elements of the new array start as null.
        return new SwissPassViewState.LoggedOut[i];
    }
}
