package com.cyletec

import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions

/**
 * Written from its callers (ConnectionViewHolder.bind with ConnectionItem2.pearlCordSections,
 * ConnectionDetailHeaderView.bindConnection with Trip.sectionTimestamps): turns the ride sections of
 * a connection ([ConnectionTimestamps], epoch seconds) into the pearls and cords of a PearlCordView,
 * as InternationalConnectionDto builds them: one cord per section and sections + 1 pearls (a large
 * filled start pearl, small open pearls between the rides, a large filled last pearl). A pearl next to
 * a cancelled ride is crossed and a cancelled ride's cord is dashed.
 */
object PearlCordMapper {

    /** The pearls (first) and cords (second) of the sections; nothing for no sections. */
    @JvmStatic
    fun mapSections(sections: List<*>): Pair<List<PearlOptions>, List<CordOptions>> {
        val rides = sections.filterIsInstance<ConnectionTimestamps>()
        val cords = rides.map {
            CordOptions(
                isThin = false,
                color = ColorResources2.black_or_white,
                isDashed = it.cancelled,
                departureTimestamp = it.departure ?: 0L,
                arrivalTimestamp = it.arrival ?: 0L,
                isRealtimeSuppressed = false
            )
        }
        val pearls = mutableListOf<PearlOptions>()
        if (rides.isNotEmpty()) {
            for (idx in 0..rides.size) {
                val isEnd = idx == 0 || idx == rides.size
                // The pearl between ride idx - 1 and ride idx.
                val crossed = rides.getOrNull(idx - 1)?.cancelled == true || rides.getOrNull(idx)?.cancelled == true
                pearls.add(
                    PearlOptions(
                        isLarge = isEnd,
                        color = ColorResources2.black_or_white,
                        isFilled = isEnd,
                        isCrossed = crossed,
                        isRealtimeSuppressed = false
                    )
                )
            }
        }
        return Pair(pearls.toList(), cords)
    }

    /** The name ConnectionDetailHeaderView uses for [mapSections]. */
    @JvmStatic
    fun toCordItems(sections: List<*>): Pair<List<PearlOptions>, List<CordOptions>> = mapSections(sections)
}
