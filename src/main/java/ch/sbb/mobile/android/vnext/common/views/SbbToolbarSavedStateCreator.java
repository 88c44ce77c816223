/*
 * Creator for SbbToolbar.SavedState, in which both createFromParcel overloads call the same
 * (Parcel, ClassLoader) constructor and the single-argument one passes a null loader.
 */
package ch.sbb.mobile.android.vnext.common.views;

import android.os.Parcel;
import android.os.Parcelable;

public final class SbbToolbarSavedStateCreator implements Parcelable.ClassLoaderCreator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new SbbToolbar.SavedState(parcel, null);
    }

    /**
     * Returns a typed array of nulls sized by the caller, and newArray shares this helper.
     */
    public static SbbToolbar.SavedState[] newSavedStateArray(int size) {
        return new SbbToolbar.SavedState[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return newSavedStateArray(i);
    }

    /**
     * This overload is used when a class loader is available, and the constructor receives that
     * loader unchanged.
     */
    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SbbToolbar.SavedState(parcel, classLoader);
    }
}
