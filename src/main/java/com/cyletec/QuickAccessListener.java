package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityOptionDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessStopDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.StopOptionDto;
import ch.sbb.mobile.android.vnext.common.quickaccess.model.ProductModel;

import java.util.List;

/**
 * Stand-in written from its callers: the owner type the multi-type list adapter takes for the
 * quick access list (kind 14); the adapter hands it on to the row holders, whose rows call it
 * (MultiTypeAdapter bindQuickAccess). QuickAccessFragment implements it.
 */
public interface QuickAccessListener {

    /** A ticket option of the selected close-by stop. */
    void onStopOptionClicked(QuickAccessStopDto stop, StopOptionDto option);

    /** The change icon of the stop section: choose another of the close-by stops. */
    void onChangeStopClicked(List<QuickAccessStopDto> stops);

    /** An option of the selected close-by parking facility. */
    void onParkingOptionClicked(QuickAccessParkingFacilityDto facility, QuickAccessParkingFacilityOptionDto option);

    /** The change icon of the parking section: choose another of the facilities. */
    void onChangeParkingClicked(List<QuickAccessParkingFacilityDto> facilities);

    /** A day pass row. */
    void onDayPassClicked(ProductModel product);

    /** The status box asking for the location permission. */
    void onLocationPermissionClicked();

    /** The retry of the close-by error view. */
    void onCloseByRetry();
}
