/*
 * Bundles an overlay view with its obstruction value: the view is wrapped in an EmptyWebViewState,
 * its canonical class name is captured, and the description is always the fixed text "Ad overlay".
 */
package com.cyletec;

import android.view.View;

public final class AdOverlayHolder {
    public final EmptyWebViewState viewHolder;
    public final String viewClassName;
    public final ViewObstruction listener;
    public final String description;

    public AdOverlayHolder(View view, ViewObstruction viewObstruction) {
        this.viewHolder = new EmptyWebViewState(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.listener = viewObstruction;
        this.description = "Ad overlay";
    }
}
