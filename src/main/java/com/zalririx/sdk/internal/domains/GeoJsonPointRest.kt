/*
 * Holds a GeoJSON point's coordinate array, serialized under the name "Point", and overrides
 * equality so that two points with the same coordinates compare equal.
 */
package com.zalririx.sdk.internal.domains

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.GeoJsonPoint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Point")
@Serializable
data class GeoJsonPointRest(@Keep val coordinates: DoubleArray) : GeoJsonPoint {
    override fun coordinates() = coordinates

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GeoJsonPointRest
        if (!coordinates.contentEquals(other.coordinates)) return false
        return true
    }

    /**
     * The hash is taken from the array's content so that it agrees with equals; a generated data
     * class hash would use the array's identity instead.
     */
    override fun hashCode(): Int = coordinates.contentHashCode()
}
