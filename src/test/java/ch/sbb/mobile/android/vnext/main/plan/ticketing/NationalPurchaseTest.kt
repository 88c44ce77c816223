package ch.sbb.mobile.android.vnext.main.plan.ticketing

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.datatrans.payment.api.PaymentServer
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import com.cyletec.Cache
import com.cyletec.NavigationTab
import com.cyletec.ErrorDialogFragment
import com.cyletec.PaymentMethodSelectionDialog
import com.cyletec.PurchaseConfirmationFragment3
import com.cyletec.QuickAccessFragment
import com.cyletec.TicketCarouselFragment
import com.cyletec.TicketOffersFragment2
import com.cyletec.TravelerDatabase
import com.cyletec.saveTraveler
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Buying from the start: the Shop tab's day pass row opens the product's offers priced by the
 * stand-in backend, the buy button leads a logged-in traveller through the payment method and the
 * confirmation to the payment, which the payment provider's stand-in declines; retried with the
 * payment passed, the purchase ends at the bought ticket.
 */
@RunWith(RobolectricTestRunner::class)
class NationalPurchaseTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun forgetTheTraveler() {
        // The travelers' store outlives the test's application: the saved traveler goes again.
        val travelers = TravelerDatabase(RuntimeEnvironment.getApplication())
        runBlocking { travelers.deleteTraveler((suspendCoroutineUninterceptedOrReturn<Any?> { travelers.getAllTravelers(it) } as TravelerModel).id!!) }
    }

    @Test
    fun dayPassFromTheShopIsBoughtAfterADeclinedPayment() {
        val context = RuntimeEnvironment.getApplication()
        Cache.getInstance(context).saveLogin("spid-1", "anna@example.com", null)
        runBlocking { TravelerDatabase(context).saveTraveler(TravelerModel(null, "Muster", "Anna", LocalDate.of(1990, 1, 1), TravelCardType.NONE, true)) }
        org.robolectric.shadows.ShadowLog.stream = System.out
        val app = AppStart()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> println("UNCAUGHT in " + t.name); e.printStackTrace(System.out) }

        // The tab bar takes touches on its wave view (a tap on a tab's image reaches no listener):
        // the tab is selected as the bar's selection does it.
        app.activity.selectTab(NavigationTab.SHOP_AND_SERVICES)
        app.idle()
        app.screen<QuickAccessFragment>()
        app.idleUntil("the day passes") { app.activity.findViewById<View>(R.id.shop_product_day_pass_half_fare)?.isShown == true }
        app.tap(R.id.shop_product_day_pass_half_fare)

        // The offers: the day pass for one traveller in 2nd class, as the stand-in priced it.
        val offers = app.screen<TicketOffersFragment2>()
        app.idle(3000)
        val list = offers.requireView().findViewById<RecyclerView>(R.id.offersList)
        println("DIAG list " + list.adapter?.itemCount + " " + list.childCount + " " + list.width + "x" + list.height + " attached=" + list.isAttachedToWindow + " laidOut=" + list.isLaidOut + " lm=" + list.layoutManager + " layoutReq=" + list.isLayoutRequested + " parents=" + generateSequence(list.parent) { it.parent }.map { p -> (p as? View)?.let { it.javaClass.simpleName + ":" + it.width + "x" + it.height + (if (it.isLayoutRequested) "*" else "") } }.toList())
        val column = generateSequence(list.parent) { it.parent }.first { it is android.widget.LinearLayout } as android.view.ViewGroup
        println("DIAG column " + (0 until column.childCount).map { column.getChildAt(it).let { c -> c.javaClass.simpleName + ":" + c.height + ":" + c.visibility } })
        list.requestLayout(); app.idle(500)
        println("DIAG list2 " + list.adapter?.itemCount + " " + list.childCount + " " + list.width + "x" + list.height)
        list.adapter!!.notifyDataSetChanged(); app.idle(500)
        println("DIAG list3 " + list.adapter?.itemCount + " " + list.childCount + " " + list.width + "x" + list.height)
        app.idleUntil("the offer's price") { "75.00" in texts(offers.requireView().findViewById(R.id.offersList)) }
        // Buy: the stored payment method, then the confirmation; the payment provider declines,
        // and the purchase's error is shown.
        fun buy() {
            app.tap(R.id.buyButton, offers.requireView())
            val methods = app.screen<PaymentMethodSelectionDialog>()
            val list = methods.dialog!!.findViewById<RecyclerView>(R.id.paymentMethodsRecyclerView)
            app.idleUntil("the payment methods") { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            app.idle()
            app.screen<PurchaseConfirmationFragment3>().dialog!!.findViewById<View>(R.id.confirmPurchaseButton).performClick()
            app.idle()
        }
        buy()
        val declined = app.screen<ErrorDialogFragment>()
        println("DIAG " + texts(declined.dialog!!.window!!.decorView))

        // The error closed, bought again with the payment passed: the ticket is shown.
        declined.dismiss()
        app.idle()
        PaymentServer.answerNext(PaymentServer.Answer(true, "tx-1", "Authorized."))
        buy()
        app.screen<TicketCarouselFragment>()
    }

    /** The texts a view and its children show. */
    private fun texts(view: View): List<String> =
        (if (view is TextView) listOf(view.text.toString()) else emptyList()) +
            ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())
}
