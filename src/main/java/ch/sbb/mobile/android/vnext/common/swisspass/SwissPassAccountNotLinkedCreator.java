/*
 * Restores SwissPassViewState.AccountIsNotLinkedWithCard from a parcel as its shared INSTANCE, and
 * allocates arrays of that type.
 */
package ch.sbb.mobile.android.vnext.common.swisspass;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwissPassAccountNotLinkedCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The int's value is discarded, and only the read position moves.
        parcel.readInt();
        return SwissPassViewState.AccountIsNotLinkedWithCard.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SwissPassViewState.AccountIsNotLinkedWithCard[i];
    }
}
