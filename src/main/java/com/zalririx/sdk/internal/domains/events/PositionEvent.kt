/*
 * Represents one location fix as a serializable tracking event from the app source, usually built
 * from an Android Location through ofGpsProvider, which takes its provider from the verifier's
 * result. normalize makes a copy that drops the provider and instead records whether it was MOCK,
 * with producedByAccessory set to false. The public constructor leaves both of those fields null.
 * Latitude and longitude are read back from the GeoJSON point to measure distances between events.
 */
package com.zalririx.sdk.internal.domains.events

import android.location.Location
import com.zalririx.sdk.api.domains.GeoJsonPoint
import com.zalririx.sdk.internal.EventTimestamp
import com.zalririx.sdk.internal.LocationVerifier
import com.zalririx.sdk.internal.domains.LocationProvider
import com.zalririx.sdk.internal.domains.TrackingEventSource
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("position")
internal class PositionEvent : TrackingEvent {

    /**
     * GeoJsonPoint goes through a contextual serializer, so the serializers module in use must
     * register one for it.
     */
    @Contextual
    val position: GeoJsonPoint
    val provider: LocationProvider?
    val accuracy: Float
    val altitude: Double?
    val altitudeAccuracy: Float?
    val simulated: Boolean?
    val producedByAccessory: Boolean?

    constructor(
        position: GeoJsonPoint,
        provider: LocationProvider?,
        accuracy: Float,
        altitude: Double?,
        altitudeAccuracy: Float?,
        timestamp: EventTimestamp
    ) : super(TrackingEventSource.APP, timestamp) {
        this.position = position
        this.provider = provider
        this.accuracy = accuracy
        this.altitude = altitude
        this.altitudeAccuracy = altitudeAccuracy
        this.simulated = null
        this.producedByAccessory = null
    }

    /**
     * Keeps the original's source, timestamp, clockSource and deviceTimestamp, so a normalized
     * copy stays in the same place in time order.
     */
    private constructor(position: PositionEvent) : super(
        position.source,
        position.timestamp,
        position.clockSource,
        position.deviceTimestamp
    ) {
        this.position = position.position
        this.accuracy = position.accuracy
        this.altitude = position.altitude
        this.altitudeAccuracy = position.altitudeAccuracy
        this.provider = null
        // True only when the original provider was MOCK; a null or any other provider gives false.
        this.simulated = LocationProvider.MOCK == position.provider
        this.producedByAccessory = false
    }

    /**
     * Returns the distance in meters, which Location.distanceBetween writes into the first slot of
     * the array it is given.
     */
    fun distanceBetween(endPoint: PositionEvent): Float {
        val result = FloatArray(1)
        Location.distanceBetween(
            this.latitude,
            this.longitude,
            endPoint.latitude,
            endPoint.longitude,
            result
        )
        return result[0]
    }

    /**
     * Index 1 is latitude because the point stores longitude first, as ofGpsProvider creates it.
     */
    @Suppress("ktlint", "PropertyName")
    val latitude: Double
        get() = position.coordinates()[1]

    @Suppress("ktlint", "PropertyName")
    val longitude: Double
        get() = position.coordinates()[0]

    /**
     * A normalized copy has a null provider, so this is always false there; read simulated
     * instead.
     */
    val isLocationMocked: Boolean
        get() = provider == LocationProvider.MOCK

    companion object {

        /**
         * A location the verifier reports as MOCK ends up flagged by isLocationMocked.
         */
        @JvmStatic
        fun ofGpsProvider(
            location: Location,
            timestamp: EventTimestamp,
            locationVerifier: LocationVerifier
        ) =
            PositionEvent(
                position = GeoJsonPoint.create(location.longitude, location.latitude),
                provider = locationVerifier.verify(location),
                accuracy = location.accuracy,
                altitude = location.altitude,
                altitudeAccuracy = location.verticalAccuracyMeters,
                timestamp = timestamp
            )
    }

    /**
     * Copy without the provider; instead records whether the position was mocked.
     */
    fun normalize() = PositionEvent(this)
}
