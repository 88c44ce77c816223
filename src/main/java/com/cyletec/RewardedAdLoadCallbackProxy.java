/*
 * Binder client stub for the rewarded ad load callback. Each method fills a fresh parcel and
 * transacts it with a fixed code: 1 for loaded, 2 for an int failure code and 3 for a parcelable
 * error.
 */
package com.cyletec;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedAdLoadCallbackProxy extends AidlProxyBase implements RewardedAdLoadListener {
	public RewardedAdLoadCallbackProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback", 3);
	}

	@Override
	public final void onAdFailedToLoadWithError(final com.google.android.gms.ads.internal.client.zze adError) {
		Parcel parcel = obtainParcel();
		ParcelWriter.writeParcelable(parcel, adError);
		transact(parcel, 3);
	}

	@Override
	public final void onAdLoaded() {
		transact(obtainParcel(), 1);
	}

	@Override
	public final void onAdFailedToLoad(final int i) {
		Parcel parcel = obtainParcel();
		parcel.writeInt(i);
		transact(parcel, 2);
	}
}
