package ch.sbb.mobile.android.vnext.main.plan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.trips
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.texts
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.viewWithText
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import com.cyletec.ConnectionDetailAdapter
import com.cyletec.ConnectionDetailFragment
import com.cyletec.ConnectionDetailListFragment
import com.cyletec.ConnectionItem2
import com.cyletec.ConnectionOverviewFragment
import com.cyletec.ConnectionViewHolder
import com.cyletec.LocationPickerFragment
import com.cyletec.MapStyle
import com.cyletec.MapStyleRepository
import com.cyletec.RouteFragment
import com.cyletec.SearchDirection
import com.cyletec.SectionViewHolder
import com.cyletec.TimetableFragment
import com.cyletec.TransferItem
import com.cyletec.TripLegItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * The timetable search from the Plan tab: from and to typed and picked in the place picker, the
 * stand-in's connections listed, a connection's detail with its itinerary and its route map.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimetableSearchTest {

    @get:Rule
    val backend = StandInBackend()

    private lateinit var app: AppStart

    private fun pick(picker: LocationPickerFragment, input: Int, text: String, name: String, beforeTap: () -> Unit = {}) =
        pick(app, picker, input, text, name, beforeTap)

    private fun openPicker(): LocationPickerFragment {
        app = AppStart()
        return openPicker(app)
    }

    @Test
    fun connectionsBetweenThePickedStationsOpenTheirDetail() {
        val picker = openPicker()
        pick(picker, R.id.departureInput, "ber", "Bern")
        pick(picker, R.id.destinationInput, "zür", "Zürich HB")

        // The overview lists the stand-in's trips from the search time on.
        val overview = app.screen<ConnectionOverviewFragment>().also { app.idle() }
        // (The search asks for its time to the minute.)
        val time = overview.viewModel.searchTime.searchDateTime.truncatedTo(ChronoUnit.MINUTES)
        val expected = backend.backend.trips("8507000", "8503000", time.toLocalDate()).filter { !it.departure.isBefore(time) }.take(4)
        app.idleUntil("the connections") { overview.viewModel.connectionsFlow.value.filterIsInstance<ConnectionItem2>().size == expected.size }
        val cards = overview.viewModel.connectionsFlow.value.filterIsInstance<ConnectionItem2>()
        assertEquals(expected.map { it.id }, cards.map { it.id })
        assertEquals(expected.map { it.departure.format(DateTimeFormatter.ofPattern("HH:mm")) }, cards.map { it.departureDisplayTime })

        // The first connection's row opens its detail, whose itinerary rides from Bern to Zürich HB.
        val list = overview.requireView().findViewById<RecyclerView>(R.id.connectionRecyclerView)
        app.idleUntil("the connection rows") { (0 until list.childCount).any { list.getChildViewHolder(list.getChildAt(it)) is ConnectionViewHolder } }
        val first = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.first { it is ConnectionViewHolder }
        app.tap(first.itemView)
        app.screen<ConnectionDetailFragment>().also { app.idle() }
        val detail = app.screen<ConnectionDetailListFragment>().also { app.idle() }
        val rows = detail.requireView().findViewById<RecyclerView>(R.id.connectionRecyclerView)
        app.idleUntil("the itinerary") { ((rows.adapter as ConnectionDetailAdapter?)?.items?.size ?: 0) > 0 }
        val items = (rows.adapter as ConnectionDetailAdapter).items
        val rides = items.filterIsInstance<TripLegItem>()
        assertEquals(expected.first().rides.size, rides.size)
        assertEquals("Bern", rides.first().tripSection.departureName)
        assertEquals("Zürich HB", rides.last().tripSection.destinationName)
        assertEquals(expected.first().rides.size - 1, items.filterIsInstance<TransferItem>().size)
        // (Scrolled to its end, as a finger does, the itinerary's last row shows the destination.)
        rows.scrollToPosition(items.size - 1)
        app.idleUntil("the itinerary's rows") { texts(rows).contains("Zürich HB") }

        // The detail's other tab, the route map, takes the map style that the geo configuration names.
        app.tap(R.id.toggleViewHangryButton)
        app.screen<RouteFragment>().also { app.idle() }
        val styles = MapStyleRepository(app.activity).getClientProvider()
        app.idleUntil("the map style") { styles.getStyleUrl(MapStyle.BRIGHT) != null }
        assertEquals("http://127.0.0.1:${backend.backend.port}/map-styles/bright.json", styles.getStyleUrl(MapStyle.BRIGHT))
    }

    @Test
    fun theListPagesLaterAndEarlierConnections() {
        val picker = openPicker()
        pick(picker, R.id.departureInput, "ber", "Bern")
        pick(picker, R.id.destinationInput, "zür", "Zürich HB")
        val viewModel = app.screen<ConnectionOverviewFragment>().also { app.idle() }.viewModel
        fun cards() = viewModel.connectionsFlow.value.filterIsInstance<ConnectionItem2>().map { it.id }
        app.idleUntil("the connections") { cards().size == 4 }
        // (The stand-in's trips of the search's day, around it, and the first one listed.)
        val all = backend.backend.trips("8507000", "8503000", viewModel.searchTime.searchDateTime.toLocalDate())
        val first = all.indexOfFirst { it.id == cards().first() }

        // With the list's loading rows at its edges, the bottom one pages the four later
        // connections in under the list, and then the top one the four earlier ones over it.
        viewModel.addLoadingItems()
        viewModel.onLoadMore(SearchDirection.LATER)
        app.idleUntil("the later connections") { cards().size == 8 }
        assertEquals(all.subList(first, first + 8).map { it.id }, cards())
        viewModel.onLoadMore(SearchDirection.EARLIER)
        app.idleUntil("the earlier connections") { cards().size == 12 }
        assertEquals(all.subList(first - 4, first + 8).map { it.id }, cards())
    }

    @Test
    fun aPickedFromWithoutToStaysInThePicker() {
        val picker = openPicker()
        pick(picker, R.id.departureInput, "ber", "Bern")
        // With no destination the picker searches nothing: it stays open, waiting for the to field.
        app.idle(1000)
        assertFalse(app.fragments().any { it is ConnectionOverviewFragment })
        assertTrue(picker.isResumed)
        assertEquals("Bern", picker.viewModel.departure.value?.displayName)
        assertEquals(null, picker.viewModel.destination.value)
    }

    @Test
    fun aPickedFromIsNotSearchedAgain() {
        val picker = openPicker()
        pick(picker, R.id.departureInput, "ber", "Bern")
        // The station's name written into the from field is no typed text: the picker searches nothing for it.
        app.idle(1000)
        assertEquals("", picker.viewModel.searchText.value)
    }

    @Test
    fun aFailedSearchShowsItsErrorWhoseRetrySearchesAgain() {
        val picker = openPicker()
        pick(picker, R.id.departureInput, "ber", "Bern")
        // The server is out of reach when the to field's station is taken: the search fails.
        pick(picker, R.id.destinationInput, "zür", "Zürich HB") { StandInBackend.pointAppAt("http://127.0.0.1:1/") }
        val overview = app.screen<ConnectionOverviewFragment>().also { app.idle() }
        val error = overview.requireView().findViewById<ErrorView>(R.id.connectionErrorView)
        app.idleUntil("the search's error") { error.isShown }
        assertTrue(overview.viewModel.connectionsFlow.value.none { it is ConnectionItem2 })

        // With the server back, the error's retry lists the connections.
        StandInBackend.pointAppAt("http://127.0.0.1:${backend.backend.port}/")
        app.tap(listOf(R.id.errorRetry, R.id.retryButtonWithLabel).map { error.findViewById<View>(it) }.first { it.isShown })
        app.idleUntil("the connections") { overview.viewModel.connectionsFlow.value.any { it is ConnectionItem2 } }
        assertFalse(error.isShown)
    }

    @Test
    fun aRideWithItsFormationDoesNotSayItHasNone() {
        val picker = openPicker()
        pick(picker, R.id.departureInput, "ber", "Bern")
        pick(picker, R.id.destinationInput, "zür", "Zürich HB")
        val list = app.screen<ConnectionOverviewFragment>().also { app.idle() }.requireView().findViewById<RecyclerView>(R.id.connectionRecyclerView)
        fun holders(view: RecyclerView) = (0 until view.childCount).map { view.getChildViewHolder(view.getChildAt(it)) }
        app.idleUntil("a connection row") { holders(list).any { it is ConnectionViewHolder } }
        app.tap(holders(list).first { it is ConnectionViewHolder }.itemView)
        val rows = app.screen<ConnectionDetailListFragment>().also { app.idle() }.requireView().findViewById<RecyclerView>(R.id.connectionRecyclerView)
        // (Every stand-in ride names its formation's path.)
        app.idleUntil("the ride rows") { holders(rows).any { it is SectionViewHolder } }
        for (ride in holders(rows).filterIsInstance<SectionViewHolder>().map { it.itemView }) {
            assertEquals(View.GONE, ride.findViewById<View>(R.id.trainFormationNotAvailableLayout).visibility)
            assertTrue(ride.findViewById<View>(R.id.trainFormationAvailableLayout).isShown)
        }
    }

    @Test
    fun theSwapButtonSearchesTheWayBack() {
        val picker = openPicker()
        pick(picker, R.id.departureInput, "ber", "Bern")
        pick(picker, R.id.destinationInput, "zür", "Zürich HB")
        val overview = app.screen<ConnectionOverviewFragment>().also { app.idle() }
        app.idleUntil("the connections") { overview.viewModel.connectionsFlow.value.any { it is ConnectionItem2 } }

        app.tap(R.id.depDestSwitchButton, overview.requireView())
        assertEquals("Zürich HB", overview.viewModel.input.departure?.displayName)
        assertEquals("Bern", overview.viewModel.input.destination?.displayName)
        app.idleUntil("the connections back") {
            overview.viewModel.connectionsFlow.value.filterIsInstance<ConnectionItem2>().let { cards ->
                cards.isNotEmpty() && cards.all { it.departureName == "Zürich HB" && it.arrivalName == "Bern" }
            }
        }
    }

    companion object {
        /** Types [text] into the picker's [input] slot and taps the row of the station [name] (after [beforeTap]). */
        fun pick(app: AppStart, picker: LocationPickerFragment, input: Int, text: String, name: String, beforeTap: () -> Unit = {}) {
            val field = picker.requireView().findViewById<DepDestInputLayout>(input).editText
            field.requestFocus()
            field.setText(text)
            val list = picker.requireView().findViewById<RecyclerView>(R.id.depDestSuggestionRecycler)
            app.idleUntil("the row $name at rest") { viewWithText(list, name) != null && !list.isAnimating && !list.hasPendingAdapterUpdates() }
            beforeTap()
            app.tap(viewWithText(list, name)!!)
        }

        /** The Plan tab's from field, tapped, opens the place picker. */
        fun openPicker(app: AppStart): LocationPickerFragment {
            app.tap(R.id.tabPlanning)
            val timetable = app.screen<TimetableFragment>().also { app.idle() }
            app.tap(timetable.requireView().findViewById<DepDestInputLayout>(R.id.departureInput).editText)
            return app.screen<LocationPickerFragment>().also { app.idle() }
        }
    }
}
