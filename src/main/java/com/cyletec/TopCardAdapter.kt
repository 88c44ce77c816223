package com.cyletec

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto

/**
 * Written from its caller (RouteFragment, whose topCardViewPager pages follow the selected leg
 * index): one top card per leg of the trip, that is per companion card, each a
 * JourneyCompanionTopCardFragment for its leg index (ARG_TRIP_LEG_ID). The pages are children of
 * the route map, whose view model they read.
 */
class TopCardAdapter(fragment: RouteFragment) : FragmentStateAdapter(fragment) {

    private var legCount = 0

    /** Sets the pages to the trip's legs; a refreshed trip with as many legs keeps its pages, which follow the view model. */
    fun submitTrip(trip: TripDto) {
        val count = trip.companion.cards.size
        if (count != legCount) {
            legCount = count
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = legCount

    override fun createFragment(position: Int): Fragment =
        JourneyCompanionTopCardFragment().apply { arguments = bundleOf("ARG_TRIP_LEG_ID" to position) }
}
