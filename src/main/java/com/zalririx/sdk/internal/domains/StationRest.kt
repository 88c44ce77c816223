/*
 * Serializable station record that implements Station by returning its own properties, so a
 * decoded JSON object can be handed out as a Station directly. Each property carries @Keep so that
 * code shrinking keeps it.
 */
package com.zalririx.sdk.internal.domains

import androidx.annotation.Keep

import com.zalririx.sdk.api.domains.GeoJsonPoint
import com.zalririx.sdk.api.domains.Station
import com.zalririx.sdk.api.services.tracking.domain.CommunityId

import kotlinx.serialization.Serializable

@Serializable
internal data class StationRest(
    @Keep
    val id: String,
    @Keep
    val name: String,
    @Keep
    val location: GeoJsonPoint,
    @Keep
    val communities: List<CommunityId>
) : Station {
    override fun id(): String = id
    override fun name(): String = name
    override fun location() = location
    override fun communities(): List<CommunityId> = communities
}
