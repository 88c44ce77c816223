/*
 * Rebuilds the text input layout's saved view state from a Parcel during Android state restore,
 * passing along the class loader when the caller supplies one.
 */
package ch.sbb.mobile.android.vnext.common.views.input;

import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;

import android.os.Parcel;
import android.os.Parcelable;

public final class SbbTextInputLayoutSavedStateCreator implements Parcelable.ClassLoaderCreator<SbbTextInputLayout.SavedState> {
    @Override
    public SbbTextInputLayout.SavedState createFromParcel(Parcel in) {
        // Without a loader argument, the SavedState constructor receives null.
        return new SbbTextInputLayout.SavedState(in, (ClassLoader)null);
    }

    @Override
    public SbbTextInputLayout.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SbbTextInputLayout.SavedState(in, loader);
    }

    @Override
    public SbbTextInputLayout.SavedState[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new SbbTextInputLayout.SavedState[size];
    }
}
