/*
 * Broadcast receiver for location mode changes, tied to one DevicePermissionTracker. Each
 * broadcast reads the tracker's live location setting, publishes it to the tracker's
 * location-enabled subject, then runs the tracker's shared permission refresh. Errors in either
 * step become completion, so the refresh still runs after a failed publish. The published value
 * always comes from LocationManager rather than from the broadcast.
 */
package com.cyletec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

class LocationModeReceiver extends BroadcastReceiver {

    final DevicePermissionTracker owner;

    public LocationModeReceiver(DevicePermissionTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        int flag = DevicePermissionTracker.UNUSED_FLAG;
        intent.getAction();
        CompositeDisposable disposables = DevicePermissionTracker.getDisposables(owner);
        final Completable result = Completable.fromAction(() -> handleLocationMode(intent))
                .onErrorComplete(LocationModeReceiver::ignoreError);
        Completable refresh = owner.createPermissionRequest(context)
                .onErrorComplete(LocationModeReceiver::ignoreErrorCheck);
        // andThen starts the refresh only after the publish finishes, so the refresh sees the new
        // value; the chain goes with the tracker's CompositeDisposable to Disposables.addTo.
        Disposables.addTo(result.andThen(refresh), disposables);
    }

    private void handleLocationMode(Intent intent) {
        // From API 30 the broadcast extra is compared with this live value, but a mismatch changes
        // nothing: the live value is still what gets published.
        boolean locationEnabled = owner.isLocationEnabled();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && intent.hasExtra(LocationManager.EXTRA_LOCATION_ENABLED)
                && locationEnabled != intent.getBooleanExtra(
                LocationManager.EXTRA_LOCATION_ENABLED, false)) {
            // The broadcast extra disagrees with the current LocationManager state.
            int flag = DevicePermissionTracker.UNUSED_FLAG;
        }
        int flag = DevicePermissionTracker.UNUSED_FLAG;
        // Unlike updateLocationStatus, this write can store false over true, so location being
        // switched off reaches the subject here.
        DevicePermissionTracker.getLocationEnabledSubject(owner).onNext(locationEnabled);
    }

    /**
     * Both predicates return true for every throwable, so onErrorComplete turns any error into
     * completion.
     */
    private static boolean ignoreError(Throwable throwable) {
        int flag = DevicePermissionTracker.UNUSED_FLAG;
        return true;
    }

    private static boolean ignoreErrorCheck(Throwable throwable) {
        int flag = DevicePermissionTracker.UNUSED_FLAG;
        return true;
    }

    /**
     * Public forms of the two predicates, returning true for any throwable.
     */
    public static boolean isIgnoredError(Throwable throwable) {
        return ignoreError(throwable);
    }

    public static boolean isHandledError(Throwable throwable) {
        return ignoreErrorCheck(throwable);
    }
}
