/*
 * One-shot layout listener. After the next layout of the view it detaches itself, optionally
 * prepares the controller's layout and updates its sheet, then reports the stored position to the
 * callback.
 */
package com.cyletec;

import android.view.View;

public final class LayoutChangeOnceListener implements View.OnLayoutChangeListener {
    public final boolean shouldRemeasure;
    public final int position;
    public final ConnectionOverviewController host;
    public final LayoutPositionCallback owner;

    public LayoutChangeOnceListener(boolean remeasure, int position, ConnectionOverviewController controller, LayoutPositionCallback callback) {
        this.shouldRemeasure = remeasure;
        this.position = position;
        this.host = controller;
        this.owner = callback;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first keeps later layouts from running this again.
        view.removeOnLayoutChangeListener(this);
        if (this.shouldRemeasure) {
            ConnectionOverviewController sidesheetAttacher = this.host;
            // Position 0 skips prepareLayout but still updates the sheet.
            if (this.position != 0) {
                ConnectionOverviewController.prepareLayout(sidesheetAttacher);
            }
            sidesheetAttacher.sheet.update();
        }
        // The position is reported whether or not remeasuring was requested.
        LayoutPositionCallback.dispatchPosition(this.owner, this.position);
    }
}
