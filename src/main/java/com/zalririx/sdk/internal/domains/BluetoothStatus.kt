/*
 * Bluetooth state, separating denied permission from the radio being off.
 */
package com.zalririx.sdk.internal.domains

internal enum class BluetoothStatus {
    ON, OFF, PERMISSION_DENIED
}
