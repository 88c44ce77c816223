/*
 * Rebuilds DarkenerView.SavedState from a parcel. As a ClassLoaderCreator it can take the class
 * loader supplied by the platform, while the plain overload passes null instead. newArray goes
 * through the static newSavedStateArray helper.
 */
package ch.sbb.mobile.android.vnext.common.views;

import android.os.Parcel;
import android.os.Parcelable;

public final class DarkenerViewSavedStateCreator implements Parcelable.ClassLoaderCreator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new DarkenerView.SavedState(parcel, null);
    }

    /**
     * Returns an array of nulls of the given size, and a negative size throws
     * NegativeArraySizeException.
     */
    public static DarkenerView.SavedState[] newSavedStateArray(int size) {
        return new DarkenerView.SavedState[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return newSavedStateArray(i);
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new DarkenerView.SavedState(parcel, classLoader);
    }
}
