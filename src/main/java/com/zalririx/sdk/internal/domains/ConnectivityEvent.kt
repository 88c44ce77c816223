/*
 * Represents one snapshot of device network state as a tracking event serialized under the
 * "connectivity" type name. The constructor hands source and timestamp to the TrackingEvent base
 * and stores the five network fields. Equality and hashing use only those five fields, so events
 * that differ just in source or timestamp compare equal.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.domains.events.TrackingEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("connectivity")
internal class ConnectivityEvent : TrackingEvent {
    val connection: Connection?
    val flightMode: Boolean
    val radioAccessTechnology: RadioAccessTechnology?
    val mobileCountryCode: String?
    val mobileNetworkCode: String?

    constructor(
        connection: Connection?,
        flightMode: Boolean,
        radioAccessTechnology: RadioAccessTechnology?,
        mobileCountryCode: String?,
        mobileNetworkCode: String?,
        source: TrackingEventSource,
        timestamp: EventTimestamp,
    ) : super(source, timestamp) {
        this.connection = connection
        this.flightMode = flightMode
        this.radioAccessTechnology = radioAccessTechnology
        this.mobileCountryCode = mobileCountryCode
        this.mobileNetworkCode = mobileNetworkCode
    }

    @Serializable
    enum class Connection {
        /**
         * Without a SerialName, these constants serialize under their own names, for example
         * "wifi".
         */
        none, cellular, wifi, other;

        /**
         * Only none means no connection; other still counts as connected.
         */
        fun hasConnection(): Boolean = this != none
    }

    @Serializable
    enum class RadioAccessTechnology {
        /**
         * The generation constants serialize as "5G" through "2G", while none keeps its own name.
         */
        @SerialName("5G")
        rat_5g,

        @SerialName("4G")
        rat_4g,

        @SerialName("3G")
        rat_3g,

        @SerialName("2G")
        rat_2g,
        none,

        @SerialName("unknown")
        unknown,
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class; a null other yields null here and so returns false.
        if (other?.let { it::class } != ConnectivityEvent::class) return false

        other as ConnectivityEvent

        if (flightMode != other.flightMode) return false
        if (connection != other.connection) return false
        if (radioAccessTechnology != other.radioAccessTechnology) return false
        // Null-safe comparison: two nulls match, but a single null does not.
        if (mobileCountryCode != null) {
            if (mobileCountryCode != other.mobileCountryCode) return false
        } else if (other.mobileCountryCode != null) return false
        if (mobileNetworkCode != null) {
            if (mobileNetworkCode != other.mobileNetworkCode) return false
        } else if (other.mobileNetworkCode != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same five fields as equals, in the same order, with flightMode adding 1 or 0.
        var result = connection?.hashCode() ?: 0
        result = 31 * result + (if (flightMode) 1 else 0)
        result = 31 * result + (radioAccessTechnology?.hashCode() ?: 0)
        result = 31 * result + (mobileCountryCode?.hashCode() ?: 0)
        result = 31 * result + (mobileNetworkCode?.hashCode() ?: 0)
        return result
    }
}
