/*
 * Data holder for a station whose id, location and communities may be null; each interface
 * accessor returns the matching constructor value.
 */
package com.zalririx.sdk.api.domains

import androidx.annotation.Keep
import com.zalririx.sdk.api.services.tracking.domain.CommunityId

data class StationRest(
  @Keep val id: String?,
  @Keep val name: String,
  @Keep val location: GeoJsonPoint?,
  @Keep val communities: List<CommunityId>?
) : Station {
  override fun communities(): List<CommunityId>? = communities
  override fun id(): String? = id
  override fun location(): GeoJsonPoint? = location
  override fun name(): String = name
}
