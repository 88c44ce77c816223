package ch.sbb.mobile.android.vnext.common.swisspass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Restores the Unavailable singleton, so == comparisons against the instance still hold.
 */
public final class SwissPassUnavailableCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads and discards one int so later reads start at the right position.
        parcel.readInt();
        return SwissPassViewState.Unavailable.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SwissPassViewState.Unavailable[i];
    }
}
