package com.cyletec

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassViewState
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.SwissPassHeaderView
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import ch.sbb.mobile.android.vnext.testing.row
import ch.sbb.spc.CustomTabActivity
import ch.sbb.spc.OAuthActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The SwissPass login from the tickets tab's header, through the login stand-in
 * (stubs/backend/SwissPass.kt) on the SwissPass login endpoint setting, the tickets list below the
 * header after it, and the logout from the profile; the browser's part is played by SwissPassBrowser.
 */
@RunWith(RobolectricTestRunner::class)
class SwissPassLoginTest {

    @get:Rule
    val backend = StandInBackend()

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun logOut() {
        // The app's session objects live as long as the process: the next test starts logged out.
        runBlocking { AccountManager.refreshTravelers(AccountManager.getInstance(app), app) }
    }

    @Test
    fun loginFromTheTicketsHeaderShowsTheSwissPassCardAndThePersonalData() {
        SwissPassBrowser.install()
        val start = AppStart()
        start.tap(R.id.tabTickets)
        val header = start.screen<ValidTicketListFragment>().requireView().findViewById<SwissPassHeaderView>(R.id.header)
        start.idleUntil("the logged-out header") { header.viewState == SwissPassViewState.LoggedOut }

        // "Mit SwissPass-Login anmelden": the login runs in the browser and comes back to the app.
        start.tap(SwissPassBrowser.loginButton(start, header))
        SwissPassBrowser.login(start)

        // The login is recorded for the stand-in's user, and the header shows the user's SwissPass
        // card: its SwissPass Mobile can be activated (the stand-in's card status).
        start.idleUntil("the logged-in header") { header.viewState == SwissPassViewState.ActivationPossible }
        assertTrue(Cache.getInstance(app).isLoggedIn())
        assertEquals(app.getString(StringResourceIds2.label_swisspass_activation_possible_explanation_redesign),
            header.findViewById<TextView>(R.id.text).text.toString())

        // The profile's personal data show the stand-in's profile of the user.
        start.tap(R.id.tabProfile)
        start.tap(R.id.personalData, start.screen<ProfileFragment>().requireView())
        val personalData = start.screen<PersonalDataFragment>().requireView().findViewById<TextView>(R.id.personalDataTextView)
        start.idleUntil("the user's profile") { personalData.text.contains("Anna Muster") }
        assertTrue(personalData.text.toString(), personalData.text.contains("Bahnhofstrasse 1\n3011 Bern"))
        assertTrue(personalData.text.toString(), personalData.text.contains("anna.muster@example.com"))
    }

    // Measured with native graphics, as on a device, on a phone's screen (800 x 1600 px).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w400dp-h800dp-xhdpi")
    fun travelCardsListedAfterTheLoginLieBelowTheHeader() {
        SwissPassBrowser.install()
        val start = AppStart()
        SwissPassBrowser.loginFromTickets(start)

        // The account's travel cards are added above the tickets while the header is expanded: the
        // header follows the list as a scroll moves it, so the first card's row lies below it.
        val tickets = start.screen<ValidTicketListFragment>().requireView()
        val header = tickets.findViewById<SwissPassHeaderView>(R.id.header)
        val card = start.row(tickets.findViewById(R.id.ticketsAndAbosRecyclerView), "Half-Fare travelcard")
        start.idle()
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertTrue("the card's row (${top(card)}) lies below the header (${top(header) + header.height})", top(card) >= top(header) + header.height)
    }

    @Test
    fun logoutFromTheProfileEndsTheSession() {
        SwissPassBrowser.install()
        val start = AppStart()
        SwissPassBrowser.loginFromTickets(start)

        // The profile's logout button: the session ends here and at the login service.
        start.tap(R.id.tabProfile)
        val profile = start.screen<ProfileFragment>().requireView()
        start.idleUntil("the logout button") { profile.findViewById<View>(R.id.logoutButton).isShown }
        start.tap(R.id.logoutButton, profile)
        start.idleUntil("the register button") { profile.findViewById<View>(R.id.registerButton).isShown }
        assertFalse(Cache.getInstance(app).isLoggedIn())
        assertFalse(profile.findViewById<View>(R.id.logoutButton).isShown)
        start.idleUntil("the revoked session") { backend.backend.remember("swisspass.refreshTokens") { mutableMapOf<String, Any>() }.isEmpty() }

        // The tickets tab's header asks for a login again.
        start.tap(R.id.tabTickets)
        val header = start.screen<ValidTicketListFragment>().requireView().findViewById<SwissPassHeaderView>(R.id.header)
        start.idleUntil("the logged-out header") { header.viewState == SwissPassViewState.LoggedOut }
    }

    @Test
    fun aLoginCancelledTwiceOnTheLoginPageEndsLoggedOut() {
        SwissPassBrowser.install()
        val start = AppStart()
        val header = SwissPassBrowser.tapLoginInTickets(start)

        // The user cancels on the login page: the login opens it once more, and a second cancel
        // ends the login, with no further login page.
        cancelOnTheLoginPage(start)
        cancelOnTheLoginPage(start)
        repeat(30) {
            Thread.sleep(20)
            start.idle(100)
        }
        assertNull("a further login page", loginPage(shadowOf(start.activity)))
        assertFalse(Cache.getInstance(app).isLoggedIn())
        assertEquals(SwissPassViewState.LoggedOut, header.viewState)
    }

    /**
     * The next start of the login's custom tab screen for a login page, or null; the other starts
     * recorded before it (the redirects handed to that screen) are passed over.
     */
    private fun loginPage(main: ShadowActivity): ShadowActivity.IntentForResult? {
        while (true) {
            val next = main.peekNextStartedActivityForResult() ?: return null
            if (next.intent.action == CustomTabActivity.CUSTOM_TAB_OPEN_ACTION) return next
            main.nextStartedActivityForResult
        }
    }

    /**
     * The login's custom tab screen opens the login page, where the user cancels: the page
     * redirects to the app with the login's state and an error, as a login service answers a
     * cancelled login.
     */
    private fun cancelOnTheLoginPage(start: AppStart) {
        val main = shadowOf(start.activity)
        start.idleUntil("the login's custom tab") { loginPage(main) != null }
        val forResult = main.nextStartedActivityForResult
        val tab = Robolectric.buildActivity(CustomTabActivity::class.java, forResult.intent).setup()
        val page = generateSequence { shadowOf(tab.get()).nextStartedActivity }.first { it.`package` == SwissPassBrowser.PACKAGE }.data!!
        val cancelled = Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
            .appendQueryParameter("state", page.getQueryParameter("state"))
            .appendQueryParameter("error", "access_denied")
            .build()
        Robolectric.buildActivity(OAuthActivity::class.java, Intent(Intent.ACTION_VIEW, cancelled).addCategory(Intent.CATEGORY_BROWSABLE)).create()
        val redirect = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == CustomTabActivity.CUSTOM_TAB_REDIRECT_ACTION }
        tab.newIntent(redirect)
        val result = shadowOf(tab.get())
        main.receiveResult(forResult.intent, result.resultCode, result.resultIntent)
    }
}
