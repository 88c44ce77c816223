/*
 * View binding for list items whose root view is a single TextView. Two inflate factories create
 * it and tag each holder with a view type: 2 for a header and 4 for the wagon information addon.
 * getRoot and getLabel both return the same TextView.
 */
package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class TextItemHolder implements ViewBinding {
    public final int viewType;
    public final TextView textView;

    public TextItemHolder(TextView textView, int viewType) {
        super();
        this.viewType = viewType;
        this.textView = textView;
    }

    public static TextItemHolder inflateHeader(LayoutInflater inflater, ViewGroup parent) {
        View rootView;
        // attachToRoot is false, so the parent only supplies layout params and the caller attaches
        // the view.
        rootView = inflater.inflate(LayoutIds4.item_header, parent, false);
        if (rootView != null) {
            // The cast requires the layout's root element to be a TextView, otherwise it throws
            // ClassCastException.
            return new TextItemHolder((TextView) rootView, 2);
        }
        // A null root is reported through ErrorReporter2 under the name rootView. The following
        // return runs only if that call returns.
        ErrorReporter2.throwNullPointer("rootView");
        return null;
    }

    public static TextItemHolder inflateWagonAddon(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(LayoutIds4.item_reservation_wagon_information_addon, parent, false);
        // Unlike inflateHeader, this factory attaches the view to parent itself, so the returned
        // view already has a parent.
        parent.addView(rootView);
        if (rootView != null) {
            return new TextItemHolder((TextView) rootView, 4);
        }
        ErrorReporter2.throwNullPointer("rootView");
        return null;
    }

    @Override
    public final View getRoot() {
        int type = this.viewType;
        return this.textView;
    }

    /** textView under the name MultiTypeAdapter reads. */
    public final TextView getLabel() {
        return this.textView;
    }
}
