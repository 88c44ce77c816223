/*
 * Maps a domain check-in station source onto a serializable REST model: fromDomain picks the
 * matching beacon or position variant and copies its fields.
 */
package com.zalririx.sdk.internal.adapters.https.model

import com.zalririx.sdk.api.domains.GeoJsonPoint
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.InstantSerializer
import com.zalririx.sdk.internal.domains.CheckInStationSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because this sealed class is serializable, each subclass is encoded with a class discriminator
 * holding its SerialName, so decoders know which variant to build.
 */
@Serializable
internal sealed class CheckInStationSourceRest {
    /**
     * Flattens the nested domain beacon into separate uuid, major and minor fields next to the
     * timestamp.
     */
    @Serializable
    @SerialName("beacon")
    internal data class Beacon(

        @Serializable(with = InstantSerializer::class)
        val timestamp: Instant,

        val uuid: String,
        val major: Int,
        val minor: Int
    ) : CheckInStationSourceRest()

    @Serializable
    @SerialName("position")
    internal data class Position(

        @Serializable(with = InstantSerializer::class)
        val timestamp: Instant,

        val position: GeoJsonPoint,
        val accuracy: Float
    ) : CheckInStationSourceRest()

    companion object {
        /**
         * Both branches pass the timestamp through unchanged; beacon fields are read from
         * domain.beacon.
         */
        fun fromDomain(domain: CheckInStationSource): CheckInStationSourceRest = when (domain) {
            is CheckInStationSource.Beacon -> Beacon(domain.timestamp, domain.beacon.uuid, domain.beacon.major, domain.beacon.minor)
            is CheckInStationSource.Position -> Position(domain.timestamp, domain.position, domain.accuracy)
        }
    }
}
