/*
 * Declares a binder interface, extending IInterface, for setting up and driving an ad loader.
 * Callers register listeners and option objects through the set methods, build the loader with
 * createAdLoader, and request an ad with loadAd, which takes a String, an AdRequestParcel and an
 * AdManagerAdViewCallback. getVersionInfo returns an IAdsService, and the interface itself imposes
 * no call order.
 */
package com.cyletec;

import android.os.IInterface;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzblt;
import com.google.android.gms.internal.ads.zzbsb;

public interface AdLoaderService extends IInterface {
    void setAdListener(CorrelationIdProxy adListener);

    void createAdLoader(AdFrameWrapper frameWrapper, zzr adSize);

    IAdsService getVersionInfo();

    void loadAd(String adLoader, AdRequestParcel adRequestParcel, AdManagerAdViewCallback iAdManagerAdView);

    void setAdManagerAdViewOptions(AdManagerAdViewOptions options);

    void setNativeAdOptions(zzblt nativeAdOptionsParcel);

    void setNativeAdListener(zzbsb nativeAdListener);

    void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions);

    void setOnPaidEventListener(PaidEventListener paidEventListener);

    void setOnAdListener(AdEventListener onAdListener);

    void setOnCustomTemplateAdLoadedListener(CustomTemplateAdLoadedListener onCustomTemplateAdLoadedListener);

    void setRewardedAdCallback(RewardedAdCallback rewardedAdCallback);

    void setVideoControllerListener(VideoControllerListener videoController);
}
