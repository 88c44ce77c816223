package com.cyletec

import android.view.View
import android.widget.TextView
import ch.datatrans.payment.api.PaymentServer
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/**
 * Half-Fare PLUS from the start, as a new user: logged in on the Tickets tab through the SwissPass
 * login's screens, the tab lists the account's travel cards (the login syncs them from the
 * stand-in: a Half-Fare card and a Half-Fare PLUS contract not yet activated); the Half-Fare PLUS
 * row opens its activation, whose payment, declined by the payment provider's stand-in, shows its
 * error, and once the test lets the payment pass the activation is confirmed and shown; the
 * contract then has its Half-Fare PLUS payment method, and the list, which syncs the account's
 * travel cards again after the activation, shows the row activated.
 */
// Taps are a finger's at a view's centre: the views are measured with native graphics, as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class HalfFarePlusActivationTest {

    @get:Rule
    val backend = StandInBackend()

    /** The login outlives the test's application: the account is logged out, as a logout leaves it. */
    @After
    fun logOut() {
        val context = RuntimeEnvironment.getApplication()
        runBlocking { AccountManager.refreshTravelers(AccountManager.getInstance(context), context) }
    }

    @Test
    fun halfFarePlusRowActivatesTheCreditAfterADeclinedPayment() {
        SwissPassBrowser.install()
        val app = AppStart()
        SwissPassBrowser.loginFromTickets(app)

        // The account's travel cards, from the stand-in.
        app.idleUntil("the account's travel cards") {
            find(app.activity.window.decorView, "Half-Fare travelcard") != null && find(app.activity.window.decorView, "Half-Fare PLUS 1000") != null
        }
        // The contract is not activated yet: its row asks for the activation.
        val hint = app.activity.getString(R.string.halffare_plus_activation_hint)
        assertTrue(find(app.activity.window.decorView, hint) != null)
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
        app.back(sheet)

        // Back on the Tickets list, which synced the account's travel cards after the activation
        // (as the login does): the contract has its payment method, its row no longer asks for it.
        app.idleUntil("the activated Half-Fare PLUS row") {
            find(app.activity.window.decorView, "Half-Fare PLUS 1000") != null && find(app.activity.window.decorView, hint) == null
        }
    }

    /** The shown view whose text is [text], if any. */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
