package com.cyletec;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ch.sbb.mobile.android.vnext.R;

/**
 * Stand-in written from its callers: the view binding of the notification settings row
 * (item_notification_settings) of the commute and saved trips lists; the callers read only its
 * root.
 */
public final class NotificationSettingsBinding implements ViewBinding {
    public final View rootView;

    public NotificationSettingsBinding(View rootView) {
        this.rootView = rootView;
    }

    /** Inflates the row without attaching it to parent. */
    public static NotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_notification_settings, parent, false);
        if (view != null) {
            return new NotificationSettingsBinding(view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
