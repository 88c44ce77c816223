package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the not-ready details when Bluetooth is off (NotReadyState
 * carries them, as it carries CheckInBlockedDetails).
 */
public final class BluetoothOffDetails extends NotReadyDetails {
    public static final BluetoothOffDetails DEFAULT = new BluetoothOffDetails();

    @Override
    public final String toString() {
        return "BluetoothOffDetails";
    }
}
