package ch.sbb.mobile.android.vnext.main

import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.spc.ActivityResultObserver
import ch.sbb.spc.CustomTabActivity
import com.cyletec.Analytics
import com.cyletec.WelcomeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the manifest's application and launcher activity come up under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    /** The app's preferences object outlives a test's application: each test starts from its own. */
    @Before
    fun freshPreferences() = Analytics.defaultConfig.clear(null)

    private fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).resume().get()

    private fun welcomeShown(activity: MainActivity) =
        activity.supportFragmentManager.fragments.any { it is WelcomeDialogFragment }

    @Test
    fun firstStartResumesOnTheTabPagerUnderTheWelcome() {
        assertTrue(RuntimeEnvironment.getApplication() is SbbApplication)
        val activity = start()
        assertFalse(activity.isFinishing)
        // The six tabs of this build; the myRIDE tabs stay hidden.
        assertEquals(6, activity.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tabCommunity).visibility)
        assertTrue(welcomeShown(activity))
    }

    @Test
    fun returningUserStartsWithoutTheWelcome() {
        // The first start went through the welcome and the consent.
        AppStart()
        assertFalse(welcomeShown(start()))
    }

    @Test
    fun startRegistersTheSwissPassLaunchers() {
        val activity = start()
        // The SwissPass login's custom tab opens through the launcher that the start registered.
        val args = ActivityResultObserver.CustomTabArgs("r1", null, Uri.parse("https://login.example/"), null)
        ActivityResultObserver.launchers!!.customTab.launch(args)
        assertEquals(CustomTabActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun tabsBuildTheirScreensWhenTheLooperRuns() {
        val app = AppStart()
        fun screens() = app.fragments().map { it.javaClass.simpleName }
        fun open(tab: Int) {
            app.tap(tab)
            app.idle(1000)
        }
        // The planner tab: the timetable with its departure table.
        assertTrue(screens().contains("TimetableFragment"))
        open(R.id.tabTrips)
        assertTrue(screens().contains("TripListFragment"))
        open(R.id.tabEasyride)
        assertTrue(screens().contains("EasyRideFragment"))
        // The launch's session start sets up the SwissPass clients (off the main thread) that the
        // tickets tab's and the shop tab's SwissPass card read.
        repeat(20) { Thread.sleep(100); app.idle(100) }
        open(R.id.tabTickets)
        assertTrue(screens().contains("ValidTicketListFragment"))
        open(R.id.tabShop)
        assertTrue(screens().contains("QuickAccessFragment"))
        open(R.id.tabProfile)
        assertTrue(screens().contains("ProfileFragment"))
    }
}
