/*
 * Holds one pending interstitial load (loader, ad and unit id) and, when the ad SDK reports the
 * outcome, forwards it once to the loader's success or failure handler. Both callbacks clear all
 * three fields afterwards, so any later callback for the same request does nothing.
 */
package com.cyletec;

import com.google.android.gms.ads.internal.client.zze;

public final class InterstitialAdListener extends AdLoadCallbackStub {
 public udd adLoader;
 public sde interstitialAd;
 public String adUnitId;

 @Override
 public final void onAdFailedToLoad(zze loadAdError) {
  udd adLoaderBuilder = this.adLoader;
  // Skips the report if the request state was already cleared by an earlier callback.
  if (this.interstitialAd == null || adLoaderBuilder == null) {
   return;
  }
  String error = loadAdError.g().toString();
  String adUnitId = this.adUnitId;
  // The capacity is only a size hint; 57 is the combined length of the two fixed text pieces (43 +
  // 14).
  StringBuilder errorMessage = new StringBuilder(String.valueOf(error).length() + 57 + String.valueOf(adUnitId).length());
  errorMessage.append("Failed to load interstitial ad with error: ");
  errorMessage.append(error);
  errorMessage.append(" for ad unit: ");
  errorMessage.append(adUnitId);
  AdLogger.warn(errorMessage.toString());
  ((nne) adLoaderBuilder.c).c(loadAdError);
  // Clearing after forwarding means each request reports at most one outcome.
  this.interstitialAd = null;
  this.adLoader = null;
  this.adUnitId = null;
 }

 @Override
 public final void onAdLoaded() {
  udd adLoaderBuilder = this.adLoader;
  sde interstitialAd = this.interstitialAd;
  if (interstitialAd != null && adLoaderBuilder != null) {
   ((EmptyMessage) adLoaderBuilder.b).d(interstitialAd);
   this.interstitialAd = null;
   this.adLoader = null;
   this.adUnitId = null;
  }
 }
}
