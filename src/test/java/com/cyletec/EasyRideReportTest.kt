package com.cyletec

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.views.SbbDropDownPicker
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceSummaryDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaymentStatus
import java.time.LocalDate
import java.util.concurrent.TimeUnit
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
 * reason picked and send tapped, the report is posted to the EasyRide backend (here a local server
 * on this machine) and the report shows that it was sent.
 */
@RunWith(RobolectricTestRunner::class)
class EasyRideReportTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @get:Rule
    val backend = LocalBackend()

    private val march5 = LocalDate.of(2024, 3, 5)
    private val trip = JourneyDto("j1", "Bern", "2024-03-05T07:02:00+01:00", "Zürich HB", "2024-03-05T08:00:00+01:00", TravelClass.SECOND, null, null, null)

    @Test
    fun dayHistoryRowOpensTheReportThatSendsTheProblem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
        // The day's invoice, fed in where the day history's factory would ask the backend.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                if (f is EasyRideDayHistoryFragment) {
                    ViewModelProvider(f, object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <V : ViewModel> create(modelClass: Class<V>): V = EasyRideDayHistoryViewModel(march5) {
                            InvoiceDetailDto(InvoiceSummaryDto(it, PriceBigDecimal("4.40"), "CHF", PaymentStatus.PAYMENT_PENDING), emptyList(), listOf(trip))
                        } as V
                    })[EasyRideDayHistoryViewModel::class.java]
                }
            }
        }, false)
        val fm = activity.supportFragmentManager
        val day = EasyRideDayHistoryFragment().apply { arguments = Bundle().apply { putSerializable("ARG_DAY", march5) } }
        fm.beginTransaction().add(R.id.fragmentContainer, day).commitNow()
        idle()

        // The day's list ends its trips with the report-problem row, whose button opens the report.
        val list = day.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        val adapter = list.adapter as MultiTypeAdapter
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
        // The day's only trip is the one reported.
        assertEquals("Bern – Zürich HB", view.findViewById<SbbDropDownPicker>(R.id.journeyDropDown).text)
        val send = view.findViewById<View>(R.id.sendButton)
        assertTrue("send is enabled without a reason", !send.isEnabled)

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

        assertTrue("no report reached the backend", backend.received.await(20, TimeUnit.SECONDS))
        assertEquals("POST /api/easyride/mobile-backend/v2/problems", backend.requestPath)
        assertTrue(backend.requestBody, backend.requestBody.contains("\"journeyId\":\"j1\""))
        assertTrue(backend.requestBody, backend.requestBody.contains("\"problemType\":\"PRICE_NOT_CORRECT\""))

        // The sent report shows its success view in the form's place.
        val success = view.findViewById<View>(R.id.successView)
        val deadline = System.currentTimeMillis() + 10_000
        while (success.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }
        assertEquals(View.VISIBLE, success.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.scrollableContent).visibility)
    }

    private fun View.findAllText(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAllText() }
        else -> emptyList()
    }
}
