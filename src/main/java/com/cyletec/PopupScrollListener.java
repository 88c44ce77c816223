/*
 * Scroll listener for a popup's list that ignores scroll positions and reacts only to scroll-state
 * changes, using the handler, runnable and window held by its PopupHost.
 */
package com.cyletec;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final PopupHost popupHost;

    public PopupScrollListener(PopupHost popupHost) {
        this.popupHost = popupHost;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int n, int n2, int n3) {
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int n) {
        PopupHost popupHost = this.popupHost;
        PopupRunnable popupRunnable = popupHost.popupRunnable;
        PopupWindow popupWindow = popupHost.popupWindow;
        // On touch scrolling, run the pending popup runnable at once.
        if (n != 1 || popupWindow.getInputMethodMode() == 2 || popupWindow.getContentView() == null) {
            return;
        }
        // The posted callback is removed first so the runnable does not run a second time after
        // the direct call.
        popupHost.handler.removeCallbacks(popupRunnable);
        popupRunnable.run();
    }
}
