/*
 * Restores a NewBonusLevel banner type from a Parcel, where its one boolean flag is carried as an
 * int.
 */
package ch.sbb.mobile.android.vnext.common.model.myride;

import android.os.Parcel;
import android.os.Parcelable;

public final class NewBonusLevelCreator implements Parcelable.Creator<MyRideMarketingBannerType.NewBonusLevel> {
    @Override
    public final MyRideMarketingBannerType.NewBonusLevel createFromParcel(Parcel source) {
        // Any nonzero int becomes true, so 1 or -1 both give true and only 0 gives false.
        return new MyRideMarketingBannerType.NewBonusLevel(source.readInt() != 0);
    }

    @Override
    public final MyRideMarketingBannerType.NewBonusLevel[] newArray(int size) {
        return new MyRideMarketingBannerType.NewBonusLevel[size];
    }
}
