/*
 * Rebuilds SwissPassViewState.Error by reading a Java-serialized object from the parcel and
 * wrapping it.
 */
package ch.sbb.mobile.android.vnext.common.swisspass;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.exceptions.UserFacingException;

public final class SwissPassErrorCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Anything other than a UserFacingException makes the cast throw ClassCastException, while
        // a null entry passes the cast as null.
        return new SwissPassViewState.Error((UserFacingException) parcel.readSerializable());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SwissPassViewState.Error[i];
    }
}
