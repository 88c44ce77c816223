/*
 * Binder proxy that passes its stub, interface token and code unchanged to its base class.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceProxy2 extends AidlProxyBase implements IInterface {
    public ServiceProxy2(IBinder stub, String interfaceToken, int code) {
        super(stub, interfaceToken, code);
    }
}
