package com.cyletec;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;

/**
 * View binding of the limited departure/destination header (view_limited_dep_dest_header), written from
 * LimitedDepDestHeaderView, which looks the views up itself and builds it.
 */
public final class LimitedDepDestHeaderBinding implements ViewBinding {
    public final View root;
    public final ConnectionTitleLineView collapsedMainLine;
    public final LinearLayout expandedContent;
    public final ConnectionTitleLineView headerMainline;
    public final SearchTimeOptionsBinding options;

    public LimitedDepDestHeaderBinding(View root, ConnectionTitleLineView collapsedMainLine, LinearLayout expandedContent,
            ConnectionTitleLineView headerMainline, SearchTimeOptionsBinding options) {
        this.root = root;
        this.collapsedMainLine = collapsedMainLine;
        this.expandedContent = expandedContent;
        this.headerMainline = headerMainline;
        this.options = options;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
