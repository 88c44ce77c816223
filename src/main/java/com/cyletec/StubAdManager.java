/*
 * Stands in as an ad manager that does nothing. Each setter ignores its argument except
 * setAdListener, which stores the listener. Each getter returns null, false, 0 or a new empty
 * Bundle. loadAd logs a warning that Google Play services is missing or out of date, posts a
 * ConnectionWrapper task to the main handler and returns false.
 */
package com.cyletec;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.client.zzx;

public final class StubAdManager extends AdManagerBase {
    /**
     * Holds the listener passed to setAdListener. loadAd hands this manager to the task it posts.
     */
    public AdListener3 listener;

    @Override
    public final void setStringValue(String str) {
    }

    @Override
    public final void setAdEventListener3(AdEventListener3 adEventListener) {
    }

    @Override
    public final boolean isLoading() {
        // Always false, because no call here ever starts a load.
        return false;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void setAdOptions(AdOptions adOptions) {
    }

    @Override
    public final boolean isReady() {
        // Always false, matching loadAd, which never loads an ad.
        return false;
    }

    @Override
    public final NativeAdContent getNativeAdContent() {
        return null;
    }

    @Override
    public final void setResultCallback(ResultCallback3 resultCallback3) {
    }

    @Override
    public final void setLongValue(long j) {
    }

    @Override
    public final AdInfo getAdInfo() {
        return null;
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void setCorrelationIdProxy(CorrelationIdProxy correlationIdProxy) {
    }

    @Override
    public final boolean loadAd(zzm zzmVar) {
        AdLogger.warn("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play "
            + "services to be installed, but Google Play services is either missing or out of date.");
        // The task is posted, not run inline, so it runs on the main thread after loadAd has
        // already returned false.
        DisplayUtils.mainHandler.post(new ConnectionWrapper(this, 7));
        return false;
    }

    @Override
    public final void setAdSize(zzr zzrVar) {
    }

    @Override
    public final void setAdListener(AdListener3 adListener3) {
        this.listener = adListener3;
    }

    @Override
    public final long getLongValue() {
        // Always 0, whatever setLongValue received.
        return 0L;
    }

    @Override
    public final void setVideoOptions(zzfw zzfwVar) {
    }

    @Override
    public final void setAdCallback(AdCallback adCallback) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void setRemoteInterface(AdRemoteInterface iObjectWrapper) {
    }

    @Override
    public final void stopLoading() {
    }

    @Override
    public final void setRequestOptions(zzx zzxVar) {
    }

    @Override
    public final void showAd() {
    }

    /**
     * Unlike loadAd, this variant neither logs nor posts anything, and it never invokes the
     * callback.
     */
    @Override
    public final void loadAdWithCallback(zzm zzmVar, AdLoadCallback adLoadCallback) {
    }

    @Override
    public final boolean isShowing() {
        return false;
    }

    @Override
    public final Bundle getExtras() {
        // Returns a fresh empty Bundle on each call rather than null, so callers can read it
        // without a null check. Anything put into it is not kept.
        return new Bundle();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setAdExtension(AdExtension adExtension) {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final zzr getAdSize() {
        return null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setMuted(boolean z) {
    }

    @Override
    public final void notifyShown() {
    }

    @Override
    public final ResultCallback3 getResultCallback() {
        return null;
    }

    @Override
    public final AdListener3 getAdListener() {
        // Returns null even after setAdListener has stored a listener.
        return null;
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final void setAdEventListener(AdEventListener adEventListener) {
    }

    @Override
    public final String getAdapterName() {
        return null;
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    @Override
    public final void setAppEventListener(AppEventListener appEventListener) {
    }

    @Override
    public final AdRemoteInterface getRemoteInterface() {
        return null;
    }
}
