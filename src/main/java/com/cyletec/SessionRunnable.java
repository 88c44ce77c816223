/*
 * Runnable that calls one of three static SessionManager methods on its owner, chosen by kind: 0
 * calls clearCheckOutCacheDelegate, 1 calls publishCurrentTimeDelegate, any other kind calls
 * clearCheckOutCacheStatic.
 */
package com.cyletec;

import com.cyletec.internal.SessionManager;

public final class SessionRunnable implements Runnable2 {
    public final int kind;
    public final SessionManager owner;

    public SessionRunnable(SessionManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    SessionManager.clearCheckOutCacheDelegate(this.owner);
                    return;
                }
            case 1:
                {
                    {
                        SessionManager.publishCurrentTimeDelegate(this.owner);
                        return;
                    }
                }
            default:
                {
                    {
                        SessionManager.clearCheckOutCacheStatic(
                                this.owner);
                        return;
                    }
                }
        }
    }
}
