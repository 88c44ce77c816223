/*
 * Singleton that reports whether any tracked view holds window focus. It also tells each live web
 * view owner, through a setState JS bridge call, whether the app moved to the foreground or
 * background.
 */
package com.cyletec;

import android.view.View;

import java.util.Collections;

public final class FocusTracker extends FocusTrackerBase {
    public static final FocusTracker INSTANCE = new FocusTracker();

    @Override
    public boolean hasFocus() {
        // Views are held weakly, and a collected view reads as null and is skipped. The method
        // returns true at the first focused view, and false when none is focused or the collection
        // is empty.
        for (Object item : Collections.unmodifiableCollection(PendingQueues.INSTANCE.callbacks)) {
            PendingListItem viewRefContainer = (PendingListItem) item;
            View view = (View) viewRefContainer.viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void notifyState(boolean z) {
        for (Object item : Collections.unmodifiableCollection(PendingQueues.INSTANCE.listeners)) {
            PendingListItem webViewOwnerRefContainer = (PendingListItem) item;
            WebViewOwner owner = webViewOwnerRefContainer.owner;
            // Owners whose view has been collected get no call.
            if (owner.viewRef.get() != null) {
                // true maps to foregrounded and false to backgrounded.
                String state = z ? "foregrounded" : "backgrounded";
                JsBridge.INSTANCE.callMethod(owner.getWebView(), "setState", state, owner.args);
            }
        }
    }

}
