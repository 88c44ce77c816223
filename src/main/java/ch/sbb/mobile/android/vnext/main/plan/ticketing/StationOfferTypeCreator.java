/*
 * Restores OfferType.Station, whose only payload is a nested Place parcelable.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.Place;

public final class StationOfferTypeCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(final Parcel source) {
		source.getClass();
		// Station's class loader is used so that the Place class can be resolved. A null that was
		// written is read back as null and passed on unchanged.
		return new OfferType.Station((Place) source.readParcelable(OfferType.Station.class.getClassLoader()));
	}

	@Override
	public Object[] newArray(final int size) {
		return new OfferType.Station[size];
	}
}
