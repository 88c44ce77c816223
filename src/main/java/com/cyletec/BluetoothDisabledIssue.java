package com.cyletec;

/**
 * A check-in issue kind CheckInManager.computeCheckInState picks (Bluetooth off); callers only compare and
 * carry it.
 */
public final class BluetoothDisabledIssue extends CheckInIssue {
    public static final BluetoothDisabledIssue INSTANCE = new BluetoothDisabledIssue();

    private BluetoothDisabledIssue() {
    }
}
