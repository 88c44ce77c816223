package com.zalririx.sdk.internal.adapters.https.model

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.services.tracking.domain.CommunityId
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.internal.InstantSerializer
import com.zalririx.sdk.internal.TrackerClientOptionSerializer
import com.zalririx.sdk.internal.domains.trackerclientoptions.TrackerClientOption
import com.zalririx.sdk.internal.services.tracking.domain.BeaconScanning
import com.zalririx.sdk.internal.services.tracking.domain.TrackerData
import com.zalririx.sdk.internal.services.tracking.domain.TravelAuthorisationsAndTravellersRest
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class TrackerDataRest(
    val id: String,
    @Contextual
    val communityId: CommunityId,
    @Serializable(with = InstantSerializer::class)
    val checkedInAt: Instant,
    @Serializable(with = InstantSerializer::class)
    val checkedOutAt: Instant?,
    val checkInStationId: String,
    val checkInStationName: String,
    val travelAuthorisationsAndTravellers: List<TravelAuthorisationsAndTravellersRest>,
    val clientOptions: Set<@Serializable(with = TrackerClientOptionSerializer::class) TrackerClientOption?>?,
    val beaconScanning: BeaconScanning?,
    val owned: Boolean,
    val externalData: Map<String, String>?
) {
    fun toDomain(): TrackerData {
        val trackerId = TrackerId.create(id)
        // A null set becomes empty, and null entries are dropped. For example, {A, null} becomes
        // {A}. toSet is needed because filterNotNull returns a List.
        val trackerClientOptions = clientOptions?.filterNotNull()?.toSet() ?: emptySet()
        // The other fields are passed through without change, by name.
        return TrackerData(
            id = trackerId,
            communityId = communityId,
            checkedInAt = checkedInAt,
            checkInStationId = checkInStationId,
            checkInStationName = checkInStationName,
            travelAuthorisationsAndTravellers = travelAuthorisationsAndTravellers,
            beaconScanning = beaconScanning,
            externalData = externalData,
            clientOptions = trackerClientOptions,
            checkedOutAt = checkedOutAt,
        )
    }
}
