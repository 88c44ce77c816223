/*
 * Rebuilds the traveler header view's saved state from a Parcel during Android state restore,
 * passing along the class loader when the caller supplies one.
 */
package ch.sbb.mobile.android.vnext.common.views.profile;

import android.os.Parcel;
import android.os.Parcelable;

public final class TravelerHeaderViewSavedStateCreator implements Parcelable.ClassLoaderCreator<TravelerHeaderView.SavedState> {
    @Override
    public TravelerHeaderView.SavedState createFromParcel(Parcel in) {
        // Without a loader argument, the SavedState constructor receives null.
        return new TravelerHeaderView.SavedState(in, (ClassLoader)null);
    }

    @Override
    public TravelerHeaderView.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new TravelerHeaderView.SavedState(in, loader);
    }

    @Override
    public TravelerHeaderView.SavedState[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new TravelerHeaderView.SavedState[size];
    }
}
