/*
 * Binds an IBinder to the correlation-ID provider interface descriptor, passing 3 to the base
 * proxy.
 */
package com.cyletec;

import android.os.IBinder;

public final class CorrelationIdProxy extends AidlProxyBase {
    public CorrelationIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider", 3);
    }
}
