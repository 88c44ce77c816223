/*
 * Fragment-result callback for the quick access screen that takes a request key and a bundle and
 * acts by kind. Kind 0 looks up the stop whose name equals the list dialog's text result and
 * stores it in stopState. Kind 1 does the same over parking facilities and stores the match in
 * selectionState. Any other kind launches the fine location permission request. A missing result
 * or a name with no match leaves the view model unchanged.
 */
package com.cyletec;

import android.os.BaseBundle;
import android.os.Bundle;

import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessParkingFacilityDto;
import ch.sbb.mobile.android.vnext.common.dto.quickaccess.QuickAccessStopDto;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class QuickAccessResultListener implements Function2 {
    public final QuickAccessFragment fragment;
    public final int kind;

    public QuickAccessResultListener(QuickAccessFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final String requestKey = (String) p1;
        final BaseBundle bundle = (Bundle) p2;
        switch (this.kind) {
            case 0: {
                // Both arguments must be non-null; getClass throws on null even though the key is
                // not used further.
                requestKey.getClass();
                bundle.getClass();
                final String result = bundle.getString("KEY_LIST_DIALOG_TEXT_RESULT");
                if (result != null) {
                    final QuickAccessViewModel viewModel = this.fragment.getViewModel();
                    final Iterator iterator = viewModel.getStops().iterator();
                    Object match;
                    // Linear search that keeps the first item whose name equals the result;
                    // Intrinsics.areEqual also treats two nulls as equal. Example: names A, B, B
                    // with result B pick the first B, and result C ends with match null.
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Intrinsics.areEqual(((QuickAccessStopDto) match).getName(), result));
                    final QuickAccessStopDto stop = (QuickAccessStopDto) match;
                    if (stop != null) {
                        // The chosen stop is the selection the close-by rows combine.
                        viewModel.stopState.setValue(stop);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                requestKey.getClass();
                bundle.getClass();
                final String result = bundle.getString("KEY_LIST_DIALOG_TEXT_RESULT");
                if (result != null) {
                    final QuickAccessViewModel viewModel = this.fragment.getViewModel();
                    final Iterator iterator = viewModel.getParkingFacilities().iterator();
                    Object match;
                    // Same first-match search, run over the parking facilities.
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Intrinsics.areEqual(((QuickAccessParkingFacilityDto) match).getName(), result));
                    final QuickAccessParkingFacilityDto facility = (QuickAccessParkingFacilityDto) match;
                    if (facility != null) {
                        viewModel.selectionState.setValue(facility);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                requestKey.getClass();
                bundle.getClass();
                // The bundle's contents are ignored here; only the null checks above touch the
                // arguments.
                this.fragment.locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                return Unit.INSTANCE;
            }
        }
    }
}
