/*
 * Recreates the logged-in profile header state from a Parcel by reading two strings.
 */
package ch.sbb.mobile.android.vnext.common.views.profile;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoggedInCreator implements Parcelable.Creator<ProfileHeaderState.LoggedIn> {
    @Override
    public ProfileHeaderState.LoggedIn createFromParcel(Parcel in) {
        // Java evaluates arguments left to right, so the first string read fills the first
        // constructor argument.
        return new ProfileHeaderState.LoggedIn(in.readString(), in.readString());
    }

    @Override
    public ProfileHeaderState.LoggedIn[] newArray(int size) {
        return new ProfileHeaderState.LoggedIn[size];
    }
}
