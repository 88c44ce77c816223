/*
 * Records battery level, charging state and power-saving mode as a serializable tracking event
 * from the app source. equals compares the two flags exactly but treats battery levels as equal
 * within a small tolerance.
 */
package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.TrackingEventSource
import kotlin.math.abs
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("power")
internal class PowerEvent : TrackingEvent {

    val batteryLevel: Float
    val plugged: Boolean
    val savingMode: Boolean

    constructor(
        batteryLevel: Float,
        plugged: Boolean,
        savingMode: Boolean,
        timestamp: EventTimestamp,
    ) : super(TrackingEventSource.APP, timestamp) {
        this.batteryLevel = batteryLevel
        this.plugged = plugged
        this.savingMode = savingMode
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is PowerEvent) return false
        val diff = abs(batteryLevel - other.batteryLevel)
        // Levels match when they differ by at most 0.0099. For example, 0.500 and 0.509 give 0.9
        // and match, while 0.500 and 0.512 give 1.2 and do not.
        return (((diff*100) <= 0.99) &&
                (plugged == other.plugged) &&
                (savingMode == other.savingMode))
    }

    override fun hashCode(): Int {
        // Battery level is left out because equals matches levels within a tolerance.
        return 31 * plugged.hashCode() + savingMode.hashCode()
    }

    override fun toString(): String {
        return "PowerEvent{" +
                "batteryLevel=" + batteryLevel +
                ", plugged=" + plugged +
                ", savingMode=" + savingMode +
                '}'
    }
}
