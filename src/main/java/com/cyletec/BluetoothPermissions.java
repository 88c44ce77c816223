/*
 * Static checks for the runtime permissions this app uses and for whether Bluetooth and location
 * services are switched on, with the permission name chosen by the device's API level. Each
 * permission check returns true only when ContextCompat.checkSelfPermission reports 0
 * (PERMISSION_GRANTED). hasLocationAccess combines the fine-location grant with
 * isLocationEnabled2, so it is false if either the grant or the system location switch is off.
 */
package com.cyletec;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import androidx.core.content.ContextCompat;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

public abstract class BluetoothPermissions {
    public static String cachedName = null;
    /**
     * Set once at class load: true on API 29 and above.
     */
    public static final boolean isAndroidQOrNewer = (Build.VERSION.SDK_INT >= 29);

    public static boolean hasBluetoothConnectPermission(Context context) {
        int i;
        // On API 31 and above the legacy BLUETOOTH permission is replaced by BLUETOOTH_CONNECT and
        // BLUETOOTH_SCAN, so older devices are checked against BLUETOOTH instead.
        if (Build.VERSION.SDK_INT >= 31) {
            i = ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT");
        } else {
            i = ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH");
        }
        if (i == 0) {
            return true;
        }
        return false;
    }

    public static boolean hasBluetoothScanPermission(Context context) {
        int i;
        // Calling getClass() throws NullPointerException for a null context before any permission
        // lookup, acting as the null check.
        context.getClass();
        if (Build.VERSION.SDK_INT >= 31) {
            i = ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN");
        } else {
            i = ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH");
        }
        return i == 0;
    }

    public static boolean hasFineLocationPermission(Context context) {
        context.getClass();
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    public static boolean hasLocationAccess(Context context) {
        context.getClass();
        return hasFineLocationPermission(context) && isLocationEnabled2(context);
    }

    public static boolean hasNotificationPermission(Context context) {
        context.getClass();
        return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
    }

    public static boolean isBluetoothEnabled(Context context) {
        context.getClass();
        Object systemService = context.getSystemService("bluetooth");
        // When there is no BluetoothManager service or no adapter, as on a device without
        // Bluetooth, the result is false rather than an exception.
        BluetoothManager bluetoothManager = systemService instanceof BluetoothManager ? (BluetoothManager) systemService : null;
        BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        if (adapter != null) {
            return adapter.isEnabled();
        }
        return false;
    }

    public static boolean isLocationEnabled2(Context context) {
        context.getClass();
        // LocationManager.isLocationEnabled exists from API 28; older devices read the secure
        // setting location_mode instead, where 0 means off and a missing value also counts as off.
        if (Build.VERSION.SDK_INT >= 28) {
            Object systemService = context.getSystemService("location");
            systemService.getClass();
            return ((LocationManager) systemService).isLocationEnabled();
        }
        return Settings.Secure.getInt(context.getContentResolver(), "location_mode", 0) != 0;
    }
}
