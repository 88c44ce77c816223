/*
 * Rebuilds the rounded expandable view's saved state from a Parcel during Android state restore,
 * passing along the class loader when the caller supplies one.
 */
package ch.sbb.mobile.android.vnext.common.views.rounded;

import android.os.Parcel;
import android.os.Parcelable;

public final class RoundExpandableViewSavedStateCreator implements Parcelable.ClassLoaderCreator<RoundExpandableView.SavedState> {
    @Override
    public RoundExpandableView.SavedState createFromParcel(Parcel in) {
        // Without a loader argument, the SavedState constructor receives null.
        return new RoundExpandableView.SavedState(in, (ClassLoader)null);
    }

    @Override
    public RoundExpandableView.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new RoundExpandableView.SavedState(in, loader);
    }

    @Override
    public RoundExpandableView.SavedState[] newArray(int size) {
        // Returns an array of the given size with every slot null.
        return new RoundExpandableView.SavedState[size];
    }
}
