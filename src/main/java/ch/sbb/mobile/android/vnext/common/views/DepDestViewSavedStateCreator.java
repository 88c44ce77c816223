/*
 * Parcelable creator for DepDestView.SavedState. Both createFromParcel overloads feed the same
 * constructor and differ only in whether a class loader or null is passed, and newArray delegates
 * to newSavedStateArray.
 */
package ch.sbb.mobile.android.vnext.common.views;

import android.os.Parcel;
import android.os.Parcelable;

public final class DepDestViewSavedStateCreator implements Parcelable.ClassLoaderCreator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // A null class loader is passed here, and the loader-taking overload below is used when
        // the caller supplies one.
        return new DepDestView.SavedState(parcel, null);
    }

    public static DepDestView.SavedState[] newSavedStateArray(int size) {
        return new DepDestView.SavedState[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return newSavedStateArray(i);
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new DepDestView.SavedState(parcel, classLoader);
    }
}
