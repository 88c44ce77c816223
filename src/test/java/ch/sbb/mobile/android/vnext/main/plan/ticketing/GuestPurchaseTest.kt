package ch.sbb.mobile.android.vnext.main.plan.ticketing

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.datatrans.payment.api.PaymentServer
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.views.TravelerBar
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import com.cyletec.AccountTicketRepository
import com.cyletec.BirthDatePickerDialogFragment
import com.cyletec.ErrorDialogFragment
import com.cyletec.GuestProfileDialog2
import com.cyletec.PaymentMethodsFragment
import com.cyletec.QuickAccessFragment
import com.cyletec.SimpleDialogFragment
import com.cyletec.TicketCarouselFragment
import com.cyletec.TicketOffersFragment2
import com.cyletec.TravelerDatabase
import com.cyletec.TravelerDetailFragment2
import com.cyletec.TravelerNameDialogFragment
import com.cyletec.TravelerSelectionFragment
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/**
 * A new guest buys from the start: the Shop tab's day pass, the guest's traveller added on the
 * offers' traveller sheet (its add dialog's form, the birth date by its picker), ticked and applied,
 * the buy button's login question answered
 * with the guest purchase, the guest's e-mail and terms, TWINT as the payment method; the payment
 * provider's stand-in declines and the purchase's error is shown; bought again with the payment
 * passed, the purchase ends at the bought ticket.
 */
// Taps are a finger's at a view's centre: the views are measured with native graphics, as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class GuestPurchaseTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun forgetTheGuest() {
        // The travelers' and tickets' stores outlive the test's application: the added traveler
        // and the bought tickets go again.
        val context = RuntimeEnvironment.getApplication()
        val travelers = TravelerDatabase(context)
        runBlocking {
            (suspendCoroutineUninterceptedOrReturn<Any?> { TravelerDatabase.queryTravelers(travelers, null, emptyArray<String>(), it) } as List<*>)
                .filterIsInstance<TravelerModel>().forEach { travelers.deleteTraveler(it.id!!) }
        }
        runBlocking {
            // The bought tickets leave the store as obsolete, and their groups go with them.
            val tickets = AccountTicketRepository.getInstance(context)
            tickets.saveAccountTickets(AccountTicketsDto(emptyList(), emptyList(), tickets.loadTickets().map { it.ticketId }))
            tickets.removeStaleTicketGroups()
        }
    }

    @Test
    fun dayPassIsBoughtAsGuestAfterADeclinedPayment() {
        val context = RuntimeEnvironment.getApplication()
        val app = AppStart()

        app.tap(R.id.tabShop)
        val shop = app.screen<QuickAccessFragment>().requireView().findViewById<RecyclerView>(R.id.quickAccessList)
        // The list is rebuilt as its sections arrive: the row is touched once the list has laid it out and it rests.
        app.idleUntil("the day passes") { app.activity.findViewById<View>(R.id.shop_product_day_pass_half_fare)?.isShown == true && !shop.hasPendingAdapterUpdates() }
        app.tap(app.settled(app.activity.findViewById(R.id.shop_product_day_pass_half_fare)))
        val offers = app.screen<TicketOffersFragment2>()
        app.idleUntil("the offer's price") { "75.00" in texts(offers.requireView().findViewById(R.id.offersList)) }

        // The travellers bar › the sheet (no traveller yet) › add co-traveller: the dialog's form,
        // the birth date by its picker (its default date), saved.
        val bar = all(offers.requireView(), TravelerBar::class.java).single()
        app.tap(bar)
        val sheet = app.screen<TravelerSelectionFragment>()
        val sheetView = sheet.dialog!!.window!!.decorView
        app.idleUntil("the sheet's rows") { sheetView.findViewById<View>(R.id.addTravelerButton) != null }
        app.tap(app.settled(sheetView.findViewById(R.id.addTravelerButton)))
        app.screen<TravelerNameDialogFragment>()
        val form = { app.screen<TravelerDetailFragment2>().requireView() }
        form().findViewById<SbbTextInputLayout>(R.id.firstNameTextInput).editText.setText("Anna")
        form().findViewById<SbbTextInputLayout>(R.id.lastNameTextInput).editText.setText("Muster")
        app.tap(app.settled(form().findViewById(R.id.birthdateTextInput)))
        app.tap(app.settled(app.screen<BirthDatePickerDialogFragment>().requireView().findViewById(R.id.datePickerDone)))
        app.tap(app.settled(form().findViewById(R.id.saveButton)))

        // The sheet lists the traveller, ticked; applied, the bar shows it.
        val rows = sheetView.findViewById<RecyclerView>(R.id.travelersRecyclerView)
        app.idleUntil("the added traveller") { all(rows, SbbCheckbox::class.java).any { it.text.text.toString() == "Anna Muster" && it.isChecked } }
        app.tap(app.settled(sheetView.findViewById(R.id.applyButton)))
        app.idleUntil("the sheet closed") { !sheet.isAdded }
        app.idleUntil("the traveller on the bar") { "Anna Muster" in texts(all(offers.requireView(), TravelerBar::class.java).single()) }

        // Buy as a guest: the login question, the guest's e-mail and terms, then TWINT.
        fun buy() {
            app.tap(R.id.buyButton, offers.requireView())
            val login = app.screen<SimpleDialogFragment>().dialog!!.window!!.decorView
            app.tap(app.settled(find(login, context.getString(R.string.label_login_guest))!!))
            val profile = app.screen<GuestProfileDialog2>().dialog!!.window!!.decorView
            // Without the e-mail and the terms the payment method button opens no payment sheet.
            app.tap(app.settled(profile.findViewById<View>(R.id.selectPaymentMethodButton)))
            profile.findViewById<SbbTextInputLayout>(R.id.emailTextInput).editText.setText("anna@example.com")
            app.tap(app.settled(profile.findViewById<View>(R.id.agbCheckbox)))
            org.junit.Assert.assertTrue("no payment sheet", app.fragments().none { it is PaymentMethodsFragment })
            app.tap(app.settled(profile.findViewById<View>(R.id.selectPaymentMethodButton)))
            app.tap(app.settled(app.screen<PaymentMethodsFragment>().dialog!!.window!!.decorView.findViewById<View>(R.id.twint)))
        }
        // The payment provider declines: the purchase's error is shown.
        buy()
        val declined = app.screen<ErrorDialogFragment>()

        // The error closed ends the purchase, and the guest's sheets close with it (as the logged-in
        // purchase's confirmation does). Bought again and the payment passed: the purchase ends at
        // the ticket, no window is left over the activity's, and the carousel shows the traveller's
        // ticket.
        fun sheetsClosed(): Boolean {
            app.idleUntil("the guest's sheets closed") { app.fragments().none { it is GuestProfileDialog2 || it is PaymentMethodsFragment } }
            return org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(app.activity.windowManager).views == listOf(app.activity.window.decorView)
        }
        app.back(declined)
        org.junit.Assert.assertTrue(sheetsClosed())
        PaymentServer.answerNext(PaymentServer.Answer(true, "tx-1", "Authorized."))
        buy()
        val carousel = app.screen<TicketCarouselFragment>()
        org.junit.Assert.assertTrue(sheetsClosed())
        app.idleUntil("the traveller's ticket") { texts(carousel.requireView()).any { "Anna Muster" in it } }
    }

    private fun <T : View> all(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** The texts a view and its children show. */
    private fun texts(view: View): List<String> =
        (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
            ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())
}
