/*
 * List item of type FAHRART holding a travel mode that is set after construction, plus a hide flag
 * fixed when the object is created.
 */
package ch.sbb.mobile.android.vnext.ticketing.angebote.overview.models;

import ch.sbb.mobile.android.vnext.ticketing.angebote.overview.AngeboteViewItemModel;
import ch.sbb.mobile.android.vnext.ticketing.common.models.TravelMode;

public class FahrartToggleModel implements AngeboteViewItemModel {

	private final boolean mHideTravelMode;
	/**
	 * Null until setFahrart is called.
	 */
	private TravelMode mTravelMode;

	/**
	 * The no-argument form leaves the travel mode visible.
	 */
	public FahrartToggleModel() {
		mHideTravelMode = false;
	}

	public TravelMode getFahrart() {
		return mTravelMode;
	}

	@Override
	public AngeboteViewItemType getItemType() {
		return AngeboteViewItemType.FAHRART;
	}

	public boolean isHideTravelMode() {
		return mHideTravelMode;
	}

	public void setFahrart(TravelMode travelMode) {
		this.mTravelMode = travelMode;
	}

	public FahrartToggleModel(boolean hideTravelMode) {
		mHideTravelMode = hideTravelMode;
	}
}
