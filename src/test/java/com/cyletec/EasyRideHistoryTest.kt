package com.cyletec

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceDetailDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.InvoiceSummaryDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaginatedInvoiceDto
import ch.sbb.mobile.android.vnext.featureeasyride.dto.PaymentStatus
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The EasyRide history by day: the expired tickets list ends with its row for an EasyRide user, the
 * row opens it, it lists the invoice days it is given under their months, and a day row opens that
 * day's trips and invoice, whose link opens the invoice's detail.
 */
@RunWith(RobolectricTestRunner::class)
class EasyRideHistoryTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val march5 = LocalDate.of(2024, 3, 5)
    private val feb27 = LocalDate.of(2024, 2, 27)

    // The backend's answers for this test (its servers are not reachable here).
    private val page = PaginatedInvoiceDto(
        null,
        listOf(
            InvoiceSummaryDto(march5, PriceBigDecimal("12.40"), "CHF", PaymentStatus.PAYMENT_PENDING),
            InvoiceSummaryDto(feb27, PriceBigDecimal("8.80"), "CHF", PaymentStatus.TEMPORARY),
        ),
        null,
    )
    private val dayRequests = ArrayList<LocalDate>()
    private fun dayOf(day: LocalDate) = InvoiceDetailDto(
        InvoiceSummaryDto(day, PriceBigDecimal("12.40"), "CHF", PaymentStatus.PAYMENT_PENDING),
        emptyList(),
        listOf(
            JourneyDto("j1", "Bern", "2024-03-05T07:02:00+01:00", "Zürich HB", "2024-03-05T08:00:00+01:00", TravelClass.SECOND, null, 1, null),
            JourneyDto("j2", "Zürich HB", "2024-03-05T17:32:00+01:00", "Bern", "2024-03-05T18:28:00+01:00", TravelClass.SECOND, null, null, null),
        ),
    ).also { dayRequests.add(day) }

    private fun <T : ViewModel> factory(create: () -> T) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V = create() as V
    }

    /** EasyRide's view model outlives a test's application: its onboarding goes back to not done. */
    @After
    fun forgetTheOnboarding() {
        runBlocking { EasyRideViewModel.holder.get(RuntimeEnvironment.getApplication()).enableEasyRideOnboarding(true) }
    }

    @Test
    fun ticketsListAddsTheHistoryRowForAnEasyRideUser() {
        val context = RuntimeEnvironment.getApplication()
        val easyRide = EasyRideViewModel.holder.get(context)
        // The tickets tab's view model reads the stored tickets once it is made.
        fun expiredOfNewTicketsTab(): List<Any> {
            val tickets = ViewModelProvider(
                ViewModelStore(),
                ProviderFactory(
                    AccountTicketRepository.FACTORY.get(context), TicketRepository(context, "TicketGroupInfo"), ApiClient.HOLDER.get(context),
                    TravelerDatabase(context), easyRide, AccountManager.HOLDER.get(context), AppPreferences.HOLDER.get(context),
                    TicketRepository(context, "FareNetworkTravelCards"), TicketRepository(context, "InternationalTravelcards"),
                    TicketRepository(context, "OevgBalances"), context,
                ),
            )[TicketsViewModel::class.java]
            repeat(50) { if (tickets.expiredTickets.value.isEmpty()) { idle(); Thread.sleep(20) } }
            return tickets.expiredTickets.value
        }

        runBlocking { easyRide.enableEasyRideOnboarding(true) }
        assertFalse(TicketEasyRideHistoryItem.INSTANCE in expiredOfNewTicketsTab())
        // Once the EasyRide onboarding is done, the expired list ends with the history row.
        runBlocking { easyRide.enableEasyRideOnboarding(false) }
        assertEquals(TicketEasyRideHistoryItem.INSTANCE, expiredOfNewTicketsTab().last())
    }

    @Test
    fun historyListsTheGivenDaysAndADayRowOpensThatDay() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
        // The screens' view models, with the backend's answers fed in where their factories would ask it.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                when (f) {
                    is EasyRideDailyHistoryFragment -> ViewModelProvider(f, factory {
                        EasyRideDailyHistoryViewModel(f.paymentViewModel) { next -> if (next == null) page else error("one page only") }
                    })[EasyRideDailyHistoryViewModel::class.java]
                    is EasyRideDayHistoryFragment -> ViewModelProvider(f, factory {
                        EasyRideDayHistoryViewModel(f.requireArguments().getSerializable("ARG_DAY") as LocalDate) { dayOf(it) }
                    })[EasyRideDayHistoryViewModel::class.java]
                }
            }
        }, false)

        // The tickets tab (kept created only: its ticket lists are not under test) and its expired list:
        // the list's EasyRide history row opens the history in the tab's place.
        val fm = activity.supportFragmentManager
        val tabs = TicketsAndTravelcardsFragment()
        fm.beginTransaction().add(R.id.fragmentContainer, tabs).setMaxLifecycle(tabs, Lifecycle.State.CREATED).commitNow()
        val expired = ExpiredTicketListFragment()
        tabs.childFragmentManager.beginTransaction().add(expired, "expired").commitNow()
        val tickets = TicketingListAdapter(expired as TicketsListener)
        tickets.submitList(listOf(TicketEasyRideHistoryItem.INSTANCE))
        val historyRow = tickets.createViewHolder(FrameLayout(activity), tickets.getItemViewType(0))
        tickets.bindViewHolder(historyRow, 0)
        historyRow.itemView.performClick()
        fm.executePendingTransactions()
        idle()
        val history = fm.findFragmentById(R.id.fragmentContainer)
        assertTrue("history not shown: $history", history is EasyRideDailyHistoryFragment)
        history as EasyRideDailyHistoryFragment

        val list = history.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        val adapter = list.adapter as TicketingListAdapter
        @Suppress("UNCHECKED_CAST")
        val rows = adapter.items as List<Any>
        assertEquals(
            listOf("month 2024-03-01", "day 2024-03-05", "month 2024-02-01", "day 2024-02-27"),
            rows.map {
                when (it) {
                    is HistoryHeaderItem -> "month ${it.month}"
                    is PastTripDayItem -> "day ${it.invoiceSummaryDto.day}"
                    else -> it.toString()
                }
            },
        )
        val dayHolder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(1)) as PastTripDayViewHolder
        adapter.bindViewHolder(dayHolder, 1)
        assertEquals("12.40", (dayHolder.binding.fifthView as TextView).text.toString())
        assertEquals("CHF", (dayHolder.binding.firstView as TextView).text.toString())

        // The day row opens that day's history, which lists the day's trips and its invoice.
        dayHolder.binding.secondView.performClick()
        fm.executePendingTransactions()
        idle()
        val day = fm.findFragmentById(R.id.fragmentContainer)
        assertTrue("day view not shown: $day", day is EasyRideDayHistoryFragment)
        assertEquals(listOf(march5), dayRequests)
        val dayList = (day as EasyRideDayHistoryFragment).requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        val dayRows = (dayList.adapter as MultiTypeAdapter).items
        assertEquals(
            listOf("Bern – Zürich HB", "Zürich HB – Bern"),
            dayRows.filterIsInstance<PastTripItem>().map { it.journey.route },
        )
        assertEquals(1, dayRows.filterIsInstance<InvoiceItem>().size)

        // The invoice row's link opens that invoice's detail.
        val dayAdapter = dayList.adapter as MultiTypeAdapter
        val invoiceAt = dayRows.indexOfFirst { it is InvoiceItem }
        val invoiceHolder = dayAdapter.createViewHolder(FrameLayout(activity), dayAdapter.getItemViewType(invoiceAt)) as InvoiceViewHolder
        dayAdapter.bindViewHolder(invoiceHolder, invoiceAt)
        (invoiceHolder.binding.secondPart as android.view.View).performClick()
        fm.executePendingTransactions()
        idle()
        val detail = fm.findFragmentById(R.id.fragmentContainer)
        assertTrue("invoice detail not shown: $detail", detail is EasyRideDayHistoryDetailFragment)
    }
}
