/*
 * Client-side binder proxy: sendAdRequest packs the given ad request object into a parcel obtained
 * from the base class and sends it as transaction code 4.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

public final class AdsClientProxy extends AidlProxyBase implements AdsInterface {

    public AdsClientProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void sendAdRequest(com.google.android.gms.ads.internal.client.zze adRequest) {
        Parcel args = obtainParcel();
        ParcelHelper.writeParcelable(args, adRequest);
        transact(args, 4);
    }
}
