/*
 * Records one search: start and end ids, names and types, optional coordinates and a required
 * millisecond timestamp, serialized by a Moshi-generated adapter.
 */
package ch.sbb.mobile.android.vnext.common.db.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHistoryEntity(
    val startId: String?,
    val endId: String?,
    val startName: String?,
    val endName: String?,
    val startType: String?,
    val endType: String?,
    val longitude: Double?,
    val latitude: Double?,
    val currentTimeInMs: Long
)
