/*
 * AidlProxyBase subclass that only forwards its binder, string and int to the superclass.
 */
package com.cyletec;

import android.os.IBinder;

public final class ServiceBinderProxy extends AidlProxyBase {

    public ServiceBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
