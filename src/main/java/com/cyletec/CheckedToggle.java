/*
 * Wraps an AdServiceBinder so that reading a boolean goes through isLoaded and setting one goes
 * through setImmersiveMode, with any Throwable rethrown as a RemoteCallException.
 */
package com.cyletec;

public final class CheckedToggle {
    public final AdServiceBinder delegate;

    public CheckedToggle(AdServiceBinder adServiceBinder) {
        this.delegate = adServiceBinder;
    }

    public final boolean isActive() throws RemoteCallException {
        try {
            return this.delegate.isLoaded();
        } catch (Throwable th) {
            // Catching Throwable means errors and runtime exceptions alike reach callers as this
            // one checked type.
            throw new RemoteCallException(th);
        }
    }

    public final void setActive(boolean checked) throws RemoteCallException {
        try {
            this.delegate.setImmersiveMode(checked);
        } catch (Throwable th) {
            throw new RemoteCallException(th);
        }
    }
}
