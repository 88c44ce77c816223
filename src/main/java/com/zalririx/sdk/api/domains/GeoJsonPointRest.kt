/*
 * Holds a GeoJSON point's coordinate array for the GeoJsonPoint interface, and compares and hashes
 * it by array contents rather than by array identity.
 */
package com.zalririx.sdk.api.domains

import androidx.annotation.Keep

data class GeoJsonPointRest(
  @Keep val coordinates: DoubleArray
) : GeoJsonPoint {
  override fun coordinates(): DoubleArray = coordinates

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as GeoJsonPointRest
    if (!coordinates.contentEquals(other.coordinates)) return false
    return true
  }

  override fun hashCode(): Int = coordinates.contentHashCode()
}
