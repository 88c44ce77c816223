package com.cyletec

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.trips
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.main.plan.TimetableSearchTest
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The connection's route map: its top-card pager shows one card per ride of the connection, each
 * with the transport it names.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RouteTopCardsTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun pagerShowsOneTopCardPerRide() {
        val app = AppStart()
        // Thun to Zürich HB: every connection changes in Bern.
        val route = openRouteMap(app, "thu", "Thun", "zür", "Zürich HB")
        assertEquals(2, backend.backend.trips("8507100", "8503000", LocalDate.now()).first().rides.size)

        val pager = route.requireView().findViewById<ViewPager2>(R.id.topCardViewPager)
        app.idleUntil("the top cards") { pager.adapter?.itemCount == 2 }
        val cards = route.childFragmentManager.fragments.filterIsInstance<JourneyCompanionTopCardFragment>()
            .sortedBy { it.requireArguments().getInt("ARG_TRIP_LEG_ID") }
        assertEquals(listOf(0, 1), cards.map { it.requireArguments().getInt("ARG_TRIP_LEG_ID") })
        // Each card shows the transport of its own ride.
        for (card in cards) {
            assertEquals(View.VISIBLE, card.binding.topCardArrivalTransportLayout.visibility)
            assertEquals(View.VISIBLE, card.binding.topCardArrivalTransportDirection.visibility)
        }
        // Swiping to the second card selects its ride.
        pager.setCurrentItem(1, false)
        app.idle()
        assertEquals(1, route.viewModel.selectedIndex.value)
    }

    companion object {
        /**
         * The Plan tab's search from [from] to [to] (typed as [fromText], [toText] in the place
         * picker), its first connection's detail, and the detail's route map.
         */
        fun openRouteMap(app: AppStart, fromText: String, from: String, toText: String, to: String): RouteFragment {
            val picker = TimetableSearchTest.openPicker(app)
            TimetableSearchTest.pick(app, picker, R.id.departureInput, fromText, from)
            TimetableSearchTest.pick(app, picker, R.id.destinationInput, toText, to)
            val overview = app.screen<ConnectionOverviewFragment>().also { app.idle() }
            val list = overview.requireView().findViewById<RecyclerView>(R.id.connectionRecyclerView)
            fun rows() = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ConnectionViewHolder>()
            app.idleUntil("the connection rows") { rows().isNotEmpty() }
            app.tap(rows().first().itemView)
            val detail = app.screen<ConnectionDetailFragment>().also { app.idle() }
            app.idleUntil("the trip loaded") { detail.viewModel.trip.value != null }
            app.tap(R.id.toggleViewHangryButton)
            return app.screen<RouteFragment>().also { app.idle() }
        }
    }
}
