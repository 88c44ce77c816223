/*
 * Serializable GeoJSON-style polygon whose rings are written under the "coordinates" key.
 */
package com.zalririx.sdk.internal.domains

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Polygon(
    @SerialName("coordinates")
    val ringList: List<List<Coordinates>>?,
    val type: String = "Polygon"
)
