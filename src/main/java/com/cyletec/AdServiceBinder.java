/*
 * Declares the calls a binder-backed ad adapter must answer, as an Android IInterface: lifecycle
 * steps (initialize, pause, resume, stop, destroy), accessors for listeners and the video
 * controller, and loaders for banner, interstitial, rewarded, app-open and native ads. Every
 * loader except loadInterstitialAd takes a ServiceBinderInterface first and reports through
 * AdLoadCallbacks or AdServiceCallbacks.
 */
package com.cyletec;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzblt;
import com.google.android.gms.internal.ads.zzbxq;

import java.util.ArrayList;
import java.util.List;

public interface AdServiceBinder extends IInterface {
    void cleanup();

    void clearCallbacks();

    void destroy();

    RemotePlaybackService getInAppPurchaseListener();

    NativeAdapterListener getNativeAdapterListener();

    RemoteServiceProxy3 getNativeAdMetadata();

    SessionServiceProxy getRewardedVideoListener();

    VideoController getVideoController();

    ServiceBinderInterface getWrappedContext();

    zzbxq getAdMetadata();

    zzbxq getVersionInfo();

    /**
     * The ArrayList is untyped, so what its elements must be is left to each implementation.
     */
    void initialize(ServiceBinderInterface serviceBinderInterface, RemoteServiceInterface remoteServiceInterface, ArrayList arrayList);

    boolean isInitialized();

    boolean isLoaded();

    void loadAdWithExtras(ServiceBinderInterface serviceBinderInterface, zzm adRequest, String str, String str2, AdLoadCallbacks adHelperCallback);

    void loadAppOpenAd(ServiceBinderInterface serviceBinderInterface, zzm adRequest, String str, AdLoadCallbacks adLoadCallbacks);

    /**
     * Has the same parameter list as requestBannerAd, so the two differ only in what
     * implementations do with it.
     */
    void loadBannerAd(ServiceBinderInterface serviceBinderInterface, zzr adSize, zzm adRequest, String str, String str2, AdLoadCallbacks adLoadCallbacks);

    /**
     * The only loader with neither a ServiceBinderInterface nor a callback argument, so it cannot
     * report a result through a callback it is given.
     */
    void loadInterstitialAd(zzm adRequest, String str);

    void loadInterstitialAdWithCallback(ServiceBinderInterface serviceBinderInterface, zzm adRequest, String str, AdLoadCallbacks adLoadCallbacks);

    void loadNativeAd(ServiceBinderInterface serviceBinderInterface, zzm adRequest, AdServiceCallbacks adServiceCallbacks, String str);

    /**
     * Unlike loadNativeAd it takes no zzm request, only a raw List.
     */
    void loadNativeAds(ServiceBinderInterface serviceBinderInterface, AdServiceCallbacks adServiceCallbacks, List list);

    void loadNativeAdsWithMetadata(ServiceBinderInterface serviceBinderInterface, zzm adRequest, String str, String str2, AdLoadCallbacks adLoadCallbacks, zzblt nativeOptions, ArrayList arrayList);

    void loadRewardedAd(ServiceBinderInterface serviceBinderInterface, zzm adRequest, String str, AdLoadCallbacks adLoadCallbacks);

    void pause(ServiceBinderInterface serviceBinderInterface);

    void prepareForAd();

    void requestBannerAd(ServiceBinderInterface serviceBinderInterface, zzr adSize, zzm adRequest, String str, String str2, AdLoadCallbacks adLoadCallbacks);

    void resume(ServiceBinderInterface serviceBinderInterface);

    void setImmersiveMode(boolean enabled);

    void showInterstitial(ServiceBinderInterface serviceBinderInterface);

    void showRewardedAd(ServiceBinderInterface serviceBinderInterface);

    void stop();
}
