package com.cyletec

import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import ch.sbb.mobile.android.vnext.testing.settled
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.developersettings.DeveloperSettingsFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen's rows that open their screens and actions: the MyRide contact row opens the
 * EasyRide contact form, the logout button logs the account out (the register button takes its
 * place), and the developer settings row opens the developer settings.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen: the logged-in account's header leaves the rows in view.
@Config(qualifiers = "w360dp-h780dp")
class ProfileSettingsRowsTest {

    @get:Rule
    val backend = StandInBackend()

    /** The login outlives the test's application: the account is logged out, as a logout leaves it. */
    @After
    fun logOut() {
        val context = RuntimeEnvironment.getApplication()
        runBlocking { AccountManager.refreshTravelers(AccountManager.getInstance(context), context) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun rowsOpenTheirScreensAndActions() {
        // A logged-in account: the SwissPass login on the Tickets tab, from the app's start.
        val context = RuntimeEnvironment.getApplication()
        SwissPassBrowser.install()
        val start = AppStart()
        SwissPassBrowser.loginFromTickets(start)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
        val settings = SettingsTabFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, settings, "settings").commitNow()
        idle()
        val view = settings.requireView()

        // The MyRide contact row shows the EasyRide contact form (touched once the logged-in
        // account's settings have come to rest).
        AppStart.touch(start.settled(view.findViewById<View>(R.id.myRideContact)))
        idle()
        val form = activity.supportFragmentManager.findFragmentByTag(ContactFormFragment.TAG) as ContactFormFragment
        assertTrue(form.isAdded)
        form.dismissNow()

        // Logout ends the session: the stored login is gone and the register button replaces logout.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.logoutButton).visibility)
        AppStart.touch(view.findViewById<View>(R.id.logoutButton))
        val end = System.currentTimeMillis() + 10_000
        while (view.findViewById<View>(R.id.registerButton).visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.registerButton).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.logoutButton).visibility)
        assertFalse(Cache.getInstance(context).isLoggedIn())

        // The developer settings row (shown off test devices) opens the developer settings.
        idle()
        AppStart.touch(view.findViewById<View>(R.id.developerSettings))
        idle()
        val developer = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(developer is DeveloperSettingsFragment)
        assertEquals(DeveloperSettingsFragment::class.java.canonicalName, developer!!.tag)
    }
}
