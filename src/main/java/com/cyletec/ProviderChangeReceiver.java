/*
 * Broadcast receiver for location provider changes, tied to one DevicePermissionTracker. On each
 * broadcast it asks the tracker's settings provider for its active flag, writes the result into
 * the tracker's bluetoothSubject, and then runs the tracker's shared permission refresh. Each
 * stage turns errors into completion, so a failed provider query still lets the refresh run. Both
 * stages are chained together and handed with the tracker's CompositeDisposable to
 * Disposables.addTo.
 */
package com.cyletec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

class ProviderChangeReceiver extends BroadcastReceiver {

    final DevicePermissionTracker owner;

    public ProviderChangeReceiver(DevicePermissionTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        int flag = DevicePermissionTracker.UNUSED_FLAG;
        intent.getAction();
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            intent.getStringExtra(LocationManager.EXTRA_PROVIDER_NAME);
            if (sdkVersion >= Build.VERSION_CODES.R) {
                intent.getBooleanExtra(LocationManager.EXTRA_PROVIDER_ENABLED, false);
            }
        }

        DevicePermissionTracker tracker = owner;
        CompositeDisposable disposables = DevicePermissionTracker.getDisposables(tracker);
        // The provider's result is written whatever bluetoothSubject currently holds, so this path
        // can replace true with false, which refreshBluetoothState never does.
        Completable legacyHandler = DevicePermissionTracker.getLocationStatusProvider(tracker).observeActive()
                .flatMapCompletable(this::handleProviderChange);

        Completable resultHandler = legacyHandler
                .onErrorComplete(ProviderChangeReceiver::ignoreError);
        Completable refresh = owner.createPermissionRequest(context)
                .onErrorComplete(ProviderChangeReceiver::ignoreErrorCheck);
        // The write runs before the refresh, so refreshBluetoothState sees it: after a write of
        // true that probe skips its own provider query and completes at once.
        Disposables.addTo(resultHandler.andThen(refresh), disposables);
    }

    private void emitProviderState(Boolean active) {
        int flag = DevicePermissionTracker.UNUSED_FLAG;
        DevicePermissionTracker.getBluetoothSubject(owner).onNext(active);
    }

    /**
     * Wraps the write in a Completable so it fits the flatMapCompletable chain in onReceive.
     */
    private CompletableSource handleProviderChange(Boolean active) {
        return Completable.fromAction(() -> emitProviderState(active));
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

    public static boolean isIgnoredError(Throwable throwable) {
        return ignoreError(throwable);
    }

    public static boolean isHandledError(Throwable throwable) {
        return ignoreErrorCheck(throwable);
    }
}
