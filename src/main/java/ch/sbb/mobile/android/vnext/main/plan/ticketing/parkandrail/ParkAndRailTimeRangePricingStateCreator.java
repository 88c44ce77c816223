package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDateTime;

import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal;
import com.cyletec.LayoutSizeMode;

/**
 * Stand-in written from its caller: the creator of TimeRangePricingUiState, reading the fields in
 * the order its writeToParcel writes them.
 */
public final class ParkAndRailTimeRangePricingStateCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(final Parcel source) {
		LocalDateTime startTime = (LocalDateTime) source.readSerializable();
		LocalDateTime endTime = (LocalDateTime) source.readSerializable();
		String currency = source.readString();
		PriceBigDecimal price = (PriceBigDecimal) source.readParcelable(ParkAndRailOfferViewModel.TimeRangePricingUiState.class.getClassLoader());
		LayoutSizeMode durationMode = LayoutSizeMode.valueOf(source.readString());
		boolean showMinimumDurationStatusMessage = source.readInt() != 0;
		return new ParkAndRailOfferViewModel.TimeRangePricingUiState(startTime, endTime, currency, price, durationMode, showMinimumDurationStatusMessage);
	}

	@Override
	public Object[] newArray(final int size) {
		return new ParkAndRailOfferViewModel.TimeRangePricingUiState[size];
	}
}
