/*
 * An AIDL proxy that passes its binder, string and int to AidlProxyBase and adds no methods.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBinderProxy2 extends AidlProxyBase implements IInterface {
    public ServiceBinderProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
