/*
 * Receives an ad result object plus separate closed and dismissed notifications.
 */
package com.cyletec;

import com.google.android.gms.ads.internal.client.zzm;

public interface AdListener {

  void onAdResult(zzm resultData);

  void onAdClosed();

  void onAdDismissed();
}
