/*
 * Wraps a view that implements CollapsibleActionView as the only child of a FrameLayout, and
 * passes expand and collapse callbacks from CollapsibleActionViewCompat straight on to it.
 */
package com.cyletec;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements CollapsibleActionViewCompat {

    public final CollapsibleActionView actionView;

    public CollapsibleActionViewWrapper(View actionView) {
        super(actionView.getContext());
        // The cast throws ClassCastException if the view does not implement CollapsibleActionView,
        // so construction fails before the view is added as a child.
        this.actionView = (CollapsibleActionView) actionView;
        addView(actionView);
    }

    @Override
    public final void onActionViewExpanded() {
        actionView.onActionViewExpanded();
    }

    @Override
    public final void onActionViewCollapsed() {
        actionView.onActionViewCollapsed();
    }
}
