/*
 * Declares the ad lifecycle events a listener receives over a binder interface. Every callback
 * gets the ServiceBinderInterface wrapper that raised it. The error and failed-to-show callbacks
 * also carry an int code, and the metadata callback carries the metadata object.
 */
package com.cyletec;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzccb;

public interface AdServiceCallbacks extends IInterface {
    void onAdClicked(ServiceBinderInterface wrapper);

    void onAdImpression(ServiceBinderInterface wrapper);

    void onAdMetadataUpdate(ServiceBinderInterface wrapper, zzccb metadata);

    void onAdClosed(ServiceBinderInterface wrapper);

    void onAdError(ServiceBinderInterface wrapper, int code);

    void onAdLoaded(ServiceBinderInterface wrapper);

    void onAdOpened(ServiceBinderInterface wrapper);

    void onAdSwipeGesture(ServiceBinderInterface wrapper);

    void onAdVisible(ServiceBinderInterface wrapper);

    void onAdRequested(ServiceBinderInterface wrapper);

    void onAdFailedToShow(ServiceBinderInterface wrapper, int code);

    void onAdStarted(ServiceBinderInterface wrapper);
}
