package com.cyletec;

/**
 * A check-in issue kind CheckInManager.computeCheckInState picks (Bluetooth permission missing); callers only compare and
 * carry it.
 */
public final class BluetoothPermissionIssue extends CheckInIssue {
    public static final BluetoothPermissionIssue INSTANCE = new BluetoothPermissionIssue();

    private BluetoothPermissionIssue() {
    }
}
