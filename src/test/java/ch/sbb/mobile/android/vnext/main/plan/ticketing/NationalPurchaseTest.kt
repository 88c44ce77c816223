package ch.sbb.mobile.android.vnext.main.plan.ticketing

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.datatrans.payment.api.PaymentServer
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.row
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import ch.sbb.mobile.android.vnext.uicomponents.views.TicketOptionsHeaderView
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import com.cyletec.AccountTicketRepository
import com.cyletec.ErrorDialogFragment
import com.cyletec.PaymentMethodSelectionDialog
import com.cyletec.PurchaseConfirmationFragment3
import com.cyletec.QuickAccessFragment
import com.cyletec.TicketCarouselFragment
import com.cyletec.TicketOffersFragment2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Buying from the start: the Shop tab's day pass row opens the product's offers priced by the
 * stand-in backend, the buy button leads a logged-in traveller through the payment method and the
 * confirmation to the payment, which the payment provider's stand-in declines; retried with the
 * payment passed, the purchase ends at the bought ticket.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NationalPurchaseTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun forgetTheAccount() {
        // The account's stores outlive the test's application: the login (the SwissPass login's
        // tokens too, which the next test's calls would carry) ends as a logout ends it, with the
        // account's traveler; the bought tickets go again.
        val context = RuntimeEnvironment.getApplication()
        runBlocking { com.cyletec.AccountManager.refreshTravelers(com.cyletec.AccountManager.getInstance(context), context) }
        runBlocking {
            // The bought tickets leave the store as obsolete, and their groups go with them.
            val tickets = AccountTicketRepository.getInstance(context)
            tickets.saveAccountTickets(AccountTicketsDto(emptyList(), emptyList(), tickets.loadTickets().map { it.ticketId }))
            tickets.removeStaleTicketGroups()
        }
    }

    @Test
    fun dayPassFromTheShopIsBoughtAfterADeclinedPayment() {
        // Logged in on the Tickets tab: the account's traveller comes from the login.
        SwissPassBrowser.install()
        val app = AppStart()
        SwissPassBrowser.loginFromTickets(app)

        app.tap(R.id.tabShop)
        val shop = app.screen<QuickAccessFragment>().requireView().findViewById<RecyclerView>(R.id.quickAccessList)
        // The list is rebuilt as its sections arrive: the row is touched once the list has laid it out and it rests.
        app.idleUntil("the day passes") { app.activity.findViewById<View>(R.id.shop_product_day_pass_half_fare)?.isShown == true && !shop.hasPendingAdapterUpdates() }
        app.tap(app.settled(app.activity.findViewById(R.id.shop_product_day_pass_half_fare)))

        // The offers: the day pass for one traveller in 2nd class, as the stand-in priced it.
        val offers = app.screen<TicketOffersFragment2>()
        app.idleUntil("the offer's price") { "75.00" in texts(offers.requireView().findViewById(R.id.offersList)) }
        // The offers' header collapsed to its one line: a tap on that line shows the whole header again.
        val header = offers.requireView().findViewById<TicketOptionsHeaderView>(R.id.header)
        header.collapse()
        app.tap(R.id.collapsedMainLine, header)
        assertFalse("the header is collapsed after a tap on its collapsed line", header.isCollapsed)
        // Buy: the payment method (asked for while none is chosen: the account's stored one), then
        // the confirmation.
        fun buy(choosePaymentMethod: Boolean) {
            app.tap(R.id.buyButton, offers.requireView())
            if (choosePaymentMethod) {
                val methods = app.screen<PaymentMethodSelectionDialog>()
                val list = methods.dialog!!.findViewById<RecyclerView>(R.id.paymentMethodsRecyclerView)
                // The account's card (the account's Half-Fare PLUS contract is listed above it).
                app.tap(app.settled(app.row(list, "Visa")))
            }
            // Only this purchase's confirmation is shown: a declined one closes with its error.
            val sheet = app.screen<PurchaseConfirmationFragment3>()
            assertEquals(listOf(sheet), offers.parentFragmentManager.fragments.filterIsInstance<PurchaseConfirmationFragment3>())
            app.tap(app.settled(sheet.dialog!!.window!!.decorView.findViewById<View>(R.id.confirmPurchaseButton)))
        }
        // The payment provider declines: the purchase's error is shown.
        buy(true)
        val declined = app.screen<ErrorDialogFragment>()

        // The error closed, bought again (with the method now chosen) and the payment passed: the
        // ticket is shown.
        app.back(declined)
        PaymentServer.answerNext(PaymentServer.Answer(true, "tx-1", "Authorized."))
        buy(false)
        app.screen<TicketCarouselFragment>()
    }

    /** The texts a view and its children show. */
    private fun texts(view: View): List<String> =
        (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
            ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())
}
