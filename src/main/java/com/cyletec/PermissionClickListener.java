/*
 * Click handler shared by the buttons of an onboarding permissions fragment, with actionId
 * choosing what happens. Ids 0 to 2 launch the fragment's location, Bluetooth-scan and
 * activity-recognition permission launchers, and id 3 handles notifications. Any other id opens
 * the system screen asking to exempt this app from battery optimizations.
 */
package com.cyletec;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import ch.sbb.mobile.android.vnext.SbbApplication;

/**
 * Dispatches each permission card's button to the matching permission request or settings screen.
 */
public final class PermissionClickListener implements View.OnClickListener {

    public final int actionId;
    public final EasyRideOnboardingPermissionsFragment permissionFragment;

    public PermissionClickListener(EasyRideOnboardingPermissionsFragment permissionFragment, int actionId) {
        this.actionId = actionId;
        this.permissionFragment = permissionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0 -> permissionFragment.locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            case 1 -> permissionFragment.bluetoothScanPermissionLauncher.launch("android.permission.BLUETOOTH_SCAN");
            case 2 -> permissionFragment.activityRecognitionPermissionLauncher.launch("android.permission.ACTIVITY_RECOGNITION");
            case 3 -> {
                // The notification permission exists only from API 33; older versions open the
                // notification settings intent supplied by the application object instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissionFragment.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    String tag = EasyRideOnboardingPermissionsFragment.TAG;
                    Context applicationContext = permissionFragment.requireActivity().getApplicationContext();
                    applicationContext.getClass();
                    // The cast needs the application context to be the app's own Application
                    // subclass; anything else throws ClassCastException.
                    permissionFragment.startActivity(((SbbApplication) (SbbApplication) applicationContext).getNotificationSettingsIntent());
                }
            }
            default -> {
                String tag = EasyRideOnboardingPermissionsFragment.TAG;
                Context context = permissionFragment.requireContext();
                context.getClass();
                // The package: uri names this app, for example package:com.example.app, so the
                // settings screen targets it.
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS").setData(Uri.parse("package:" + context.getPackageName()));
                intent.getClass();
                permissionFragment.startActivity(intent);
            }
        }
    }
}
