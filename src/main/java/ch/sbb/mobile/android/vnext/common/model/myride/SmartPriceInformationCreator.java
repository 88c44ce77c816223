/*
 * Restores a SmartPriceInformation banner type by letting the PriceAmountDto creator read the
 * price amount, which is the only value read here.
 */
package ch.sbb.mobile.android.vnext.common.model.myride;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto;

public final class SmartPriceInformationCreator
        implements Parcelable.Creator<MyRideMarketingBannerType.SmartPriceInformation> {
    @Override
    public final MyRideMarketingBannerType.SmartPriceInformation createFromParcel(Parcel source) {
        // The nested creator reads from the current parcel position, so the price amount must come
        // first in the parcel for this type.
        return new MyRideMarketingBannerType.SmartPriceInformation(
                PriceDto.PriceAmountDto.CREATOR.createFromParcel(source));
    }

    @Override
    public final MyRideMarketingBannerType.SmartPriceInformation[] newArray(int size) {
        return new MyRideMarketingBannerType.SmartPriceInformation[size];
    }
}
