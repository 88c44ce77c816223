/*
 * Binder-style interface that receives ad lifecycle callbacks: click, close, impression, open and
 * generic events.
 */
package com.cyletec;

import android.os.IInterface;

public interface AdEventListener extends IInterface {
    void onAdClicked();

    void onAdClosed();

    void onAdEvent(com.google.android.gms.ads.internal.client.zze event);

    void onAdImpression();

    void onAdOpened();
}
