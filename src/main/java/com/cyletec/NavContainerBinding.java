package com.cyletec;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Stand-in written from its caller (TicketWidget): the binding of the widget's included navContainer
 * row; the caller binds it only to check that the row is there.
 */
public final class NavContainerBinding implements ViewBinding {
    private final View rootView;

    private NavContainerBinding(View rootView) {
        this.rootView = rootView;
    }

    public static NavContainerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new NavContainerBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
