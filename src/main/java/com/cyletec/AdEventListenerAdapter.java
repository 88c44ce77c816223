/*
 * Routes ad callbacks to four listeners: visibility and swipe go to the lifecycle delegate, clicks
 * and starts to the video callbacks, open to the open listener, and impression, load and metadata
 * updates to the reward listener. The close, error, failed-show and request callbacks do nothing.
 * The host passed to the constructor is not kept.
 */
package com.cyletec;

import com.google.android.gms.internal.ads.zzccb;

public final class AdEventListenerAdapter extends RewardedVideoAdListenerStub {
    public final EventDelegate lifecycleListener;
    public final OpenListener interstitialListener;
    public final Callbacks videoListener;
    public final RewardListener rewardListener;

    public AdEventListenerAdapter(RewardedAdHost host, EventDelegate eventDelegate, OpenListener openListener, Callbacks callbacks, RewardListener rewardListener) {
        this.lifecycleListener = eventDelegate;
        this.interstitialListener = openListener;
        this.videoListener = callbacks;
        this.rewardListener = rewardListener;
    }

    @Override
    public final void onAdVisible(ServiceBinderInterface i) {
        // Passes a fixed event code rather than calling onEvent, which is used for swipe gestures.
        this.lifecycleListener.onEventCode(4);
    }

    @Override
    public final void onAdSwipeGesture(ServiceBinderInterface i) {
        this.lifecycleListener.onEvent();
    }

    @Override
    public final void onAdClicked(ServiceBinderInterface i) {
        this.videoListener.onClick();
    }

    @Override
    public final void onAdStarted(ServiceBinderInterface i) {
        // Start is always reported with the DEFAULT value, whatever the binder argument is.
        this.videoListener.onStart(TabTransitionBase.DEFAULT);
    }

    @Override
    public final void onAdClosed(ServiceBinderInterface i) {
    }

    @Override
    public final void onAdError(ServiceBinderInterface i, int i2) {
    }

    @Override
    public final void onAdFailedToShow(ServiceBinderInterface i, int i2) {
    }

    @Override
    public final void onAdImpression(ServiceBinderInterface i) {
        // An impression reports a reward with no data; a metadata update passes its payload
        // through the same method.
        this.rewardListener.onReward(null);
    }

    @Override
    public final void onAdLoaded(ServiceBinderInterface i) {
        this.rewardListener.onLoaded();
    }

    @Override
    public final void onAdMetadataUpdate(ServiceBinderInterface i, zzccb zzccb) {
        this.rewardListener.onReward(zzccb);
    }

    @Override
    public final void onAdOpened(ServiceBinderInterface i) {
        this.interstitialListener.onOpened();
    }

    @Override
    public final void onAdRequested(ServiceBinderInterface i) {
    }
}
