package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripLegDto

/**
 * The rows of the connection detail's itinerary (ConnectionDetailListFragment into
 * ConnectionDetailAdapter), built from the trip's legs as TripDetailItemsBuilder
 * builds them (its header, price and info-box parts left to the screens that have them): the trip's
 * realtime text, one section per ride (its position among the rides, its transport), a transfer
 * row per change, the access legs at either end with their station, and the legend last.
 */
object ConnectionDetailRows {

    @JvmStatic
    fun build(trip: TripDto, firstLegMessage: String?): List<ListItem> {
        val rows = ArrayList<ListItem>()
        val realtime = trip.platformInfo
        realtime.displayName?.let { rows.add(RealtimeInfoItem(realtime.rtType, it)) }
        val legs = trip.detail.legs
        val rides = legs.filterIsInstance<TripLegDto.PtRideLeg>()
        val legend = trip.detail.legend.buildLegend(false)
        // The summary's hint disables the transfers' map, as it disables saving the trip.
        val noMap = trip.summary.disableSavingAndMapInfo != null
        legs.forEachIndexed { i, leg ->
            when (leg) {
                is TripLegDto.PtRideLeg -> {
                    val index = rides.indexOf(leg)
                    val position = when {
                        rides.size == 1 -> StopPosition.SINGLE
                        index == 0 -> StopPosition.FIRST
                        index == rides.size - 1 -> StopPosition.LAST
                        else -> StopPosition.MIDDLE
                    }
                    rows.add(TripLegItem(leg.toAdapterId(i), i, leg.toTripSection(legend),
                        leg.firstTransportDesignation?.toTransportIdentifier(leg.marketingName, leg.direction),
                        position, if (i == 0) firstLegMessage else null, null))
                }
                is TripLegDto.ChangeLeg -> rows.add(TransferItem(leg.toAdapterId(i), transfer(leg), leg.rokasLegIdentifier, noMap))
                is TripLegDto.AccessLeg -> {
                    val row = TransferItem(leg.toAdapterId(i), transfer(leg), leg.rokasLegIdentifier, noMap)
                    // Only the access legs at either end of the trip are shown, each with its station.
                    if (i == 0) {
                        rows.add(StationItem(Int.MIN_VALUE + 1, leg.from?.name))
                        rows.add(row)
                    } else if (i == legs.size - 1) {
                        rows.add(row)
                        rows.add(StationItem(Int.MAX_VALUE - 1, leg.to?.name))
                    }
                }
                else -> Unit
            }
        }
        rows.add(LegendItem(legend))
        return rows
    }

    private fun transfer(leg: TripLegDto.FootPathLeg) =
        TransferData(leg.displayName, leg.accessibilityText, leg.duration?.localizedLabel, leg.accessMode)
}
