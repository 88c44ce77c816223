/*
 * Restores OfferType.International from a Parcel as its single shared instance.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing;

import android.os.Parcel;
import android.os.Parcelable;

public final class InternationalOfferTypeCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(final Parcel source) {
		source.getClass();
		// One int is consumed so that the parcel position moves past it, and its value is ignored.
		source.readInt();
		return OfferType.International.INSTANCE;
	}

	@Override
	public Object[] newArray(final int size) {
		return new OfferType.International[size];
	}
}
