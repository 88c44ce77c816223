/*
 * Rebuilds a checkbox's saved view state from a Parcel during Android state restore, passing a
 * class loader through when one is given.
 */
package ch.sbb.mobile.android.vnext.common.views.checkbox;

import android.os.Parcel;
import android.os.Parcelable;

public final class SbbCheckboxSavedStateCreator implements Parcelable.ClassLoaderCreator<SbbCheckbox.SavedState> {
    @Override
    public SbbCheckbox.SavedState createFromParcel(Parcel in) {
        // The one-argument form hands the SavedState constructor a null loader.
        return new SbbCheckbox.SavedState(in, (ClassLoader)null);
    }

    @Override
    public SbbCheckbox.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SbbCheckbox.SavedState(in, loader);
    }

    @Override
    public SbbCheckbox.SavedState[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new SbbCheckbox.SavedState[size];
    }
}
