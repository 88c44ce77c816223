/*
 * Restores the Offer screen state of ParkAndRailOfferViewModel as its singleton instance.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParkAndRailOfferStateCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(final Parcel source) {
		source.getClass();
		// One int is consumed and ignored, and every call returns the same INSTANCE.
		source.readInt();
		return ParkAndRailOfferViewModel.ScreenState.Offer.INSTANCE;
	}

	@Override
	public Object[] newArray(final int size) {
		return new ParkAndRailOfferViewModel.ScreenState.Offer[size];
	}
}
