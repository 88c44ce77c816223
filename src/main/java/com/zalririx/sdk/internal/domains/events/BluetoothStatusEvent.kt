/*
 * Captures the device's Bluetooth state as a tracking event from the app source, reduced to an
 * enabled flag and a state string, and compares events by that string alone.
 */
package com.zalririx.sdk.internal.domains.events

import android.content.Context
import com.zalririx.sdk.api.utils.BluetoothPermissionChecker
import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.BluetoothStatus
import com.zalririx.sdk.internal.domains.TrackingEventSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("btStatus")
internal class BluetoothStatusEvent : TrackingEvent {
    companion object {
        fun of(context: Context, timestamp: EventTimestamp): BluetoothStatusEvent {
            val checker = BluetoothPermissionChecker(context)
            // Permission is checked first, so without scan permission the status is
            // PERMISSION_DENIED even when Bluetooth is on.
            val status = when {
                !checker.hasBluetoothScanPermission() -> BluetoothStatus.PERMISSION_DENIED
                checker.isBluetoothEnabled() -> BluetoothStatus.ON
                else -> BluetoothStatus.OFF
            }
            return BluetoothStatusEvent(status, timestamp)
        }
    }

    @SerialName("enabled")
    val isEnabled: Boolean

    @SerialName("state")
    val state: String

    constructor(status: BluetoothStatus, timestamp: EventTimestamp) : super(
        TrackingEventSource.APP,
        timestamp,
    ) {
        // Only ON gives true, so OFF and PERMISSION_DENIED are told apart only by state.
        isEnabled = status == BluetoothStatus.ON
        state = when (status) {
            BluetoothStatus.ON -> "on"
            BluetoothStatus.OFF -> "off"
            BluetoothStatus.PERMISSION_DENIED -> "nopermission"
        }
    }

    /**
     * Timestamps are ignored, so events at different times with the same state are equal and hash
     * alike.
     */
    override fun equals(other: Any?) = (other as? BluetoothStatusEvent)?.state == state

    override fun hashCode() = state.hashCode()
}
