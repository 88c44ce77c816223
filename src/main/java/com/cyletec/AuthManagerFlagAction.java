package com.cyletec;

import com.cyletec.internal.AuthManager;
import io.reactivex.rxjava3.functions.Action;

/**
 * Stand-in for an R8-merged action class of AuthManager bound to a flag, written from its one
 * caller: kind 1 emits the auth time when the flag is set (the last step of a token refresh).
 */
public final class AuthManagerFlagAction implements Action {
    public final AuthManager manager;
    public final boolean flag;
    public final int kind;

    public AuthManagerFlagAction(AuthManager manager, boolean flag, int kind) {
        this.manager = manager;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                AuthManager.invokeEmitAuthTime(manager, flag);
                return;
            default:
                throw new IllegalStateException("AuthManagerFlagAction kind " + this.kind + " has no body");
        }
    }
}
