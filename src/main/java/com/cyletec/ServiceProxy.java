/*
 * AidlProxyBase subclass that only passes its three constructor arguments to super.
 */
package com.cyletec;

import android.os.IBinder;

public final class ServiceProxy extends AidlProxyBase {
    public ServiceProxy(IBinder identity, String descriptor, int sinceVersion) {
        super(identity, descriptor, sinceVersion);
    }
}
