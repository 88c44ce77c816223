/*
 * Binder-style callback interface, via IInterface, for ad events: click, open, close, impression,
 * loaded data, error codes and responses.
 */
package com.cyletec;

import android.os.IInterface;

public interface AdCallbackListener extends IInterface {
    void onAdClicked();

    void onAdClosed();

    void onAdError(int errorCode);

    void onAdImpression();

    void onAdLoadedData(AdLoadResult result);

    void onAdOpened();

    void onResponse(com.google.android.gms.ads.internal.client.zze response);
}
