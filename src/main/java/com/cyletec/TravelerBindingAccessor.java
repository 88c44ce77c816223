package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/**
 * View binding over a single root view, shared by several layouts; viewType tells them apart
 * (6 the auto-complete text field, 7 the date picker, 8 the time picker of the developer
 * preference dialog). Written from its callers (DeveloperPreferenceDialog, SummationAdapter).
 */
public final class TravelerBindingAccessor implements ViewBinding {
    public final View root;
    public final int viewType;
    public final View firstView;

    public TravelerBindingAccessor(View root, int viewType) {
        this.root = root;
        this.viewType = viewType;
        this.firstView = root;
    }

    /** Inflates one reservation wagon information row and adds it to parent. */
    public static TravelerBindingAccessor inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(LayoutIds4.item_reservation_wagon_information, parent, false);
        parent.addView(rootView);
        if (rootView != null) {
            return new TravelerBindingAccessor(rootView, 0);
        }
        ErrorReporter2.throwNullPointer("rootView");
        return null;
    }

    /** Same as {@link #inflate}: one reservation wagon information row, added to parent. */
    public static TravelerBindingAccessor inflateWagonInformation(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent);
    }

    /** Inflates the top anchor row of a list (not attached; the list adds it). */
    public static TravelerBindingAccessor inflateTopAnchor(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(LayoutIds4.item_top_anchor, parent, false);
        if (rootView != null) {
            return new TravelerBindingAccessor(rootView, 0);
        }
        ErrorReporter2.throwNullPointer("rootView");
        return null;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
