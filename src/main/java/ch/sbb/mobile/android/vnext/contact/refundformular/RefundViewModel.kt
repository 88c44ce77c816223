/*
 * Loads the user's tickets and a ticket's refund options for the refund form, and formats ticket
 * details as display text. fetchTicket reads every ticket, splits the refundable ones into
 * still-valid and passed lists, and publishes the ticket matching the requested id.
 * requestRefundOptions publishes the options for a chosen ticket. Both set their OutcomeResult to
 * Loading first, then to Success or Error when the request finishes. Dispose actions for ticket
 * requests are collected and run in onCleared.
 */
package ch.sbb.mobile.android.vnext.contact.refundformular

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import ch.sbb.mobile.android.repository.ticketing.purchasedtickets.db.entities.BillettEntity
import ch.sbb.mobile.android.repository.ticketing.refund.RefundOptionsModel
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.MutableLiveValue
import ch.sbb.mobile.android.vnext.common.OutcomeResult
import ch.sbb.mobile.android.vnext.ticketing.common.models.BillettModel
import ch.sbb.mobile.android.vnext.ticketing.common.models.RefundState
import ch.sbb.mobile.android.vnext.ticketing.common.models.TicketType

import util.formatDate
import util.formatTime
import util.getLocale

import java.time.LocalDateTime

import tickets.TicketRepository

import refund.RefundRepository

import account.AccountStore

class RefundViewModel(application: Application) : AndroidViewModel(application) {

    private val context = application.applicationContext
    private val refundRepository = RefundRepository(context)
    private val ticketRepository = TicketRepository(context)
    /**
     * Read once at construction, so every later request uses the login state from that moment.
     */
    private val isLoggedIn = AccountStore.get(context).isLoggedIn()
    /**
     * One dispose action per fetchTicket call.
     */
    private val ticketRequests = mutableListOf<() -> Unit>()

    val ticket = MutableLiveValue<OutcomeResult<BillettModel>>(OutcomeResult.Idle)
    val refundOptions = MutableLiveValue<OutcomeResult<RefundOptionsModel>>(OutcomeResult.Idle)

    val allValidTickets = MutableLiveValue<List<BillettModel>>(emptyList())
    val allPassedTickets = MutableLiveValue<List<BillettModel>>(emptyList())

    /**
     * Only SUPERSAVER, SAVER_DAY_PASS and DEFAULT tickets whose refund state is NORMAL pass. The
     * filter shapes the two lists but not the lookup by id.
     */
    private fun ticketFilter(ticket: BillettModel): Boolean =
            (ticket.ticketType == TicketType.SUPERSAVER || ticket.ticketType == TicketType.SAVER_DAY_PASS || ticket.ticketType == TicketType.DEFAULT) &&
                    ticket.refundState == RefundState.NORMAL

    /**
     * Builds the "valid from" and "valid until" text of the ticket; missing dates are left out.
     */
    fun buildValidityOfTicketText(ticket: BillettModel): String {
        val application = getApplication<Application>()
        val locale = application.resources.getLocale()

        val gueltigVonText: String = ticket.gueltigVonParsed
                ?.let { application.getString(R.string.label_refund_fragment_valid_from, it.formatDate("EE, dd.MM.yyyy", locale), it.formatTime()) } ?: ""
        val gueltigBisText = ticket.gueltigBisParsed
                ?.let { application.getString(R.string.label_refund_fragment_valid_til, it.formatDate("EE, dd.MM.yyyy", locale), it.formatTime()) } ?: ""

        // The trim drops outer whitespace, and the result is empty when both dates are null.
        return "$gueltigVonText$gueltigBisText".trim()
    }

    /**
     * Article title, travel class, discount card and price, separated by commas; a price of zero is left out.
     */
    fun buildTicketInfoAndPriceText(ticket: BillettModel): String {
        // Each optional part carries its own trailing ", ", so an absent part leaves no gap.
        val article = ticket.articleTitle?.let { "$it, " } ?: ""
        val klassenString = context.getString(ticket.travelClass.stringRes) + ", "
        val generalDiscount = ticket.discountCard?.let { "$it, " } ?: ""
        // A price of exactly 0.0 becomes "". For example, article "A", no discount card and price
        // 0 give "A, <class>, ", and the trim below removes the trailing ", ".
        val price = ticket.price.takeUnless { it == 0.0 }
                ?.let { context.getString(R.string.easyride_price_string, ticket.price).replace(',', '.') } ?: ""

        // Only leading and trailing commas and spaces are stripped, never inner ones.
        return "$article$klassenString$generalDiscount$price".trim(',', ' ')
    }

    fun fetchTicket(ticketId: String) {
        ticket.value = OutcomeResult.Loading
        val request = ticketRepository
                .getTickets(isLoggedIn)
                .subscribeOn(gk.a_2.c())
                .observeOn(wj.a_2.b())
                .subscribe(
                        { ticketEntities: List<BillettEntity> ->
                            val tickets = ticketEntities.map(BillettEntity::mapToModel)

                            // Taken once, so every ticket is compared against the same instant.
                            val now = LocalDateTime.now()
                            val outgoing = ArrayList<BillettModel>()
                            val passed = ArrayList<BillettModel>()

                            tickets.filter(this::ticketFilter).forEach { item ->
                                if (item.gueltigBisParsed?.isAfter(now) == true) {
                                    outgoing.add(item)
                                } else {
                                    passed.add(item)
                                }
                            }

                            allValidTickets.value = outgoing
                            allPassedTickets.value = passed

                            // The search covers all tickets, not only filtered ones. If no id
                            // matches, ticket becomes an Error holding NoSuchElementException.
                            tickets.find { it.ticketId == ticketId }?.let { ticket.value = OutcomeResult.Success(it) }
                                    ?: run {
                                        ticket.value = OutcomeResult.Error(NoSuchElementException("Couldn't find a ticket with id $ticketId"))
                                    }
                        },
                        { error ->
                            ticket.value = OutcomeResult.Error(error)
                        }
                )
        // The disposer is stored for onCleared, and repeated calls accumulate one entry each.
        ticketRequests.add { request.dispose() }
    }

    fun requestRefundOptions(ticketModel: BillettModel) {
        refundOptions.value = OutcomeResult.Loading
        refundRepository
                .fetchRefundOptions(
                        isLoggedIn,
                        ticketModel.dossierId,
                        ticketModel.ticketId,
                        ticketModel.isSaverTicket
                )
                .subscribeOn(gk.a_2.c())
                .observeOn(wj.a_2.b())
                .subscribe({ refundOptions.value = OutcomeResult.Success(it) }, { refundOptions.value = OutcomeResult.Error(it) })
    }

    override fun onCleared() {
        // Disposing stops pending ticket callbacks from writing into the live values once the view
        // model is cleared.
        ticketRequests.forEach { it() }
        super.onCleared()
    }

}
