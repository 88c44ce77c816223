/*
 * Joins a binder, a descriptor and a code to RemoteServiceInterface. All of its behaviour is
 * inherited from AidlProxyBase.
 */
package com.cyletec;

import android.os.IBinder;

public final class BinderServiceProxy3 extends AidlProxyBase implements RemoteServiceInterface {
    public BinderServiceProxy3(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
