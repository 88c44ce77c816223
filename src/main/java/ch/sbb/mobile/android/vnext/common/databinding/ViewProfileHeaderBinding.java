package ch.sbb.mobile.android.vnext.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

/**
 * Binding of the view_profile_header layout; ProfileHeaderView
 * merges the layout into itself and is the root.
 */
public final class ViewProfileHeaderBinding implements ViewBinding {
    private final View rootView;
    public final View loadingIndicator;
    public final View loginButton;
    public final ImageView profileIcon;
    public final View profileWrapper;
    public final TextView subtitle;
    public final TextView title;

    private ViewProfileHeaderBinding(View rootView, View loadingIndicator, View loginButton, ImageView profileIcon,
                                     View profileWrapper, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.loginButton = loginButton;
        this.profileIcon = profileIcon;
        this.profileWrapper = profileWrapper;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_profile_header, parent);
        return bind(parent);
    }

    public static ViewProfileHeaderBinding bind(View rootView) {
        int id = R.id.loadingIndicator;
        View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
        if (loadingIndicator != null) {
            id = R.id.loginButton;
            View loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton != null) {
                id = R.id.profileIcon;
                ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
                if (profileIcon != null) {
                    id = R.id.profileWrapper;
                    View profileWrapper = ViewBindings.findChildViewById(rootView, id);
                    if (profileWrapper != null) {
                        id = R.id.subtitle;
                        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                        if (subtitle != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                return new ViewProfileHeaderBinding(rootView, loadingIndicator, loginButton, profileIcon,
                                        profileWrapper, subtitle, title);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
