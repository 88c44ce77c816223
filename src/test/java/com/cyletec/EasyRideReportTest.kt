package com.cyletec

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.easyRideMemory
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dto.easyride.ProblemReason
import ch.sbb.mobile.android.vnext.common.dto.easyride.ReportProblemDto
import ch.sbb.mobile.android.vnext.common.views.SbbDropDownPicker
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.scrollToAndTap
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import com.cyletec.EasyRideCheckInTest.Companion.acceptTerms
import com.cyletec.EasyRideCheckInTest.Companion.accountNearBern
import com.cyletec.EasyRideCheckInTest.Companion.leaveNoAccount
import com.cyletec.EasyRideCheckInTest.Companion.openHistory
import com.cyletec.EasyRideCheckInTest.Companion.tapRow
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the start, an EasyRide user's history: a day's report-problem row opens the problem report
 * over the day's trip; a reason picked and send tapped, the report is posted to the EasyRide backend (the stand-in, which
 * lists the day's trips from its data and keeps the report) and the report shows that it was sent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class EasyRideReportTest {

    @get:Rule
    val backend = StandInBackend()

    private val march5 = LocalDate.of(2024, 3, 5)

    /** The login and EasyRide's state go: they outlive a test's application. */
    @After
    fun forgetTheAccount() = leaveNoAccount()

    @Test
    fun dayHistoryRowOpensTheReportThatSendsTheProblem() {
        accountNearBern()
        val app = AppStart()
        SwissPassBrowser.loginFromTickets(app)
        acceptTerms(app, backend)
        // The history's day of 5 March 2024 (the stand-in's invoice day) opens that day.
        val history = openHistory(app)
        val days = history.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        @Suppress("UNCHECKED_CAST")
        fun dayRows() = (days.adapter as TicketingListAdapter).items as List<Any>
        app.idleUntil("the invoice days") { dayRows().any { it is PastTripDayItem } }
        tapRow(app, days, dayRows().indexOfFirst { it is PastTripDayItem && it.invoiceSummaryDto.day == march5 }) { (it as PastTripDayViewHolder).binding.secondView }
        val day = app.screen<EasyRideDayHistoryFragment>().also { app.idle() }

        // The day's list ends its trips with the report-problem row, whose button opens the report.
        val list = day.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        val adapter = list.adapter as MultiTypeAdapter
        app.idleUntil("the report-problem row") { adapter.items.any { it is ReportProblemItem } }
        tapRow(app, list, adapter.items.indexOfFirst { it is ReportProblemItem }) { (it as ReportProblemViewHolder).binding.firstView }
        val report = app.screen<EasyRideReportFragment>().also { app.idle() }
        val view = report.requireView()
        val send = view.findViewById<View>(R.id.sendButton)
        assertTrue("send is enabled without a journey and a reason", !send.isEnabled)

        // The journey picker lists the day's two trips; the morning one is picked.
        // (The pickers stand under the fold: the form is scrolled to each first.)
        scrollToAndTap(app, view.findViewById<View>(R.id.journeyDropDown).findViewById(R.id.foregroundView))
        val journeys = app.screen<JourneySelectionDialogFragment>().also { app.idle() }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        app.idleUntil("the day's journeys") { journeys.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, journeys.adapter!!.itemCount)
        app.tap(journeys.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Bern – Zürich HB", view.findViewById<SbbDropDownPicker>(R.id.journeyDropDown).text)

        // The reason picker lists the reasons; the wrong price is picked.
        scrollToAndTap(app, view.findViewById<View>(R.id.problemReasonDropDown).findViewById(R.id.foregroundView))
        val rows = app.screen<ListDialog>().also { app.idle() }.requireView().findViewById<ViewGroup>(R.id.listItemContainer)
        assertEquals(5, rows.childCount)
        app.tap((0 until rows.childCount).map { rows.getChildAt(it) }
            .single { row -> row.findAllText().contains(app.activity.getString(R.string.easyride_section_wrong_price)) })
        assertTrue("send stays disabled", send.isEnabled)
        scrollToAndTap(app, send)

        // The report reaches the backend, and its success view takes the form's place.
        val memory = backend.backend.easyRideMemory()
        val success = view.findViewById<View>(R.id.successView)
        app.idleUntil("the report sent") { success.visibility == View.VISIBLE }
        val sent = synchronized(memory) { memory.problems.toList() }.single() as ReportProblemDto
        assertEquals("er-20240305-1", sent.journeyId)
        assertEquals(ProblemReason.PRICE_NOT_CORRECT, sent.problemType)
        assertEquals(View.VISIBLE, success.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.scrollableContent).visibility)
    }

    private fun View.findAllText(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAllText() }
        else -> emptyList()
    }
}
