/*
 * Stores a named location; its id, address, type, Long coordinates and timestamp may be null.
 */
package ch.sbb.mobile.android.repository.fahrplan.stations.db.entities

data class StandortEntity(
      val name: String,
      val externalId: String?,
      val address: String?,
      val type: String?,
      val longitude: Long?,
      val latitude: Long?,
      val timestamp: Long?,
)
