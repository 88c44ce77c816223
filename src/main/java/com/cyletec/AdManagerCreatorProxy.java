/*
 * Client-side binder proxy: createAdManager packs its arguments into a Parcel, sends one
 * transaction to the remote IAdManagerCreator interface and returns the binder read from the
 * reply.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzr;

public final class AdManagerCreatorProxy extends AidlProxyBase {

    public AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 3);
    }

    /**
     * Fields are written in a fixed order that the remote side reads back, so reordering or
     * dropping one, including the constant int, breaks the call.
     */
    public final IBinder createAdManager(ResultCode wrapper, zzr adParcel, String str, CreatorBinder creator, int i2) {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, wrapper);
        ParcelWriter.writeParcelable(data, adParcel);
        data.writeString(str);
        ParcelWriter.writeStrongInterface(data, creator);
        data.writeInt(261210000);
        data.writeInt(i2);
        Parcel reply = transactWithReply(data, 2);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
