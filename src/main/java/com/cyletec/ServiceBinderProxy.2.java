/*
 * Binder proxy for RemoteInterface that passes the binder, interface name and listener id straight
 * to BaseBinderProxy.
 */
package com.cyletec;

import android.os.IBinder;

public final class ServiceBinderProxy extends BaseBinderProxy implements RemoteInterface {
    public ServiceBinderProxy(IBinder binder, String interfaceName, int listenerIdField) {
        super(binder, interfaceName, listenerIdField);
    }
}
