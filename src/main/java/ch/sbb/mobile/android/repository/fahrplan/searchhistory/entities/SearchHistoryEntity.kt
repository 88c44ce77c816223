/*
 * Holds one search history record: nullable start and end ids, names, types and coordinates, plus
 * a required millisecond time.
 */
package ch.sbb.mobile.android.repository.fahrplan.searchhistory.entities

data class SearchHistoryEntity(
      val startId: String?,
      val endId: String?,
      val startName: String?,
      val endName: String?,
      val startType: String?,
      val endType: String?,
      val longitude: Double?,
      val latitude: Double?,
      val currentTimeInMs: Long,
)
