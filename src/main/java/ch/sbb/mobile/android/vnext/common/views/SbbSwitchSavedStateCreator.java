/*
 * Rebuilds SbbSwitch.SavedState from a parcel, forwarding the caller's class loader when the
 * platform supplies one and null otherwise.
 */
package ch.sbb.mobile.android.vnext.common.views;

import android.os.Parcel;
import android.os.Parcelable;

public final class SbbSwitchSavedStateCreator implements Parcelable.ClassLoaderCreator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new SbbSwitch.SavedState(parcel, null);
    }

    /**
     * Allocates a SavedState array of the requested length with null elements, and newArray below
     * returns this array.
     */
    public static SbbSwitch.SavedState[] newSavedStateArray(int size) {
        return new SbbSwitch.SavedState[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return newSavedStateArray(i);
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SbbSwitch.SavedState(parcel, classLoader);
    }
}
