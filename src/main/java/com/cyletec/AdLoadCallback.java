package com.cyletec;

import com.google.android.gms.ads.internal.client.zze;

/**
 * Stand-in for the ad-load callback binder interface that AdLoadCallbackStub dispatches to.
 */
public interface AdLoadCallback {
    void onAdLoaded();

    void onAdFailedToLoad(zze error);
}
