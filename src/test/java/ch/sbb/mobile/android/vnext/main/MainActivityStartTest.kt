package ch.sbb.mobile.android.vnext.main

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.SbbApplication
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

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
        // The first-launch boarding was shown and its update handled.
        RuntimeEnvironment.getApplication().getSharedPreferences("ch.sbb.mobile.android.repository.apppreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("SHOWED_FIRST_LAUNCH_BOARDING", true).putBoolean("UPDATE_BOARDING_PREFIX_12.50.0", true).commit()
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
        // The SwissPass card's logo animates without end: its frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun screens() = all(activity.supportFragmentManager).map { it.javaClass.simpleName }
        fun open(tab: Int) {
            activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(tab, false)
            looper.idleFor(Duration.ofSeconds(1))
        }
        looper.idleFor(Duration.ofSeconds(1))
        // The planner tab: the timetable with its departure table.
        assertTrue(screens().contains("TimetableFragment"))
        open(1)
        assertTrue(screens().contains("TripListFragment"))
        open(2)
        assertTrue(screens().contains("EasyRideFragment"))
        // The launch's session start sets up the SwissPass clients (off the main thread) that the
        // tickets tab's and the shop tab's SwissPass card read.
        repeat(20) { Thread.sleep(100); looper.idle() }
        open(3)
        assertTrue(screens().contains("ValidTicketListFragment"))
        open(4)
        assertTrue(screens().contains("QuickAccessFragment"))
        open(5)
        assertTrue(screens().contains("ProfileFragment"))
    }
}
