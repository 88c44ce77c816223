/*
 * Restores CheckoutTicketsOverviewView.SavedState from a Parcel. The one-argument createFromParcel
 * passes a null class loader to SavedState and the two-argument one passes the loader it receives.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckoutTicketsOverviewViewCreator implements Parcelable.ClassLoaderCreator {
	@Override
	public Object createFromParcel(final Parcel source) {
		source.getClass();
		return new CheckoutTicketsOverviewView.SavedState(source, null);
	}

	public static CheckoutTicketsOverviewView.SavedState[] createArray() {
		return new CheckoutTicketsOverviewView.SavedState[0];
	}

	@Override
	public Object[] newArray(final int size) {
		return new CheckoutTicketsOverviewView.SavedState[size];
	}

	@Override
	public Object createFromParcel(final Parcel source, final ClassLoader loader) {
		// Both arguments fail fast with NullPointerException when null.
		source.getClass();
		loader.getClass();
		return new CheckoutTicketsOverviewView.SavedState(source, loader);
	}
}
