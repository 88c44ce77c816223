package com.cyletec;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

/**
 * Writes the head of an optional list in a parcel: the presence marker, then the size.
 */
public final class ParcelListHelpers {
    private ParcelListHelpers() {
    }

    /**
     * Writes marker and the list's size, and returns an iterator over the entries the caller writes
     * next.
     */
    public static <T> Iterator<T> writeMarkerAndSize(Parcel dest, int marker, List<T> list) {
        dest.writeInt(marker);
        dest.writeInt(list.size());
        return list.iterator();
    }
}
