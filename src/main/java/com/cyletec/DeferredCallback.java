/*
 * Runnable that hands an action name and a bundle to the owner's callback when it runs. Kind 0
 * reports through onResult, and any other kind through onError.
 */
package com.cyletec;

import android.os.Bundle;

public final class DeferredCallback implements Runnable {
    public final int kind;
    public final CallbackOwner owner;
    public final String action;
    public final Bundle extras;

    /**
     * The kind is the last constructor argument, after the owner, action and bundle.
     */
    public DeferredCallback(CallbackOwner callbackOwner, String str, Bundle bundle, int i) {
        this.kind = i;
        this.owner = callbackOwner;
        this.action = str;
        this.extras = bundle;
    }

    @Override
    public void run() {
        Bundle data = this.extras;
        String action = this.action;
        CallbackOwner owner = this.owner;
        switch (this.kind) {
            case 0:
                // owner.callback is read when run executes, not when the runnable is built.
                owner.callback.onResult(action, data);
                return;
            default:
                owner.callback.onError(action, data);
                return;
        }
    }

}
