/*
 * Rebuilds the departure/destination input layout's saved view state from a Parcel during state
 * restore, passing along the class loader when the caller supplies one.
 */
package ch.sbb.mobile.android.vnext.common.views.input;

import android.os.Parcel;
import android.os.Parcelable;

public final class DepDestInputLayoutSavedStateCreator implements Parcelable.ClassLoaderCreator<DepDestInputLayout.SavedState> {
    @Override
    public DepDestInputLayout.SavedState createFromParcel(Parcel in) {
        // Without a loader argument, the SavedState constructor receives null.
        return new DepDestInputLayout.SavedState(in, (ClassLoader)null);
    }

    @Override
    public DepDestInputLayout.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new DepDestInputLayout.SavedState(in, loader);
    }

    @Override
    public DepDestInputLayout.SavedState[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new DepDestInputLayout.SavedState[size];
    }
}
