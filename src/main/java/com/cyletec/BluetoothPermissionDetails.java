package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the not-ready details when the Bluetooth permission is missing (NotReadyState
 * carries them, as it carries CheckInBlockedDetails).
 */
public final class BluetoothPermissionDetails extends NotReadyDetails {
    public static final BluetoothPermissionDetails DEFAULT = new BluetoothPermissionDetails();

    @Override
    public final String toString() {
        return "BluetoothPermissionDetails";
    }
}
