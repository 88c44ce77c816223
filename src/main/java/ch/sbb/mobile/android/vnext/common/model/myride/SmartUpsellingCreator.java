/*
 * Restores the SmartUpselling banner type from a Parcel by handing back the shared INSTANCE.
 */
package ch.sbb.mobile.android.vnext.common.model.myride;

import android.os.Parcel;
import android.os.Parcelable;

public final class SmartUpsellingCreator implements Parcelable.Creator<MyRideMarketingBannerType.SmartUpselling> {
    @Override
    public final MyRideMarketingBannerType.SmartUpselling createFromParcel(Parcel source) {
        // The int is read only to move the parcel position past it; its value plays no part in the
        // result.
        source.readInt();
        return MyRideMarketingBannerType.SmartUpselling.INSTANCE;
    }

    @Override
    public final MyRideMarketingBannerType.SmartUpselling[] newArray(int size) {
        return new MyRideMarketingBannerType.SmartUpselling[size];
    }
}
