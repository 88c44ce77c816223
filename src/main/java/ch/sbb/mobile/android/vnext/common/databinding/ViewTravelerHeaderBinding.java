package ch.sbb.mobile.android.vnext.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

/**
 * Binding of the view_traveler_header layout; TravelerHeaderView
 * merges the layout into itself and is the root.
 */
public final class ViewTravelerHeaderBinding implements ViewBinding {
    private final View rootView;
    public final TextView headerTitle;

    private ViewTravelerHeaderBinding(View rootView, TextView headerTitle) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewTravelerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_traveler_header, parent);
        return bind(parent);
    }

    public static ViewTravelerHeaderBinding bind(View rootView) {
        int id = R.id.headerTitle;
        TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
        if (headerTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ViewTravelerHeaderBinding(rootView, headerTitle);
    }
}
