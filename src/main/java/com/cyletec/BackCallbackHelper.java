/*
 * Keeps at most one OnBackInvokedCallback that forwards back presses to a ConnectionListener and
 * attaches it to the dispatcher found from a view. register does nothing while a callback is held,
 * and unregister clears the held callback only when a dispatcher is found, so a failed unregister
 * also blocks later registers.
 */
package com.cyletec;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackHelper {

    /**
     * Non-null exactly while a callback is registered; doubles as the guard in register.
     */
    public OnBackInvokedCallback backCallback;

    public OnBackInvokedCallback createCallback(ConnectionListener connection) {
        Objects.requireNonNull(connection);
        return new BackCallbackForwarder(connection, 1);
    }

    public void register(ConnectionListener connection, View view, boolean isDialog) {
        if (this.backCallback != null) return;
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher != null) {
            // Dialogs register at overlay priority so their callback is asked before
            // default-priority ones.
            int priority = isDialog ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
            OnBackInvokedCallback callback = createCallback(connection);
            this.backCallback = callback;
            dispatcher.registerOnBackInvokedCallback(priority, callback);
        }
    }

    public void unregister(View view) {
        OnBackInvokedCallback callback = this.backCallback;
        if (callback != null) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback(callback);
                // Cleared only after a successful unregister, so a view without a dispatcher
                // leaves the old callback recorded.
                this.backCallback = null;
            }
        }
    }
}
