package com.cyletec

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.easyRideMemory
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dto.easyride.ProblemReason
import ch.sbb.mobile.android.vnext.common.dto.easyride.ReportProblemDto
import ch.sbb.mobile.android.vnext.common.views.SbbDropDownPicker
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The EasyRide day history's report-problem row opens the problem report over the day's trip; a
 * reason picked and send tapped, the report is posted to the EasyRide backend (the stand-in, which
 * lists the day's trips from its data and keeps the report) and the report shows that it was sent.
 */
@RunWith(RobolectricTestRunner::class)
class EasyRideReportTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @get:Rule
    val backend = StandInBackend()

    private val march5 = LocalDate.of(2024, 3, 5)

    /** Runs the looper until [done], for at most 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
    }

    @Test
    fun dayHistoryRowOpensTheReportThatSendsTheProblem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
        val fm = activity.supportFragmentManager
        val day = EasyRideDayHistoryFragment().apply { arguments = Bundle().apply { putSerializable("ARG_DAY", march5) } }
        fm.beginTransaction().add(R.id.fragmentContainer, day).commitNow()

        // The day's list ends its trips with the report-problem row, whose button opens the report.
        val list = day.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        val adapter = list.adapter as MultiTypeAdapter
        idleUntil { adapter.items.any { it is ReportProblemItem } }
        val reportAt = adapter.items.indexOfFirst { it is ReportProblemItem }
        assertTrue("no report-problem row: ${adapter.items}", reportAt >= 0)
        val reportRow = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(reportAt)) as ReportProblemViewHolder
        adapter.bindViewHolder(reportRow, reportAt)
        reportRow.binding.firstView.performClick()
        fm.executePendingTransactions()
        idle()
        val report = fm.findFragmentByTag(EasyRideReportFragment.keyPrefix)
        assertTrue("the row opened no report: $report", report is EasyRideReportFragment)
        val view = (report as EasyRideReportFragment).requireView()
        val send = view.findViewById<View>(R.id.sendButton)
        assertTrue("send is enabled without a journey and a reason", !send.isEnabled)

        // The journey picker lists the day's two trips; the morning one is picked.
        view.findViewById<View>(R.id.journeyDropDown).findViewById<View>(R.id.foregroundView).performClick()
        fm.executePendingTransactions()
        idle()
        val journeys = (fm.findFragmentByTag(JourneySelectionDialogFragment.TAG) as JourneySelectionDialogFragment)
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { journeys.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, journeys.adapter!!.itemCount)
        journeys.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        fm.executePendingTransactions()
        idle()
        assertEquals("Bern – Zürich HB", view.findViewById<SbbDropDownPicker>(R.id.journeyDropDown).text)

        // The reason picker lists the reasons; the wrong price is picked.
        view.findViewById<View>(R.id.problemReasonDropDown).findViewById<View>(R.id.foregroundView).performClick()
        fm.executePendingTransactions()
        idle()
        val picker = fm.findFragmentByTag(ListDialog.CLASS_NAME) as ListDialog
        val rows = picker.requireView().findViewById<ViewGroup>(R.id.listItemContainer)
        assertEquals(5, rows.childCount)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { row -> row.findAllText().contains(activity.getString(R.string.easyride_section_wrong_price)) }
            .performClick()
        fm.executePendingTransactions()
        idle()
        assertTrue("send stays disabled", send.isEnabled)
        send.performClick()

        // The report reaches the backend, and its success view takes the form's place.
        val memory = backend.backend.easyRideMemory()
        val success = view.findViewById<View>(R.id.successView)
        idleUntil { success.visibility == View.VISIBLE }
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
