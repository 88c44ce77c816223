/*
 * Binder proxy that hands its delegate, descriptor and call transaction code straight to
 * AidlProxyBase.
 */
package com.cyletec;

import android.os.IBinder;

public final class BinderProxy7 extends AidlProxyBase {
    public BinderProxy7(IBinder delegate, String descriptor, int callTransaction) {
        super(delegate, descriptor, callTransaction);
    }
}
