/*
 * Parcelable creator for SwissPassViewState.AccountBlocked: every read returns the same INSTANCE,
 * so restored values are identical to it.
 */
package ch.sbb.mobile.android.vnext.common.swisspass;

import android.os.Parcel;
import android.os.Parcelable;

public final class SwissPassAccountBlockedCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // One int is consumed and ignored, and its value has no effect on the result.
        parcel.readInt();
        return SwissPassViewState.AccountBlocked.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SwissPassViewState.AccountBlocked[i];
    }
}
