/*
 * Restores the Error screen state of ParkAndRailOfferViewModel, whose payload is one serialized
 * AppError.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail;

import android.os.Parcel;
import android.os.Parcelable;


public final class ParkAndRailErrorStateCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(final Parcel source) {
		source.getClass();
		// The cast throws ClassCastException if the deserialized object is not an AppError, while
		// a serialized null passes through as null.
		return new ParkAndRailOfferViewModel.ScreenState.Error((com.cyletec.AppError) source.readSerializable());
	}

	@Override
	public Object[] newArray(final int size) {
		return new ParkAndRailOfferViewModel.ScreenState.Error[size];
	}
}
