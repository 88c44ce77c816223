package ch.sbb.mobile.android.vnext.main.plan.ticketing

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.row
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import com.cyletec.AlternativeConnectionsFragment
import com.cyletec.AccountManager
import com.cyletec.Cache
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.models.CheckoutPrebooked
import kotlinx.coroutines.runBlocking
import com.cyletec.RouteOfferItem
import com.cyletec.InternationalReservationFragment
import com.cyletec.PrebookingFragment
import com.cyletec.AccountTicketRepository
import com.cyletec.ErrorDialogFragment
import com.cyletec.PaymentMethodSelectionDialog
import com.cyletec.PurchaseConfirmationFragment
import com.cyletec.openTicketGroup
import ch.datatrans.payment.api.PaymentServer
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import com.cyletec.StepByStepTicketingFragment
import com.cyletec.TicketOffersFragment
import com.cyletec.CommuteDetailFragment
import com.cyletec.CommuteListFragment
import com.cyletec.CommuteRouteTest
import com.cyletec.ConnectionItem2
import com.cyletec.ConnectionOverviewAdapter
import com.cyletec.TicketConfigRepository
import com.cyletec.TimetableInternationalContainerFragment
import com.cyletec.TimetableInternationalInputFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ch.sbb.mobile.android.vnext.testing.ShadowFirebaseMessaging
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Whether [text] is shown in this view or below it. */
private fun View.shows(text: String): Boolean = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

/**
 * The international purchase step by step, from a commute connection: a route from Basel SBB (a
 * border station, so the stand-in's purchase flow goes on to the international purchase) to Bern,
 * its detail's first connection opens the international input with that trip, whose continue
 * opens the outward connections; the first one's offer goes through the reservation step to the
 * checkout, whose buy is declined by the payment provider's stand-in and, bought again with the
 * payment passed, ends at the purchase's confirmation and the bought ticket.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFirebaseMessaging::class])
class InternationalPurchaseTest {

    @get:Rule
    val backend = StandInBackend()

    /** The app id the connection's trip was saved under for its purchase. */
    private var purchasedTrip: String? = null

    @After
    fun forgetTheRouteAndTheAccount() {
        // The app's stores outlive the test's application: the route saved here and the trip saved for
        // the purchase go again; the login (the SwissPass login's tokens too) ends as a logout ends
        // it, with the account's traveler.
        val context = RuntimeEnvironment.getApplication()
        TicketConfigRepository(3, context).delete(null, null)
        purchasedTrip?.let { TicketConfigRepository(1, context).delete("app_id = ?", arrayOf(it)) }
        runBlocking { AccountManager.refreshTravelers(AccountManager.getInstance(context), context) }
        runBlocking {
            // The bought tickets leave the store as obsolete, and their groups go with them.
            val tickets = AccountTicketRepository.getInstance(context)
            tickets.saveAccountTickets(AccountTicketsDto(emptyList(), emptyList(), tickets.loadTickets().map { it.ticketId }))
            tickets.removeStaleTicketGroups()
        }
    }

    /** A finger's swipe over [row] of [list] towards the start side, as far as most of its width. */
    private fun swipeToStart(app: AppStart, list: RecyclerView, row: View) {
        val y = row.top + row.height / 2f
        val startX = row.right - 10f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, time: Long) {
            val event = MotionEvent.obtain(down, time, action, x, y, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, startX, down)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, startX - row.width * 0.08f * step, down + step * 16L)
        send(MotionEvent.ACTION_UP, startX - row.width * 0.8f, down + 176L)
        app.idle(1000)
    }

    /** The Trips tab's commute route from Basel SBB to Bern, created as a new commuter does, and opened. */
    private fun openCommuteDetail(app: AppStart): CommuteDetailFragment {
        CommuteRouteTest.createRoute(app)
        val routes = app.screen<CommuteListFragment>().also { app.idle() }.requireView().findViewById<RecyclerView>(R.id.commuteListRecyclerView)
        app.idleUntil("the route listed") { routes.findViewHolderForAdapterPosition(0) != null }
        app.tap(routes.findViewHolderForAdapterPosition(0)!!.itemView)
        return app.screen<CommuteDetailFragment>()
    }

    @Test
    fun internationalPurchaseFromACommuteConnection() {
        val context = RuntimeEnvironment.getApplication()
        TicketConfigRepository(3, context).delete(null, null)
        // Logged in on the Tickets tab: the account's traveller comes from the login.
        SwissPassBrowser.install()
        val app = AppStart()
        SwissPassBrowser.loginFromTickets(app)
        val detail = openCommuteDetail(app)

        // The detail's first connection: the stand-in's purchase flow says international.
        val connections = detail.requireView().findViewById<RecyclerView>(R.id.connectionRecyclerView)
        val adapter = connections.adapter as ConnectionOverviewAdapter
        app.idleUntil("the route's connections") {
            (0 until adapter.itemCount).any { adapter.items[it] is ConnectionItem2 && connections.findViewHolderForAdapterPosition(it) != null }
        }
        val first = (0 until adapter.itemCount).first { adapter.items[it] is ConnectionItem2 }
        // (Its rows animate in: a swipe ended while they still move waits for them without end.)
        app.idleUntil("the connections at rest") { connections.itemAnimator?.isRunning != true }
        swipeToStart(app, connections, connections.findViewHolderForAdapterPosition(first)!!.itemView)

        // The international input shows that trip; its continue opens the outward connections.
        val container = app.screen<TimetableInternationalContainerFragment>()
        purchasedTrip = container.viewModel.tripId
        val input = app.screen<TimetableInternationalInputFragment>()
        val continueButton = input.requireView().findViewById<View>(R.id.continueButton)
        app.idleUntil("the trip on the input") { continueButton.isEnabled }
        val outward = container.viewModel.outboundConnectionData.value as ConnectionData
        assertEquals(listOf("Basel SBB", "Bern"), listOf(outward.departureStation, outward.arrivalStation))
        app.tap(continueButton)
        val overview = app.screen<AlternativeConnectionsFragment>()

        // The stand-in's route offers from Basel SBB to Bern: the first one picked opens its offers.
        val routeOffers = overview.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun firstOffer() = (routeOffers.adapter as ConnectionOverviewAdapter?)?.items?.indexOfFirst { it is RouteOfferItem } ?: -1
        app.idleUntil("the route offers") { firstOffer() >= 0 && routeOffers.findViewHolderForAdapterPosition(firstOffer()) != null }
        app.tap(routeOffers.findViewHolderForAdapterPosition(firstOffer())!!.itemView)
        val offers = app.screen<StepByStepTicketingFragment>()
        val chosen = container.viewModel.getCatalogue(TicketTripType.OUTWARDS)!!
        val list = app.screen<TicketOffersFragment>().requireView().findViewById<RecyclerView>(R.id.offersList)
        val title = chosen.travelOptionOffers.first().sections.first().groups.first().title
        app.idleUntil("the offers of the trip") { list.shows(title) }

        // The offer picked: the leg's chosen variant goes to the flow, and the reservation step
        // shows its price; on from there, the checkout prebooks it.
        var card: View = ArrayList<View>().also { list.findViewsWithText(it, title, View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!card.hasOnClickListeners() && card.parent is View) card = card.parent as View
        app.tap(card)
        val reservation = app.screen<InternationalReservationFragment>()
        val picked = container.viewModel.getSelectedTicketOffers().single() as TicketVariantDto
        val price = picked.price.amount.toPlainString()
        val sheet = reservation.requireView().findViewById<View>(R.id.bottomSheet)
        app.idleUntil("the offer's price") { sheet.shows(price) }
        app.tap(app.settled(sheet.findViewById(R.id.paymentMethods)))
        // The checkout prebooks the picked offer at its price.
        val checkout = app.screen<PrebookingFragment>().getCheckoutViewModel()
        app.idleUntil("the prebooking") { checkout.prebookedState.value.dataOrNull() != null }
        val prebooked = checkout.prebookedState.value.dataOrNull() as CheckoutPrebooked
        assertEquals(0, picked.price.amount.compareTo(prebooked.price.amount))

        // Buy with the checkout's buy button: while no payment method is stored for international
        // tickets, the checkout asks for one in its selection sheet; the account's first one chosen
        // there is stored for them and bought with. The payment provider's stand-in declines, and
        // the purchase's error is shown.
        val buyButton = app.screen<PrebookingFragment>().requireView().findViewById<View>(R.id.buyButton)
        // (The button shows with the prebooking and is touched once it is laid out.)
        app.idleUntil("the buy button laid out") { buyButton.width > 0 }
        fun buy(choosePaymentMethod: Boolean) {
            app.tap(buyButton)
            if (choosePaymentMethod) {
                val methods = app.screen<PaymentMethodSelectionDialog>()
                val list = methods.dialog!!.findViewById<RecyclerView>(R.id.paymentMethodsRecyclerView)
                // The account's card (the account's Half-Fare PLUS contract is listed above it).
                app.tap(app.settled(app.row(list, "Visa")))
            }
        }
        buy(true)
        assertTrue(Cache.getInstance(context).defaultIpvPaymentMethod != null)
        // The error's sheet closes by its header's close button.
        val error = app.screen<ErrorDialogFragment>()
        app.tap(R.id.close, error.requireDialog().window!!.decorView)
        app.idleUntil("the error closed") { !error.isAdded }

        // Bought again with the payment passed: the purchase's confirmation, and the bought ticket
        // in the Tickets tab.
        PaymentServer.answerNext(PaymentServer.Answer(true, "tx-1", "Authorized."))
        buy(false)
        val confirmation = app.screen<PurchaseConfirmationFragment>()
        assertEquals(prebooked.journey.title, confirmation.confirmationDto.summary.title)
        // The confirmation asks for feedback: its feedback card (titled by the fragment) shows.
        val sheetView = confirmation.dialog!!.window!!.decorView
        assertEquals(View.VISIBLE, sheetView.findViewById<View>(R.id.feedbackBox).visibility)
        assertEquals(View.VISIBLE, sheetView.findViewById<View>(R.id.feedbackButton).visibility)
        app.tap(R.id.close, confirmation.dialog!!.window!!.decorView)
        val bought = backend.backend.remember("ticketGroups") { mutableListOf<TicketGroupInfoDto>() }.single()
        openTicketGroup(app, bought.groupId)
    }
}
