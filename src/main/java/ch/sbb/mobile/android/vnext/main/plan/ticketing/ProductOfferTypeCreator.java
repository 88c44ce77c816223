/*
 * Restores OfferType.Product from a Parcel by reading the name, id, icon int and traveler type
 * name in that order, then passing them to the constructor.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.model.TravelerType;

public final class ProductOfferTypeCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(final Parcel source) {
		source.getClass();
		final String productName = source.readString();
		final String productId = source.readString();
		final int categoryIcon = source.readInt();
		// valueOf throws IllegalArgumentException when the string is not the name of a
		// TravelerType constant, and NullPointerException when it is null.
		final TravelerType travelerType = TravelerType.valueOf(source.readString());
		return new OfferType.Product(productName, productId, categoryIcon, travelerType);
	}

	@Override
	public Object[] newArray(final int size) {
		return new OfferType.Product[size];
	}
}
