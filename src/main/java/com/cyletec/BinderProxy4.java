/*
 * Wraps an IBinder as a VideoControllerInterface, passing the binder, string and int straight to
 * AidlProxyBase.
 */
package com.cyletec;

import android.os.IBinder;

public final class BinderProxy4 extends AidlProxyBase implements VideoControllerInterface {
    public BinderProxy4(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
