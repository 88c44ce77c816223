/*
 * Broadcast receiver tied to one DevicePermissionTracker that reacts to Bluetooth adapter state
 * broadcasts. On each broadcast it publishes whether the adapter is now on into the tracker's
 * Bluetooth-enabled subject, then runs the tracker's shared permission refresh. Each stage maps
 * any error to completion, so the refresh still runs when the publish step fails.
 */
package com.cyletec;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

class BluetoothStateReceiver extends BroadcastReceiver {

    final DevicePermissionTracker owner;

    public BluetoothStateReceiver(DevicePermissionTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        CompositeDisposable disposables = DevicePermissionTracker.getDisposables(owner);
        final Completable result = Completable.fromAction(() -> handleBluetoothState(intent))
                .onErrorComplete(BluetoothStateReceiver::ignoreError);
        Completable refresh = owner.createPermissionRequest(context)
                .onErrorComplete(BluetoothStateReceiver::ignoreErrorCheck);
        // andThen starts the refresh only after the publish finishes, so the refresh sees the new
        // value; the chain goes with the tracker's shared CompositeDisposable to
        // Disposables.addTo.
        Disposables.addTo(result.andThen(refresh), disposables);
    }

    private void handleBluetoothState(Intent intent) {
        // A missing extra defaults to STATE_OFF, so only an explicit STATE_ON publishes true; the
        // turning-on and turning-off states both publish false.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                BluetoothAdapter.STATE_OFF);
        boolean enabled = (state == BluetoothAdapter.STATE_ON);
        DevicePermissionTracker.getBluetoothEnabledSubject(owner).onNext(enabled);
    }

    /**
     * Both predicates return true for every throwable, so onErrorComplete turns any error into
     * normal completion.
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
