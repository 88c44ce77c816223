package com.cyletec;

import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.rounded.RoundLinearLayout;

/** View binding of the dialog_list layout, written from the fragment that builds it. */
public final class DialogListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RoundLinearLayout listItemContainer;
    public final NestedScrollView scrollView;

    public DialogListBinding(FrameLayout rootView, RoundLinearLayout listItemContainer, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.listItemContainer = listItemContainer;
        this.scrollView = scrollView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
