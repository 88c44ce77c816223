/*
 * Client-side Binder proxy that sends rewarded-ad calls to a remote service under the IRewardedAd
 * interface descriptor. Each void method writes its arguments, in order, into a Parcel from
 * obtainData and sends it with transact under a fixed transaction code. getVideoController instead
 * uses transactForResult, reads a strong binder from the reply, wraps it with
 * NativeAdContentStub.asInterface and recycles the reply.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzm;

public final class RewardedAdProxy extends AidlProxyBase implements AdServiceBinder2 {
    public RewardedAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd", 3);
    }

    @Override
    public final void loadAd(zzm request, AdLoadCallback callback) {
        Parcel parcel = obtainData();
        // The write order must match the order the remote side reads: the request first, then the
        // callback binder.
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeInterface(parcel, callback);
        transact(parcel, 14);
    }

    @Override
    public final void loadAndShowAd(zzm request, AdLoadCallback callback) {
        Parcel parcel = obtainData();
        ParcelHelper.writeParcelable(parcel, request);
        ParcelHelper.writeInterface(parcel, callback);
        transact(parcel, 1);
    }

    @Override
    public final void setAdListener(AdEventListener4 listener) {
        Parcel parcel = obtainData();
        ParcelHelper.writeInterface(parcel, listener);
        transact(parcel, 2);
    }

    @Override
    public final void setAdUnitId(ServiceBinderInterface boxedResult) {
        Parcel parcel = obtainData();
        ParcelHelper.writeInterface(parcel, boxedResult);
        transact(parcel, 5);
    }

    @Override
    public final NativeAdContent getVideoController() {
        // Only the interface token from obtainData is sent, since this call takes no arguments.
        Parcel parcel = transactForResult(obtainData(), 12);
        NativeAdContent content = NativeAdContentStub.asInterface(parcel.readStrongBinder());
        // The reply is recycled only after the binder has been read from it.
        parcel.recycle();
        return content;
    }
}
