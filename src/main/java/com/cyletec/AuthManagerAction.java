package com.cyletec;

import com.cyletec.internal.AuthManager;
import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in for an R8-merged action class of AuthManager, written from its callers: kind 0 runs
 * after a login (the logged-in cache is dropped and the login state signalled), kind 1 ends the
 * shared token request (its cache is dropped), kind 2 follows the cleared storage of a token
 * refresh (the logged-in cache is pinned to false).
 */
public final class AuthManagerAction implements Action {
    public final AuthManager manager;
    public final int kind;

    public AuthManagerAction(AuthManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                AuthManager.invokeMarkLoggedOut(manager);
                return;
            case 1:
                AuthManager.invokeClearTokenCacheSilently(manager);
                return;
            case 2:
                AuthManager.invokeResetLoggedIn(manager);
                return;
            default:
                throw new IllegalStateException("AuthManagerAction kind " + this.kind + " has no body");
        }
    }
}
