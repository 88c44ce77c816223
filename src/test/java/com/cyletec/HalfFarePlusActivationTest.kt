package com.cyletec

import android.view.View
import android.widget.TextView
import ch.datatrans.payment.api.PaymentServer
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.model.traveler.EasyRideDisplayMode
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.SwissPassType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractFamily
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardContractState
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelCardType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.testing.StandInBackend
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/**
 * Half-Fare PLUS from the start: the Tickets tab's row of a not yet activated Half-Fare PLUS card
 * opens its activation; the activation's payment, declined by the payment provider's stand-in,
 * shows its error, and once the test lets the payment pass the activation is confirmed and shown.
 */
// Taps are a finger's at a view's centre: the views are measured with native graphics, as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class HalfFarePlusActivationTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun forgetTheAccount() {
        // The account's stores outlive the test's application: the login, the saved traveler
        // goes again.
        val context = RuntimeEnvironment.getApplication()
        Cache.getInstance(context).clearSession(true)
        // The account manager outlives the test's application too: it is logged out, as a logout
        // leaves it.
        com.cyletec.AccountManager.getInstance(context).authState.value = com.cyletec.AuthState.UNAUTHORIZED
        val travelers = TravelerDatabase(context)
        runBlocking { travelers.deleteTraveler((suspendCoroutineUninterceptedOrReturn<Any?> { travelers.getAllTravelers(it) } as TravelerModel).id!!) }
    }

    @Test
    fun halfFarePlusRowActivatesTheCreditAfterADeclinedPayment() {
        val context = RuntimeEnvironment.getApplication()
        Cache.getInstance(context).saveLogin("spid-1", "anna@example.com", null)
        val card = SwissPassTravelCardModel(
            null, "Half-Fare PLUS 1000", SwissPassType.HALF_FARE, listOf("Credit CHF 1000"), null, TravelCardContractState.ACTIVE,
            TravelCardContractFamily.HALF_FARE_PLUS, "hfp-1", "pos-1", null, false, null, TravelCardType.HALF_FARE,
            LocalDate.now().minusDays(1).toString(), LocalDate.now().plusYears(1).toString(), null, null, false, EasyRideDisplayMode.NONE, emptyList(),
        )
        val traveler = TravelerModel(null, "Muster", "Anna", LocalDate.of(1990, 1, 1), TravelCardType.HALF_FARE, true, swissPassTravelCards = setOf(card))
        runBlocking { TravelerDatabase(context).saveTraveler(traveler) }
        val app = AppStart()

        app.tap(R.id.tabTickets)
        app.screen<ValidTicketListFragment>()
        app.idleUntil("the Half-Fare PLUS row") { find(app.activity.window.decorView, "Half-Fare PLUS 1000") != null }
        app.tap(find(app.activity.window.decorView, "Half-Fare PLUS 1000")!!)
        val sheet = app.screen<OevgActivationFragment>()
        val views = sheet.dialog!!.window!!.decorView

        // The activation's payment is declined: its error shows, the sheet stays.
        app.tap(app.settled(views.findViewById<View>(R.id.activationButton)))
        app.idleUntil("the declined payment") { views.findViewById<View>(R.id.errorView).isShown }
        assertTrue(views.findViewById<View>(R.id.activationButton).isShown)

        // Passed: the contract's Half-Fare PLUS payment method is confirmed, the success shows.
        PaymentServer.answerNext(PaymentServer.Answer(true, "tx-3", "Authorized."))
        app.tap(app.settled(views.findViewById<View>(R.id.activationButton)))
        app.idleUntil("the activation") { views.findViewById<View>(R.id.successHint).isShown }
        assertEquals(setOf("hfp-1"), backend.backend.remember("halfFarePlusMethods") { java.util.concurrent.ConcurrentHashMap<String, Any>() }.keys)
    }

    /** The shown view whose text is [text], if any. */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
