/*
 * Wraps a platform back-callback dispatcher so a handler can switch its callback on and off; the
 * constructor picks the callback object once, and setCallbackRegistered keeps the registered flag
 * in step with the dispatcher.
 */
package com.cyletec;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackController extends OnBackHandler {

    public final OnBackInvokedCallback callback;
    public final OnBackInvokedDispatcher dispatcher;
    public boolean registered;
    public final int priority;

    public BackCallbackController(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
        // Only SDK level 33 exactly gets the forwarder; every other level, older or newer, gets
        // the legacy callback.
        if (Build.VERSION.SDK_INT == 33) {
            this.callback = new BackCallbackForwarder(this, 2);
        } else {
            this.callback = new LegacyBackCallback(this);
        }
    }

    @Override
    public final void setCallbackRegistered(boolean z) {
        // Registering happens only on a false-to-true change and unregistering only on
        // true-to-false, so repeated calls with the same value never touch the dispatcher twice.
        if (z && !this.registered) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
            this.registered = true;
            return;
        }
        if (!z && this.registered) {
            this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.registered = false;
        }
    }
}
