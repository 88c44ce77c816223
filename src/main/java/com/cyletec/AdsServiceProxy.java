/*
 * Sends ad-service calls across a Binder. Each method takes a parcel from obtainParcel, writes its
 * arguments in a fixed order, and passes the parcel to transact with its own code (4, 5, 6, 7 or
 * 9). The receiving side must read the same arguments, in the same order, under the same code, so
 * changing either one breaks the remote call.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzcbd;

public final class AdsServiceProxy extends AidlProxyBase implements RemoteUrlService {
    public AdsServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void onRequest(zzcbd request, RemoteRequestCallback callback) {
        Parcel parcel = obtainParcel();
        // The request parcelable is written first and the callback binder second; methods 4, 5 and
        // 6 share this shape and differ only in their code.
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeStrongInterface(parcel, callback);
        transact(parcel, 6);
    }

    @Override
    public final void onStringRequest(String str, RemoteRequestCallback callback) {
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        ParcelHelper.writeStrongInterface(parcel, callback);
        transact(parcel, 7);
    }

    @Override
    public final void onInitRequest(zzcbd request, RemoteRequestCallback callback) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeStrongInterface(parcel, callback);
        transact(parcel, 4);
    }

    @Override
    public final void onStringEvent(String str) {
        // Unlike the other calls, this one sends no callback binder, so nothing reports back
        // through this path.
        Parcel parcel = obtainParcel();
        parcel.writeString(str);
        transact(parcel, 9);
    }

    @Override
    public final void onEventRequest(zzcbd request, RemoteRequestCallback callback) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeStrongInterface(parcel, callback);
        transact(parcel, 5);
    }
}
