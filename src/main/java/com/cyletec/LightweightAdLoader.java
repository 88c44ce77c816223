/*
 * Ad loader used when the required services are missing or out of date. Both load methods log an
 * error and post a wrapper holding the callback to the main handler. Every other override either
 * does nothing or returns an empty Bundle, an empty string, false, 0 or null.
 */
package com.cyletec;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.internal.ads.zzccw;

public final class LightweightAdLoader extends AdLoaderBase {
	@Override
	public final void loadRewardedAd(zzm request, AdLoadCallback callback) {
		AdLogger.logError("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
		// Handler.post defers the wrapper holding the callback to the main handler's thread, after
		// this method has returned.
		DisplayUtil.mainHandler.post(new ConnectionWrapper(callback, 13));
	}

	// для всех других переизначений стоит DoNothing, то есть, ничто не случается
	@Override
	public final void showImmersive(ServiceBinderInterface wrapper, boolean immersive) {
	}

	@Override
	public final void show(ServiceBinderInterface wrapper) {
	}

	@Override
	public final void setAdEventListener(AdEventListener4 listener) {
	}

	@Override
	public final void setRemoteListener(AdRemoteInterface listener) {
	}

	@Override
	public final Bundle getAdMetadata() {
		// A fresh empty Bundle per call, so a caller that modifies it does not affect later
		// results.
		return new Bundle();
	}

	@Override
	public final String getMediationAdapterClassName() {
		return "";
	}

	@Override
	public final boolean isLoaded() {
		// Reports not loaded on every call, and show likewise does nothing.
		return false;
	}

	@Override
	public final RewardItemSource getRewardItem() {
		return null;
	}

	@Override
	public final NativeAdContent getAdContent() {
		return null;
	}

	@Override
	public final void setCallbackSink(AdCallbackSink sink) {
	}

	@Override
	public final long getTimestamp() {
		// setLoadTime stores nothing, so this value stays 0.
		return 0L;
	}

	@Override
	public final String getAdIdentifier() {
		return null;
	}

	@Override
	public final void loadRewardedInterstitialAd(zzm request, AdLoadCallback callback) {
		// Same path as loadRewardedAd: log the error, then post the callback wrapper to the main
		// handler.
		AdLogger.logError("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
		DisplayUtil.mainHandler.post(new ConnectionWrapper(callback, 13));
	}

	@Override
	public final void setVerificationOptions(zzccw options) {
	}

	@Override
	public final void setOnPaidEventListener(PaidEventListener listener) {
	}

	@Override
	public final void setLoadTime(long time) {
	}

	@Override
	public final void setImmersiveMode(boolean immersive) {
	}
}
