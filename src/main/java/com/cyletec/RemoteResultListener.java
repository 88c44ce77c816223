/*
 * Listener that relays both state and content updates to one remote callback as a single change
 * notification. All methods are synchronized on this instance, and detachment does nothing.
 */
package com.cyletec;

import android.os.RemoteException;

public final class RemoteResultListener implements ActivityCallbacks, AdContainer2 {

    /**
     * May be null; each notify path checks it first and then does nothing.
     */
    public RemoteCallback delegate;

    @Override
    public final synchronized void onDetached() {
    }

    @Override
    public final synchronized void onStateUpdated() {
        RemoteCallback callback = this.delegate;
        if (callback != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // A RemoteException from the remote side is swallowed, so a failed notification is
                // not reported.
                callback.notifyChanged();
            } catch (RemoteException unused) {
            }
        }
    }

    @Override
    public final synchronized void onContentUpdated() {
        // Same behaviour as onStateUpdated: content updates are not distinguished from state
        // updates.
        RemoteCallback callback = this.delegate;
        if (callback != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                callback.notifyChanged();
            } catch (RemoteException unused) {
            }
        }
    }
}
