/*
 * Receives binder transactions for a banner bidding callback and turns each into calls on the
 * BannerAdHolder and listener entry it was built with. dispatchTransaction decodes codes 1 to 4.
 * Codes 1 and 4 store a view or an interscroller ad on the holder and then call onAdLoaded. Code 2
 * forwards a status string and code 3 forwards a zze error to the ForwardingAdListener held in the
 * entry's keyData. Any other code returns false without writing a reply.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.internal.client.zze;

public final class BannerCallbackStub extends BinderStub implements BannerCallbackInterface {

    public final BannerAdHolder bannerHolder;
    public final KeysetEntry bannerListener;

    public BannerCallbackStub(
            BannerAdHolder holder,
            KeysetEntry bannerListener
    ) {
        // Interface descriptor handed to the binder base for this callback.
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
        bannerHolder = holder;
        this.bannerListener = bannerListener;
    }

    @Override
    public final void onAdFailedToLoad(zze error) {
        ((ForwardingAdListener) bannerListener.keyData).onAdFailedToLoad(error);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        BannerAdHolder holder = bannerHolder;
        KeysetEntry listener = bannerListener;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != 4) {
                        return false;
                    }
                    InterscrollerAd interscrollerAd;
                    // A null binder leaves the holder's interscroller ad null. A binder living in
                    // this process is used directly as its InterscrollerAd, and a remote one is
                    // wrapped in a new InterscrollerAd.
                    IBinder binder = data.readStrongBinder();
                    if (binder == null) {
                        interscrollerAd = null;
                    } else {
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
                        if (localInterface instanceof InterscrollerAd) {
                            interscrollerAd = (InterscrollerAd) localInterface;
                        } else {
                            interscrollerAd = new InterscrollerAd(binder);
                        }
                    }

                    ParcelUtils.checkDataEnd(data);
                    // The ad is stored before onAdLoaded fires, so the holder already has it when
                    // the listener runs.
                    holder.interscrollerAd = interscrollerAd;
                    ((ForwardingAdListener) listener.keyData).onAdLoaded();
                } else {
                    zze error = (zze) ParcelUtils.readParcelable(data, zze.CREATOR);
                    ParcelUtils.checkDataEnd(data);
                    // Errors go through onAdFailedToLoad, which casts keyData to
                    // ForwardingAdListener just as the other branches do.
                    onAdFailedToLoad(error);
                }
            } else {
                // Code 2 carries a single string, which is passed to notifyStatus with a fixed
                // first argument of 0.
                String status = data.readString();
                ParcelUtils.checkDataEnd(data);
                ((ForwardingAdListener) listener.keyData).notifyStatus(0, status);
            }
        } else {
            ServiceBinderInterface wrappedView = ResultCode.asInterface(data.readStrongBinder());
            ParcelUtils.checkDataEnd(data);
            // The unwrapped object is cast to View, so anything else from the remote side throws
            // ClassCastException before onAdLoaded is reached.
            holder.adView = (View) ResultCode.unwrap(wrappedView);
            ((ForwardingAdListener) listener.keyData).onAdLoaded();
        }

        // Every handled code writes a no-exception reply and returns true.
        reply.writeNoException();
        return true;
    }
}
