/*
 * Reports ready exactly when the held handle's current session is open, and isReady never reads
 * the store.
 */
package com.cyletec;

public final class SessionReadiness implements Readiness {
    public SessionStore store;
    public final SessionHandle session;

    public SessionReadiness(SessionStore sessionStore, SessionHandle sessionHandle) {
        this.store = sessionStore;
        this.session = sessionHandle;
    }

    @Override
    public final boolean isReady() {
        return this.session.getSession().isOpen();
    }
}
