/*
 * Client-side binder proxy: each call fills a fresh parcel and sends it with a fixed transaction
 * code, 1 for completion and 2 for an error that is written into the parcel first.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

public final class AdServiceProxy2 extends AidlProxyBase implements AdService {
    public AdServiceProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void notifyComplete() {
        transact(obtainParcel(), 1);
    }

    @Override
    public final void notifyError(com.google.android.gms.ads.internal.client.zze error) {
        Parcel parcel = obtainParcel();
        ParcelWriter.writeTo(parcel, error);
        transact(parcel, 2);
    }
}
