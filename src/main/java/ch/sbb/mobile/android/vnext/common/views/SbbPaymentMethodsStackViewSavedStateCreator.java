/*
 * Parcelable.ClassLoaderCreator for SbbPaymentMethodsStackView.SavedState. The class-loader
 * overload forwards the given loader to the SavedState constructor, the plain overload forwards
 * null, and array creation is routed through newSavedStateArray.
 */
package ch.sbb.mobile.android.vnext.common.views;

import android.os.Parcel;
import android.os.Parcelable;

public final class SbbPaymentMethodsStackViewSavedStateCreator implements Parcelable.ClassLoaderCreator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new SbbPaymentMethodsStackView.SavedState(parcel, null);
    }

    public static SbbPaymentMethodsStackView.SavedState[] newSavedStateArray(int size) {
        return new SbbPaymentMethodsStackView.SavedState[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // newArray and newSavedStateArray return the same kind of typed array, and the static
        // method can also be called directly.
        return newSavedStateArray(i);
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new SbbPaymentMethodsStackView.SavedState(parcel, classLoader);
    }
}
