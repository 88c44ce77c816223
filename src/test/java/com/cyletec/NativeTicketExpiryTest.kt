package com.cyletec

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDetailsDto
import ch.sbb.mobile.android.vnext.common.dto.NativeTicketRepresentationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.TicketRepresentationsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TravelGroupDto
import ch.sbb.mobile.android.vnext.common.model.PriceBigDecimal
import java.time.OffsetDateTime
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** A ticket carousel whose page is refreshed after an hour closes once its ticket's validity has ended, and stays while it lasts. */
@RunWith(RobolectricTestRunner::class)
class NativeTicketExpiryTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun ticket(id: String, until: OffsetDateTime) = TicketDto(
        id, "o-$id", "d1", until.minusHours(6).toString(), until.toString(), "Zürich HB - Bern", b2b = false,
        displayInfo = TicketDisplayInfoDto(null, "Point-to-point ticket"),
        representations = TicketRepresentationsDto(
            null, null,
            NativeTicketRepresentationDto(
                "Point-to-point ticket", "Anna Muster", PriceDto.PriceAmountDto(PriceBigDecimal("12.40"), "CHF"), emptyList(),
                NativeTicketRepresentationDetailsDto(emptyList()), "2", null, null, null, null, "QR-1", null, null,
            ),
        ),
    )

    /**
     * The ticket's group opened in the ticket carousel (as the tickets tab opens it, on the back stack);
     * the back stack count after the carousel's ticket page was refreshed after an hour.
     */
    private fun backStackAfterRefresh(ticket: TicketDto): Int {
        val group = TicketGroupInfoDto(
            "g-" + ticket.ticketId, listOf(ticket.orderItemId), ticket.validFrom.take(10), ticket.validFrom, ticket.validUntil,
            ticket.displayInfo, TravelGroupDto(1, 0, 0), emptyList(), emptyList(), false,
        )
        runBlocking { AccountTicketRepository.getInstance(context).saveAccountTickets(AccountTicketsDto(listOf(group), listOf(ticket), emptyList())) }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val carousel = TicketCarouselFactory.newInstance(group.groupId, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, carousel).addToBackStack(null).commit()
        var page: NativeTicketFragment? = null
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            page = carousel.childFragmentManager.fragments.filterIsInstance<NativeTicketFragment>().firstOrNull()
            if (page?.view != null) break
            Thread.sleep(20)
        }
        assertEquals(ticket.ticketId, page!!.viewModel.ticketState.value?.ticketId)
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        page.refreshIfStale(2.hours, false)
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.backStackEntryCount
    }

    @Test
    fun carouselClosesOnTheHourlyRefreshOnceItsTicketHasExpired() {
        assertEquals(0, backStackAfterRefresh(ticket("t1", OffsetDateTime.now().minusHours(3))))
        assertEquals(1, backStackAfterRefresh(ticket("t2", OffsetDateTime.now().plusHours(3))))
    }
}
