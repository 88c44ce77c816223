/*
 * Rebuilds CheckoutReservationOverviewView.SavedState from a Parcel when saved view state is
 * restored. Both createFromParcel variants hand the parcel to the SavedState constructor, and the
 * array methods create typed arrays.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckoutReservationOverviewViewCreator implements Parcelable.ClassLoaderCreator {
	@Override
	public Object createFromParcel(final Parcel source) {
		// Calling getClass() on a null parcel throws NullPointerException before anything is read.
		source.getClass();
		return new CheckoutReservationOverviewView.SavedState(source, null);
	}

	public static CheckoutReservationOverviewView.SavedState[] createArray() {
		return new CheckoutReservationOverviewView.SavedState[0];
	}

	@Override
	public Object[] newArray(final int size) {
		return new CheckoutReservationOverviewView.SavedState[size];
	}

	@Override
	public Object createFromParcel(final Parcel source, final ClassLoader loader) {
		source.getClass();
		// The loader must be non-null here, while the one-argument variant passes null to
		// SavedState.
		loader.getClass();
		return new CheckoutReservationOverviewView.SavedState(source, loader);
	}
}
