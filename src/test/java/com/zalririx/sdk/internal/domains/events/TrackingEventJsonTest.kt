package com.zalririx.sdk.internal.domains.events

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.TimestampType
import com.zalririx.sdk.internal.domains.ConnectivityEvent
import com.zalririx.sdk.internal.domains.TrackingEventSource
import com.zalririx.sdk.internal.json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

class TrackingEventJsonTest {

    @Test
    fun connectivityChangeIsUploadedWithTheClockItWasTimedBy() {
        val event = ConnectivityEvent(ConnectivityEvent.Connection.cellular, false, ConnectivityEvent.RadioAccessTechnology.rat_4g,
            "228", "01", TrackingEventSource.JM, EventTimestamp(Instant.ofEpochMilli(1_700_000_000_000), TimestampType.SERVER_CLOCK))

        val sent = json.parseToJsonElement(json.encodeToString(ConnectivityEvent.serializer(), event)).jsonObject
        assertEquals(
            mapOf("source" to "jm", "timestamp" to "1700000000000", "clockSource" to "clientServer", "connection" to "cellular",
                "flightMode" to "false", "radioAccessTechnology" to "4G", "mobileCountryCode" to "228", "mobileNetworkCode" to "01"),
            JsonObject(sent - "deviceTimestamp").mapValues { (it.value as JsonPrimitive).content }
        )
    }

    @Test
    fun eachTimestampKindNamesItsClock() {
        val sources = TimestampType.values().map {
            ConnectivityEvent(null, true, null, null, null, TrackingEventSource.APP, EventTimestamp(Instant.ofEpochMilli(0), it))
                .let { event -> json.encodeToJsonElement(ConnectivityEvent.serializer(), event).jsonObject["clockSource"] }
                .let { source -> (source as JsonPrimitive).content }
        }
        assertEquals(listOf("client", "clientServer", "clientServerFixedOffset"), sources)
    }
}
