package ch.sbb.mobile.android.vnext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.sbb.mobile.android.vnext.R;

/**
 * Binding of the activity_consent_management_settings layout (ConsentManagementSettingsActivity):
 * the root frame and its loading indicator.
 */
public final class ActivityConsentManagementSettingsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final View loading;

    private ActivityConsentManagementSettingsBinding(FrameLayout rootView, View loading) {
        this.rootView = rootView;
        this.loading = loading;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityConsentManagementSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityConsentManagementSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_consent_management_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityConsentManagementSettingsBinding bind(View rootView) {
        int id = R.id.loading;
        View loading = ViewBindings.findChildViewById(rootView, id);
        if (loading != null) {
            return new ActivityConsentManagementSettingsBinding((FrameLayout) rootView, loading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
