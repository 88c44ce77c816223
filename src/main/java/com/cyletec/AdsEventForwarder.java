/*
 * Relays ad lifecycle events from the listener base to an AdServiceCallbacks receiver. Each
 * forwarded call wraps the adapter in a new WrappedObject, so the receiver gets a handle to the
 * adapter that raised the event. Only these events are forwarded: clicks, opens, closes, loads,
 * integer-code load failures, leaving the application, video start and completion, and rewards.
 * Every other override has an empty body, so its event stops here. Each forwarding method reads
 * the callbacks field into a local and does nothing when it is null, so a forwarder built without
 * callbacks quietly swallows everything.
 */
package com.cyletec;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzccb;

public final class AdsEventForwarder extends AdListenerBase {
    /**
     * Never called here; it is only wrapped and handed to the receiver on each forwarded event.
     */
    public final AdAdapter adapter;

    /**
     * May be null; every forwarding method checks for that before calling it.
     */
    public final AdServiceCallbacks callbacks;

    public AdsEventForwarder(AdAdapter adapter, AdServiceCallbacks callbacks) {
        this.adapter = adapter;
        this.callbacks = callbacks;
    }

    @Override
    public final void onAdClicked() {
        AdServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onAdClicked(new WrappedObject(adapter));
        }
    }

    /**
     * Load failures that arrive as an error object are dropped here; only the integer-code
     * overload further down reaches the callbacks.
     */
    @Override
    public final void onAdFailedToLoadWithError(zze error) {
    }

    @Override
    public final void onAdClosed() {
        AdServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onAdClosed(new WrappedObject(adapter));
        }
    }

    @Override
    public final void onCustomClick(CustomAdTemplate template, String assetName) {
    }

    @Override
    public final void onAdFailedToShow(int errorCode) {
    }

    @Override
    public final void onVideoPaused() {
    }

    @Override
    public final void onAppEvent(String name, String info) {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
        AdServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onAdLoaded(new WrappedObject(adapter));
        }
    }

    @Override
    public final void onVideoStarted() {
        AdServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onVideoStarted(new WrappedObject(adapter));
        }
    }

    @Override
    public final void onAdOpened() {
        AdServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onAdOpened(new WrappedObject(adapter));
        }
    }

    @Override
    public final void onVideoPlay() {
    }

    @Override
    public final void onAdLeftApplication() {
        AdServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onAdLeftApplication(new WrappedObject(adapter));
        }
    }

    @Override
    public final void onVideoCompleted() {
        AdServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onVideoCompleted(new WrappedObject(adapter));
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        AdServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            // The error code passes through unchanged next to the wrapped adapter.
            callbacks.onAdFailedToLoad(new WrappedObject(adapter), errorCode);
        }
    }

    @Override
    public final void onUnconfirmedClickCancelled() {
    }

    @Override
    public final void onRewardReceived(zzccb reward) {
    }

    @Override
    public final void onUnconfirmedClickReceived(String message) {
    }

    @Override
    public final void onAdFailedToLoadWithMessage(int errorCode, String message) {
    }

    @Override
    public final void onRewarded(AdReward reward) {
        AdServiceCallbacks callbacks = this.callbacks;
        if (callbacks != null) {
            // The reward is rebuilt as a zzccb from its type and amount. A null reward throws
            // NullPointerException here, but only when callbacks are set.
            callbacks.onRewarded(new WrappedObject(adapter), new zzccb(reward.getRewardType(), reward.getRewardAmount()));
        }
    }

    @Override
    public final void onVideoEnd() {
    }

    @Override
    public final void onAdFailedToShowWithError(zze error) {
    }
}
