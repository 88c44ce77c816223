package com.cyletec

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TravelGroupDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tickets tab shows a stored ticket group as valid while its end lies ahead, and among the expired ones after. */
@RunWith(RobolectricTestRunner::class)
class TicketsExpiryTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun group(id: String, from: OffsetDateTime, until: OffsetDateTime) = TicketGroupInfoDto(
        id, listOf("$id-item"), from.toLocalDate().toString(), from.toString(), until.toString(),
        TicketDisplayInfoDto(null, "Point-to-point ticket"), TravelGroupDto(1, 0, 0), emptyList(), emptyList(), false,
    )

    /** The tab's view model, built by the factory the tickets tab gives its store. */
    private fun ticketsTab() = ViewModelProvider(
        ViewModelStore(),
        ProviderFactory(
            AccountTicketRepository.FACTORY.get(context),
            TicketRepository(context, "TicketGroupInfo"),
            ApiClient.HOLDER.get(context),
            TravelerDatabase(context),
            EasyRideViewModel.holder.get(context),
            AccountManager.HOLDER.get(context),
            AppPreferences.HOLDER.get(context),
            TicketRepository(context, "FareNetworkTravelCards"),
            TicketRepository(context, "InternationalTravelcards"),
            TicketRepository(context, "OevgBalances"),
            context,
        ),
    )[TicketsViewModel::class.java]

    // The ticket store outlives a test's application: this test reads only the groups it stores itself.
    private fun groupIds(rows: List<Any>) =
        rows.filterIsInstance<TicketItem2>().filter { it.groupId in setOf("running", "ended") }.map { it.groupId to it.isExpired }

    @Test
    fun ticketGroupMovesToExpiredOnceItsEndHasPassed() {
        val now = OffsetDateTime.now()
        val running = group("running", now.minusHours(1), now.plusHours(2))
        val ended = group("ended", now.minusHours(3), now.minusMinutes(1))
        runBlocking {
            AccountTicketRepository.FACTORY.get(context).saveAccountTickets(AccountTicketsDto(listOf(running, ended), emptyList(), emptyList()))
        }

        val tab = ticketsTab()
        tab.loadTickets(null, false)
        runBlocking { withTimeoutOrNull(10_000) { tab.loading.first { it is ViewState.Success } } }
        assertEquals(ViewState.Success, tab.loading.value)

        val shown = runBlocking { withTimeoutOrNull(10_000) { tab.ticketsList.first { groupIds(it).isNotEmpty() } } }.orEmpty()
        assertEquals(listOf("running" to false), groupIds(shown))
        assertEquals(listOf("ended" to true), groupIds(tab.expiredTickets.value))
    }
}
