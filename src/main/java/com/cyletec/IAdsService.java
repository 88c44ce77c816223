/*
 * Declares an IInterface for ad work: reading the ad unit id and mediation adapter, loading ads
 * and checking the loading state.
 */
package com.cyletec;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzm;

public interface IAdsService extends IInterface {

    String getAdUnitId();

    String getMediationAdapter();

    void loadAd(zzm ad);

    void loadAdWithDelay(zzm ad, int i);

    boolean isLoading();

}
