/*
 * Wraps a binder with a service string and an int, passed to the base proxy.
 */
package com.cyletec;

import android.os.IBinder;

public final class BinderServiceProxy extends AidlProxyBase {
    public BinderServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
