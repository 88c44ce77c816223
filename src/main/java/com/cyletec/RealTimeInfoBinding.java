package com.cyletec;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding of the dialog_realtime_info layout, written from the dialog that builds it. */
public final class RealTimeInfoBinding implements ViewBinding {
    public final TextView description;
    public final TextView title;
    public final LinearLayout linksContainer;
    public final TextView linksTitle;
    public final NestedScrollView rootView;

    public RealTimeInfoBinding(TextView description, TextView title, LinearLayout linksContainer, TextView linksTitle, NestedScrollView rootView) {
        this.description = description;
        this.title = title;
        this.linksContainer = linksContainer;
        this.linksTitle = linksTitle;
        this.rootView = rootView;
    }

    public RealTimeInfoBinding(NestedScrollView rootView, TextView description, TextView title, LinearLayout linksContainer, TextView linksTitle, NestedScrollView scrollView) {
        this(description, title, linksContainer, linksTitle, rootView);
    }

    public NestedScrollView getScrollView() {
        return rootView;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
