/*
 * Client-side binder proxy for the paid-event listener interface; each method fills a request
 * parcel and sends it with a fixed transaction code.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzt;

public final class PaidEventListenerProxy extends AidlProxyBase implements AdRemoteInterface {
    public PaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 3);
    }

    @Override
    public final void setListener(zzt info) {
        Parcel parcel = obtainRequest();
        ParcelHelper.writeParcelable(parcel, info);
        // Code 1 is sent without reading any reply.
        transactAndDiscard(parcel, 1);
    }

    @Override
    public final boolean isReady() {
        Parcel parcel = transactAndRead(obtainRequest(), 2);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // The reply to code 2 carries the result as an int, with nonzero meaning true, and the
        // reply is recycled once read.
        boolean z = parcel.readInt() != 0;
        parcel.recycle();
        return z;
    }
}
