package ch.sbb.mobile.android.vnext.main.plan.ticketing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.fare
import backend.money
import backend.price
import backend.trip
import ch.datatrans.payment.api.PaymentServer
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.texts
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.viewWithText
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.row
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import com.cyletec.AccountTicketRepository
import com.cyletec.ConnectionDetailListFragment
import com.cyletec.ConnectionItem2
import com.cyletec.ConnectionOverviewFragment
import com.cyletec.ConnectionViewHolder
import com.cyletec.ErrorDialogFragment
import com.cyletec.LocationPickerFragment
import com.cyletec.PaymentMethodSelectionDialog
import com.cyletec.PurchaseConfirmationFragment3
import com.cyletec.TicketCarouselFragment
import com.cyletec.TicketOffersFragment2
import com.cyletec.TimetableFragment
import com.cyletec.TimetableInternationalContainerFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Buying a connection of the timetable: Plan › Bern → Zürich HB › the overview › a connection's
 * detail, whose buy button opens the stand-in's offers for that trip; the payment declined, then
 * passed, ends at the bought ticket. The overview's price tap opens the same trip's offers in the
 * tapped class; a connection from a border station opens the international purchase instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TimetablePurchaseTest {

    @get:Rule
    val backend = StandInBackend()

    private lateinit var app: AppStart

    @After
    fun forgetTheAccount() {
        // As NationalPurchaseTest: the login ends as a logout ends it, with the account's traveler;
        // the bought tickets go again.
        val context = RuntimeEnvironment.getApplication()
        runBlocking { com.cyletec.AccountManager.refreshTravelers(com.cyletec.AccountManager.getInstance(context), context) }
        runBlocking {
            val tickets = AccountTicketRepository.getInstance(context)
            tickets.saveAccountTickets(AccountTicketsDto(emptyList(), emptyList(), tickets.loadTickets().map { it.ticketId }))
            tickets.removeStaleTicketGroups()
        }
    }

    /** Logged in on the Tickets tab (the account's traveller comes from the login), Plan › [from] → [to] (typed, picked): the overview with its priced connections. */
    private fun overview(from: Pair<String, String> = "ber" to "Bern", to: Pair<String, String> = "zür" to "Zürich HB"): ConnectionOverviewFragment {
        SwissPassBrowser.install()
        app = AppStart()
        SwissPassBrowser.loginFromTickets(app)
        app.tap(R.id.tabPlanning)
        app.tap(app.screen<TimetableFragment>().requireView().findViewById<DepDestInputLayout>(R.id.departureInput).editText)
        val picker = app.screen<LocationPickerFragment>()
        for ((input, text, name) in listOf(Triple(R.id.departureInput, from.first, from.second), Triple(R.id.destinationInput, to.first, to.second))) {
            val field = picker.requireView().findViewById<DepDestInputLayout>(input).editText
            field.requestFocus()
            field.setText(text)
            val list = picker.requireView().findViewById<RecyclerView>(R.id.depDestSuggestionRecycler)
            app.idleUntil("the row $name") { viewWithText(list, name) != null }
            app.tap(viewWithText(list, name)!!)
        }
        val overview = app.screen<ConnectionOverviewFragment>()
        app.idleUntil("the priced connections") {
            overview.viewModel.connectionsFlow.value.filterIsInstance<ConnectionItem2>().let { it.isNotEmpty() && it.all { card -> card.purchaseFlow != null } }
        }
        return overview
    }

    /** The offers screen shows [price] among its offers. */
    private fun awaitPrice(offers: TicketOffersFragment2, price: String) =
        app.idleUntil("the offer's price $price") { price in texts(offers.requireView().findViewById(R.id.offersList)) }

    /** The overview's first connection row opens its detail, whose buy button is tapped once shown; the row's card. */
    private fun buyFromTheDetail(overview: ConnectionOverviewFragment): ConnectionItem2 {
        val list = overview.requireView().findViewById<RecyclerView>(R.id.connectionRecyclerView)
        app.idleUntil("the connection rows") { (0 until list.childCount).any { list.getChildViewHolder(list.getChildAt(it)) is ConnectionViewHolder } }
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.first { it is ConnectionViewHolder }
        val card = overview.viewModel.connectionsFlow.value[row.bindingAdapterPosition] as ConnectionItem2
        app.tap(row.itemView)
        val detail = app.screen<ConnectionDetailListFragment>()
        val buy = detail.requireView().findViewById<View>(R.id.connectionBuyTicket)
        app.idleUntil("the buy button") { buy.isShown }
        app.tap(buy)
        return card
    }

    @Test
    fun aConnectionsBuyButtonBuysItsTicketAfterADeclinedPayment() {
        // The detail's buy button (shown as the trip's purchase flow is national) opens the trip's
        // offers: the stand-in's point-to-point ticket, 2nd class single for one traveller.
        val card = buyFromTheDetail(overview())
        val offers = app.screen<TicketOffersFragment2>()
        awaitPrice(offers, money(backend.backend.trip(card.id).price().toDouble()).toPlainString())

        fun buy(choosePaymentMethod: Boolean) {
            app.tap(R.id.buyButton, offers.requireView())
            if (choosePaymentMethod) {
                val methods = app.screen<PaymentMethodSelectionDialog>()
                val rows = methods.dialog!!.findViewById<RecyclerView>(R.id.paymentMethodsRecyclerView)
                // The account's card (the account's Half-Fare PLUS contract is listed above it).
                app.tap(app.settled(app.row(rows, "Visa")))
            }
            app.tap(app.settled(app.screen<PurchaseConfirmationFragment3>().dialog!!.window!!.decorView.findViewById<View>(R.id.confirmPurchaseButton)))
        }
        // The payment provider declines: the purchase's error is shown.
        buy(true)
        app.back(app.screen<ErrorDialogFragment>())
        // Bought again with the payment passed: the ticket is shown.
        PaymentServer.answerNext(PaymentServer.Answer(true, "tx-1", "Authorized."))
        buy(false)
        app.screen<TicketCarouselFragment>()
    }

    @Test
    fun theOverviewsPriceTapOpensTheOffersInTheTappedClass() {
        val overview = overview()
        val card = overview.viewModel.connectionsFlow.value.filterIsInstance<ConnectionItem2>().first()
        // The row's class price (what a row's class buttons report to the list's controller).
        overview.overviewController!!.onTravelClassChanged(card, TravelClass.FIRST)
        val offers = app.screen<TicketOffersFragment2>()
        awaitPrice(offers, money(backend.backend.trip(card.id).price().toDouble() * backend.backend.fare("firstClassFactor")).toPlainString())
    }

    @Test
    fun aConnectionFromABorderStationOpensTheInternationalPurchase() {
        // Basel SBB is a border station: the trip's purchase flow goes on to the international
        // purchase, which the detail's buy button opens for the trip.
        buyFromTheDetail(overview("bas" to "Basel SBB", "ber" to "Bern"))
        app.screen<TimetableInternationalContainerFragment>()
    }
}
