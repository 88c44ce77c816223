/*
 * Forwards rewarded-ad callbacks across a Binder. Each method starts a parcel with the interface
 * token and sends it under its own transaction code: 1 loaded, 2 opened, 3 failed to load, 4
 * closed, 5 reward earned.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedAdCallbackProxy extends AidlProxyBase implements RewardedAdCallback {
    @Override
    public final void onAdFailedToLoad(com.google.android.gms.ads.internal.client.zze error) {
        Parcel parcel = obtainAndWriteInterfaceToken();
        // The failure callback is the only one with a payload, the error written as a parcelable
        // after the token.
        ParcelHelper.writeParcelable(parcel, error);
        sendTransaction(parcel, 3);
    }

    @Override
    public final void onAdClosed() {
        sendTransaction(obtainAndWriteInterfaceToken(), 4);
    }

    @Override
    public final void onUserEarnedReward() {
        sendTransaction(obtainAndWriteInterfaceToken(), 5);
    }

    @Override
    public final void onAdOpened() {
        sendTransaction(obtainAndWriteInterfaceToken(), 2);
    }

    @Override
    public final void onAdLoaded() {
        sendTransaction(obtainAndWriteInterfaceToken(), 1);
    }

    public RewardedAdCallbackProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
