package com.cyletec;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The two listeners of the explore list's location row (TicketingListAdapter's explore mode sets
 * them on the row's StatusBoxView); written from that caller. Kind 0, the dismiss: the permission
 * prompt counts as answered (denied), so the row goes. Kind 1, the action: asks for the location
 * permission through the fragment's launcher, whose result goes to the view model.
 */
public final class LocationErrorAction implements Function0<Unit>, View.OnClickListener {
    public final ScreenCallbacks callbacks;
    public final int kind;

    public LocationErrorAction(ScreenCallbacks callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        ExploreHomeFragment fragment = (ExploreHomeFragment) this.callbacks.fragment;
        fragment.getViewModel().onLocationPermissionResult(false);
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        ExploreHomeFragment fragment = (ExploreHomeFragment) this.callbacks.fragment;
        fragment.getLocationPermissionLauncher().launch("android.permission.ACCESS_FINE_LOCATION");
    }
}
