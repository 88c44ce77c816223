/*
 * Recreates the logged-out profile header state from a Parcel.
 */
package ch.sbb.mobile.android.vnext.common.views.profile;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoggedOutCreator implements Parcelable.Creator<ProfileHeaderState.LoggedOut> {
    @Override
    public ProfileHeaderState.LoggedOut createFromParcel(Parcel in) {
        // The flag is stored as an int: any nonzero value reads as true and 0 as false.
        return new ProfileHeaderState.LoggedOut(in.readInt() != 0);
    }

    @Override
    public ProfileHeaderState.LoggedOut[] newArray(int size) {
        return new ProfileHeaderState.LoggedOut[size];
    }
}
