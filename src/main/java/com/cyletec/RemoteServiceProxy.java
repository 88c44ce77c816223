/*
 * Binder client proxy that sends two events to the remote side as transactions: onClose as code 1
 * with no payload and onErrorCode as code 2 carrying the int.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteServiceProxy extends AidlProxyBase implements AdEventListener2 {

    @Override
    public final void onClose() {
        Parcel request = obtainParcel();
        transact(request, 1);
    }

    @Override
    public final void onErrorCode(int param) {
        Parcel request = obtainParcel();
        // The int is the only payload for code 2.
        request.writeInt(param);
        transact(request, 2);
    }

    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
