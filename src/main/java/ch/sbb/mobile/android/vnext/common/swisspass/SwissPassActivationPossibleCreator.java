/*
 * Parcelable creator that maps every parcel entry to the single
 * SwissPassViewState.ActivationPossible INSTANCE after consuming one int.
 */
package ch.sbb.mobile.android.vnext.common.swisspass;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwissPassActivationPossibleCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return SwissPassViewState.ActivationPossible.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested length, with every element null.
        return new SwissPassViewState.ActivationPossible[i];
    }
}
