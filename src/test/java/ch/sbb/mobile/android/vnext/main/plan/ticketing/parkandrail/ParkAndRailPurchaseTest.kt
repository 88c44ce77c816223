package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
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
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import com.cyletec.AccountTicketRepository
import com.cyletec.ErrorDialogFragment
import com.cyletec.FeatureSettings
import com.cyletec.ParkAndRailOfferFragment
import com.cyletec.PaymentMethodSelectionDialog
import com.cyletec.PurchaseConfirmationFragment2
import com.cyletec.TicketCarouselFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Park and Rail from the start: at Bern the Shop tab's parking row opens the facility's offer for
 * the stored number plate, the buy button asks for the payment method and the confirmation; the
 * payment provider's stand-in declines, and retried with the payment passed the parking ticket is
 * bought and shown.
 */
// The offer card is Compose, whose vector icons need the native graphics to be drawn.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ParkAndRailPurchaseTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun forgetTheAccount() {
        // The account's stores outlive the test's application: the login (the SwissPass login's
        // tokens too, which the next test's calls would carry) ends as a logout ends it, with the
        // saved traveler; the bought tickets go again.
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
    fun parkingFromTheShopIsBoughtAfterADeclinedPayment() {
        val context = RuntimeEnvironment.getApplication()
        // The device is at Bern station.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The app's location service outlives a test's application: this start gets its own, which
        // reads this device's location (an earlier test's kept asking that test's device, so the
        // Shop's close-by section stayed loading).
        FeatureSettings.instance = null
        val locationManager = context.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.FUSED_PROVIDER, true)
        fun atBern() = shadowOf(locationManager).simulateLocation(Location(LocationManager.FUSED_PROVIDER).apply {
            latitude = 46.9490; longitude = 7.4391; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // Logged in on the Tickets tab: the account's traveller comes from the login.
        SwissPassBrowser.install()
        val app = AppStart()
        SwissPassBrowser.loginFromTickets(app)

        app.tap(R.id.tabShop)
        app.idleUntil("the parking option") { atBern(); find(app.activity.window.decorView, "Park and Rail day") != null }
        app.tap(app.settled(find(app.activity.window.decorView, "Park and Rail day")!!))

        // The facility's offer for the stored plate, then buy.
        val offer = app.screen<ParkAndRailOfferFragment>()
        app.idleUntil("the offer") { offer.offerViewModel.timeRangePricingFlow.value != null }
        // Buy: the stored payment method, then the confirmation; the payment provider declines,
        // and the purchase's error is shown.
        fun buy() {
            app.tap(R.id.buyButton, offer.requireView())
            val methods = app.screen<PaymentMethodSelectionDialog>()
            val list = methods.dialog!!.findViewById<RecyclerView>(R.id.paymentMethodsRecyclerView)
            // The account's card (the account's Half-Fare PLUS contract is listed above it).
            app.tap(app.settled(app.row(list, "Visa")))
            app.tap(app.settled(app.screen<PurchaseConfirmationFragment2>().dialog!!.window!!.decorView.findViewById<View>(R.id.confirmPurchaseButton)))
        }
        buy()
        val declined = app.screen<ErrorDialogFragment>()

        // The error closed, bought again with the payment passed: the parking ticket is shown.
        app.back(declined)
        PaymentServer.answerNext(PaymentServer.Answer(true, "tx-2", "Authorized."))
        buy()
        app.screen<TicketCarouselFragment>()
    }

    /** The shown view whose text is [text], if any. */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
