/*
 * Client-side binder proxy with one call: it sends a parcel from obtainParcel as transaction code
 * 20 and reads a ServiceBinderInterface from the reply.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteServiceProxy3 extends AidlProxyBase {
    public RemoteServiceProxy3(final IBinder remote, final String interfaceName, final int version) {
        super(remote, interfaceName, version);
    }

    public final ServiceBinderInterface getStatus() {
        final Parcel _data = obtainParcel();
        return Utils.readInterface(transactForParcel(_data, 20));
    }
}
