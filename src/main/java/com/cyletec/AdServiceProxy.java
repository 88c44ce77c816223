/*
 * Forwards loadAd calls across a binder: the request object is written into a fresh data parcel,
 * which is then sent as a one-way transaction with code 1.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

public final class AdServiceProxy extends AidlProxyBase implements AdLoader {
    @Override
    public final void loadAd(com.google.android.gms.ads.internal.client.zze parcelable) {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, parcelable);
        transactOneWay(parcel, 1);
    }

    public AdServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
