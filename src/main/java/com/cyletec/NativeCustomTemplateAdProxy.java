/*
 * Binder proxy for the remote interface named in the constructor. Each method takes a request
 * parcel from the base class, writes any binder argument, calls transact with a fixed transaction
 * code, and reads the reply.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeCustomTemplateAdProxy extends AidlProxyBase implements CallbackService {
    public NativeCustomTemplateAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 3);
    }

    @Override
    public final String getName() {
        // The reply is recycled once its string is read and must not be used afterwards.
        Parcel reply = transact(obtainRequest(), 4);
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final boolean contains(ServiceBinderInterface serviceBinderInterface) {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinder(data, serviceBinderInterface);
        Parcel reply = transact(data, 10);
        // The remote side returns an int, and any nonzero value means true.
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    @Override
    public final boolean remove(ServiceBinderInterface serviceBinderInterface) {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinder(data, serviceBinderInterface);
        Parcel reply = transact(data, 17);
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }

    @Override
    public final ServiceBinderInterface getToken() {
        // The reply is passed straight to BinderReader and not recycled here.
        return BinderReader.readBinder(transact(obtainRequest(), 9));
    }
}
