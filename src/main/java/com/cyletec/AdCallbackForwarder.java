/*
 * Forwards an ad load's outcome to a listener: a failure passes the value of the error's g() on,
 * and a success hands over the ad given at construction.
 */
package com.cyletec;

public final class AdCallbackForwarder extends AdLoadCallbackStub {
    public final AdLoadListener listener;
    public final LoadedAd ad;

    public AdCallbackForwarder(AdLoadListener adLoadListener, LoadedAd loadedAd) {
        this.listener = adLoadListener;
        this.ad = loadedAd;
    }

    @Override // com.cyletec.AdLoadCallbackStub
    public final void onAdFailedToLoad(com.google.android.gms.ads.internal.client.zze error) {
        AdLoadListener adLoadListener = this.listener;
        // With no listener the failure is dropped and nothing is thrown.
        if (adLoadListener != null) {
            adLoadListener.onFailure(error.g());
        }
    }

    @Override // com.cyletec.AdLoadCallbackStub
    public final void onAdLoaded() {
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            LoadedAd loadedAd = this.ad;
            // Success is reported only when both the listener and the ad are non-null; otherwise
            // the load completes with no callback.
            if (loadedAd != null) {
                adLoadListener.onSuccess(loadedAd);
            }
        }
    }
}
