/*
 * Rebuilds ExploreHomeViewModel.InputParameters from a Parcel and allocates typed arrays for it.
 */
package ch.sbb.mobile.android.vnext.main.plan.explore.home;

import android.os.Parcel;
import android.os.Parcelable;

import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto;

/**
 * {@link Parcelable.Creator} to generate {@link ExploreHomeViewModel.InputParameters} from {@link Parcel}
 */
public final class InputParametersCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The coordinates are read before the string, using the class loader of InputParameters,
        // because Parcel values must be read in the order they were written.
        return new ExploreHomeViewModel.InputParameters((CoordinatesDto) source.readParcelable(ExploreHomeViewModel.InputParameters.class.getClassLoader()), source.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExploreHomeViewModel.InputParameters[size];
    }
}
