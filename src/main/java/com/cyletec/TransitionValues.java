/*
 * Holds one view's captured property values, keyed by name, along with a separate pending list.
 * Equality and the hash use the view's identity and the map contents, not the list.
 */
package com.cyletec;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransitionValues {

    public final View view;

    public final HashMap<String, Object> values = new HashMap<>();

    public final ArrayList pending = new ArrayList<>();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues that = (TransitionValues) other;
            // The view is compared by reference, so captures of two distinct view objects are
            // never equal, even with the same values.
            return view == that.view && values.equals(that.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The view must be non-null or hashCode throws, and toString calls hashCode too.
        int result = view.hashCode();
        result = 31 * result + values.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        for (String s : values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }
}
