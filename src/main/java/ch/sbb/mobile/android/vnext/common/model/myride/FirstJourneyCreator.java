/*
 * Restores the FirstJourney banner type from a Parcel by handing back the shared INSTANCE.
 */
package ch.sbb.mobile.android.vnext.common.model.myride;

import android.os.Parcel;
import android.os.Parcelable;

public final class FirstJourneyCreator implements Parcelable.Creator<MyRideMarketingBannerType.FirstJourney> {
    @Override
    public final MyRideMarketingBannerType.FirstJourney createFromParcel(Parcel source) {
        // The int is read only to move the parcel position past it; its value plays no part in the
        // result.
        source.readInt();
        return MyRideMarketingBannerType.FirstJourney.INSTANCE;
    }

    @Override
    public final MyRideMarketingBannerType.FirstJourney[] newArray(int size) {
        return new MyRideMarketingBannerType.FirstJourney[size];
    }
}
