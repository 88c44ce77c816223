package com.cyletec

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.CoordinatesDto
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionCardStateDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionLegAnchorDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.JourneyCompanionTransportInfoDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.HeaderAccessibilityDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.LegendDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailListDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailMapDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripHeaderDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripMetaDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryArrivalAnchorDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDepartureAnchorDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import ch.sbb.mobile.android.vnext.common.model.DidComeFrom
import ch.sbb.mobile.android.vnext.common.model.Occupancy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.MapLibre
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/** The connection's route map: its top-card pager shows one card per leg, each with the transport it names. */
@RunWith(RobolectricTestRunner::class)
class RouteTopCardsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The stored trip is read off the main thread: the main looper runs until [done] holds (5 s at most). */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) { if (!done()) { Thread.sleep(50); idle() } }
    }

    private val start = LocalDateTime.now().plusMinutes(10)

    private fun anchor(time: String) = JourneyCompanionLegAnchorDto("Abfahrt", time, null, null, null, null)

    /** A walk to the platform, then the change: each card names the train to take next. */
    private fun card(minutes: Long, train: String, direction: String) = JourneyCompanionCardDto.JourneyCompanionAccessCardDto(
        start.plusMinutes(minutes).atZone(ZoneId.systemDefault()), start.plusMinutes(minutes + 30).atZone(ZoneId.systemDefault()),
        "leg-$minutes", null, null, emptyList(),
        JourneyCompanionCardStateDto.JourneyCompanionAccessCardStateDto(
            emptyList(), AccessMode.WALK, null, "Zum Gleis", "Bern",
            JourneyCompanionTransportInfoDto(TransportDesignationDto(null, null, train, null), direction),
            anchor("10:0$minutes"),
        ),
    )

    private fun trip(): TripDto {
        val coordinates = CoordinatesDto(7.43, 46.95)
        val train = TransportDesignationDto(null, null, "IC 1", null)
        val departure = TripSummaryDepartureAnchorDto(
            "8507000", "Bern", coordinates, start, start, null, "10:00", "heute", null, null, AccessMode.WALK, "Zürich HB", train,
        )
        val arrival = TripSummaryArrivalAnchorDto(
            "8503000", "Zürich HB", coordinates, start.plusHours(1), start.plusHours(1), null, "11:00", "heute", null, null, AccessMode.WALK,
        )
        return TripDto(
            TripMetaDto("trip-1", 0L, null),
            TripSummaryDto(emptyList(), null, Occupancy.LOW, Occupancy.LOW, "Bern", "Zürich HB", departure, arrival, null, null, "", null, null),
            TripHeaderDto(
                HeaderAccessibilityDto("Bern - Zürich HB", ""), "Bern", "Zürich HB", null, "heute", "10:00", "11:00",
                emptyList(), null, null, AccessMode.WALK, null,
            ),
            TripDetailListDto(emptyList(), null, LegendDto(emptyList(), emptyList(), null)),
            TripDetailMapDto(listOf(card(0, "IC 1", "Zürich HB"), card(5, "S 3", "Biel")), AccessMode.WALK),
            Instant.now(),
        )
    }

    @Test
    fun pagerShowsOneTopCardPerLeg() {
        val context = RuntimeEnvironment.getApplication()
        // A saved trip, as the trips tab opens it.
        runBlocking { TicketConfigRepository(1, context).saveTrip(trip(), "app-1", true) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // As MainActivity does before any map screen.
        MapLibre.getInstance(activity)
        val detail = ViewFinder.newConnectionDetailFragment(DidComeFrom.TripList("app-1", DetailItemType.DETAIL, false))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, detail).commitNow()
        idleUntil { detail.viewModel.trip.value != null }
        // The toggle to the route map.
        detail.viewModel.onCompanionClicked()
        idleUntil { detail.childFragmentManager.fragments.any { it is RouteFragment && it.isResumed } }

        val route = detail.childFragmentManager.fragments.filterIsInstance<RouteFragment>().single()
        val pager = route.requireView().findViewById<ViewPager2>(R.id.topCardViewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        val cards = route.childFragmentManager.fragments.filterIsInstance<JourneyCompanionTopCardFragment>()
            .sortedBy { it.requireArguments().getInt("ARG_TRIP_LEG_ID") }
        assertEquals(listOf(0, 1), cards.map { it.requireArguments().getInt("ARG_TRIP_LEG_ID") })
        // Each card shows the transport of its own leg.
        for (card in cards) {
            assertEquals(View.VISIBLE, card.binding.topCardArrivalTransportLayout.visibility)
            assertEquals(View.VISIBLE, card.binding.topCardArrivalTransportDirection.visibility)
        }
        // Swiping to the second card selects its leg.
        pager.setCurrentItem(1, false)
        idle()
        assertEquals(1, route.viewModel.selectedIndex.value)
    }
}
