/*
 * Restores an OfferType.Connection from a Parcel by reading one string followed by two ints.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionOfferTypeCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(final Parcel source) {
		source.getClass();
		// The reads run left to right, and each int becomes a boolean that is true for any nonzero
		// value.
		return new OfferType.Connection(source.readString(), source.readInt() != 0, source.readInt() != 0);
	}

	@Override
	public Object[] newArray(final int size) {
		return new OfferType.Connection[size];
	}
}
