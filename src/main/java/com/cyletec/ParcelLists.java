package com.cyletec;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writing and reading lists of Parcelables: a list is written as its size followed by its items,
 * an optional list as a presence flag before that.
 */
public final class ParcelLists {
    private ParcelLists() {
    }

    /**
     * Writes the size of the list and returns an iterator over its items, which the caller writes
     * one after the other.
     */
    public static Iterator writeSizeAndIterate(List list, Parcel dest) {
        dest.writeInt(list.size());
        return list.iterator();
    }

    /**
     * Writes the presence flag, then the size of the list, and returns an iterator over its items.
     */
    public static Iterator writeHeader(Parcel dest, int flag, List list) {
        dest.writeInt(flag);
        dest.writeInt(list.size());
        return list.iterator();
    }

    /**
     * Reads one item with the creator, appends it to the list and returns the next index.
     */
    public static int addFromParcel(Parcelable.Creator creator, Parcel source, ArrayList list, int index, int step) {
        list.add(creator.createFromParcel(source));
        return index + step;
    }

    /**
     * Same as {@link #addFromParcel}.
     */
    public static int readInto(Parcelable.Creator creator, Parcel source, ArrayList list, int index, int step) {
        return addFromParcel(creator, source, list, index, step);
    }
}
