package com.cyletec

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxBlockDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxGroupDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxGroupMessageDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxPlannedTripDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxSegmentDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.InfoboxTripDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.RouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.StopDto
import ch.sbb.mobile.android.vnext.common.model.InfoboxSegmentType
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage
import ch.sbb.mobile.android.vnext.testing.AppStart
import java.time.DayOfWeek
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The commute detail's timetable-change message: tapped, it opens the route's timetable changes,
 * whose list shows the infobox blocks, and whose "edit route" button opens the route's create screen.
 */
@RunWith(RobolectricTestRunner::class)
class TimetableChangeJoinTest {

    /** The tab's host the commute detail is shown in (its screens open in the same container, in its place). */
    class TabPage : BaseBindingFragment<ViewBinding>() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.fragmentContainer }

        override fun createBinding(view: View): ViewBinding? = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] holds; the loads run on other threads. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        idle()
        assertTrue(done())
    }

    private val route = CommutingRouteDto(
        id = "route-1",
        version = null,
        createdAt = Instant.now(),
        outwards = RouteDto("07:00", "08:00"),
        backwards = null,
        from = StopDto("8503000", "Zürich HB", PlaceType.STATION),
        to = StopDto("8507000", "Bern", PlaceType.STATION),
        via0 = null,
        via1 = null,
        via2 = null,
        daysOfWeek = listOf(DayOfWeek.MONDAY),
    )

    @Test
    fun tappedMessageShowsTheRouteChanges() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
        val page = TabPage()
        activity.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, page).commitNow()
        val detail = CommuteDetailFragment()
        detail.arguments = Bundle().apply { putString("ARG_COMMUTING_ROUTE_ID", route.id) }
        page.childFragmentManager.beginTransaction().add(page.requireView().id, detail).commitNow()

        // The route is not stored on this device, so the detail's own load ends in an error; the
        // route and its header, with a timetable change that has details, stand in for its answer.
        idleUntil { detail.viewModel.errorState.value != null }
        detail.viewModel.routeState.value = route
        val change = RealTimeMessage(null, "Bauarbeiten", "Bauarbeiten Zürich - Bern", "Bauarbeiten", null, true, emptyList(), null)
        detail.viewModel.timetableState.value = CachedOutcome(
            CommuteHeaderData("Zürich HB", "Bern", false, false, listOf(DayOfWeek.MONDAY), "", Severity.INFO, null, "07:00", "08:00", change)
        )
        idle()

        val message = detail.requireView().findViewById<View>(R.id.timetableChange)
        assertEquals(View.VISIBLE, message.visibility)
        AppStart.touch(message)
        idle()

        val changes = page.childFragmentManager.findFragmentByTag(TimetableChangeFragment.CLASS_NAME) as TimetableChangeFragment
        val viewModel = changes.viewModel
        assertEquals(route, viewModel.route)
        // No push registration on this device: the infobox load fails; its answer is handed in.
        idleUntil { viewModel.infoboxState.value is ErrorResult }
        val trip = InfoboxTripDto(
            InfoboxPlannedTripDto(
                "1h", "1 hour", "07:02", "08:02", null, null, "3'", "3 minutes", null, "hash-1", "Mo", "Monday",
                listOf(InfoboxSegmentDto(56, InfoboxSegmentType.RED))
            ),
            listOf(InfoboxGroupDto("Ab 1. Juni", listOf(InfoboxGroupMessageDto("Zug fällt aus")), null))
        )
        viewModel.infoboxState.value = CachedOutcome(listOf(InfoboxBlockDto("Bauarbeiten Zürich - Bern", listOf(trip))))
        idle()

        val list = changes.requireView().findViewById<RecyclerView>(R.id.timetableChangeRecyclerView)
        val adapter = list.adapter!!
        assertEquals(2, adapter.itemCount)
        val row = adapter.createViewHolder(FrameLayout(list.context), adapter.getItemViewType(1))
        adapter.bindViewHolder(row, 1)
        assertEquals("Mo", row.itemView.findViewById<TextView>(R.id.daysText).text.toString())
        assertEquals("07:02", row.itemView.findViewById<TextView>(R.id.headerDepartureTimeText).text.toString())
        val groups = row.itemView.findViewById<LinearLayout>(R.id.groupContainer)
        assertEquals(listOf("Ab 1. Juni", "Zug fällt aus"), (0 until groups.childCount).map { (groups.getChildAt(it) as TextView).text.toString() })
        // One segment is a direct trip: the row's spoken text names no transfer.
        val spoken = row.itemView.findViewById<View>(R.id.accessibilityOverlay).contentDescription.toString()
        assertTrue(spoken, spoken.contains(list.context.getString(R.string.accessibility_no_transfers)))

        // "Edit route" opens the route's create screen with the route.
        AppStart.touch(changes.requireView().findViewById(R.id.editCommuteRoute))
        idle()
        val create = page.childFragmentManager.findFragmentByTag(CommuteCreateFragment.canonicalName) as CommuteCreateFragment
        assertEquals(route, create.requireArguments().getParcelable<CommutingRouteDto>("ARG_COMMUTING_ROUTE_DTO"))
    }
}
