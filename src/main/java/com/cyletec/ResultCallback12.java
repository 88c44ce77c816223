/*
 * Binder interface with a single callback that reports a string result together with a
 * CallbackService.
 */
package com.cyletec;

import android.os.IInterface;

public interface ResultCallback12 extends IInterface {
    void notifyResult(CallbackService callbackService, String str);
}
