/*
 * Rebuilds TransportTypeFilterGroup.SavedState from a Parcel, with or without a supplied class
 * loader, and allocates typed arrays of it.
 */
package ch.sbb.mobile.android.vnext.main.plan.extendedsearch;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link Parcelable.Creator} to generate {@link TransportTypeFilterGroup.SavedState} from {@link Parcel}
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // When no loader is supplied, null is passed to the SavedState constructor, which decides
        // how to handle it.
        return new TransportTypeFilterGroup.SavedState(source, null);
    }

    public static TransportTypeFilterGroup.SavedState[] savedStateArray() {
        // Returns a new zero-length array on every call.
        return new TransportTypeFilterGroup.SavedState[0];
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        return new TransportTypeFilterGroup.SavedState(source, loader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TransportTypeFilterGroup.SavedState[size];
    }
}
