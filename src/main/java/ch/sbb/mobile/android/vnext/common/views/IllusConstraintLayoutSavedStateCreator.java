/*
 * Restores IllusConstraintLayout.SavedState from a parcel with or without the caller's class
 * loader, and the one-argument overload passes null to the same constructor.
 */
package ch.sbb.mobile.android.vnext.common.views;

import android.os.Parcel;
import android.os.Parcelable;

public final class IllusConstraintLayoutSavedStateCreator implements Parcelable.ClassLoaderCreator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new IllusConstraintLayout.SavedState(parcel, null);
    }

    /**
     * Being static, it can be called without a creator instance, and the elements of the array
     * start as null.
     */
    public static IllusConstraintLayout.SavedState[] newSavedStateArray(int size) {
        return new IllusConstraintLayout.SavedState[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return newSavedStateArray(i);
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new IllusConstraintLayout.SavedState(parcel, classLoader);
    }
}
