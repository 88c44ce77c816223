/*
 * Holds trips and notification topics, either of which may be null; this is the body exchanged by
 * trip sync.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto

data class PastAndFutureTripsDto(
    val trips: List<TripDto>?,
    val notificationTopics: Set<String>?,
)
