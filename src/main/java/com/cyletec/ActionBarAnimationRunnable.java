/*
 * Runnable that calls b() on an ActionBarOverlayLayout, then starts a translationY animation on
 * d.animate(), storing the animator in w with x as its listener.
 */
package com.cyletec;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarAnimationRunnable implements Runnable {
    public final int mode;
    public final ActionBarOverlayLayout layout;

    public ActionBarAnimationRunnable(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.mode = i;
        this.layout = actionBarOverlayLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        // Mode 0 animates back to 0; any other mode targets minus the height, e.g. a height of 56
        // gives -56.
        switch (i) {
            case 0:
                actionBarOverlayLayout.b();
                actionBarOverlayLayout.w = actionBarOverlayLayout.d.animate().translationY(0.0f).setListener(actionBarOverlayLayout.x);
                return;
            default:
                actionBarOverlayLayout.b();
                actionBarOverlayLayout.w = actionBarOverlayLayout.d.animate().translationY(-actionBarOverlayLayout.d.getHeight()).setListener(actionBarOverlayLayout.x);
                return;
        }
    }
}
