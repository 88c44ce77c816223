/*
 * Creates a LocationPickerFragment and gives it the focused input slot and location option as
 * serializable entries in its argument bundle, which Android keeps when it recreates the fragment.
 */
package com.cyletec;

import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.views.DepDestView;

public final class DepDestFragmentFactory {
    public static LocationPickerFragment newInstance(DepDestView.InputSlot focusedInputField, LocationPickerFragment.LocationOption locationOption) {
        LocationPickerFragment locationPickerFragment = new LocationPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_FOCUSED_INPUT_FIELD", focusedInputField);
        bundle.putSerializable("ARG_LOCATION_OPTION", locationOption);
        locationPickerFragment.setArguments(bundle);
        return locationPickerFragment;
    }
}
