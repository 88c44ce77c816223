package com.cyletec

import java.time.LocalDate

/**
 * Written from its binder (MultiTypeAdapter kind 17, SavedTripsItemType.TRIP) and its builder
 * (TripListViewModel): one saved trip of the trips list, keyed by the saved trip's app id.
 */
data class TripItem(
    private val appId: String,
    @JvmField val departure: String,
    @JvmField val destination: String,
    @JvmField val date: LocalDate?,
    @JvmField val time: String?,
    /** The trip is under way (SavedTrip.isCurrent). */
    @JvmField val isActive: Boolean,
    @JvmField val isLive: Boolean,
    /** The trip arrived within the last 30 minutes (SavedTrip.isArrivingNow). */
    @JvmField val isEnded: Boolean,
    @JvmField val isNotGuaranteed: Boolean,
) : SavedTripsItem {

    override fun getType(): SavedTripsItemType = SavedTripsItemType.TRIP

    override fun getItemId(): String = appId

    companion object {
        /** The row of a saved trip whose trip is stored. */
        @JvmStatic
        fun of(savedTrip: SavedTrip): TripItem {
            val summary = savedTrip.trip!!.summary
            val active = savedTrip.isCurrent()
            return TripItem(
                savedTrip.appId,
                summary.departureDisplayName,
                summary.arrivalDisplayName,
                summary.departureAnchor.timeAimed.toLocalDate(),
                summary.departureAnchor.displayTime,
                active,
                active,
                savedTrip.isArrivingNow(),
                false,
            )
        }
    }
}
