package ch.sbb.mobile.android.vnext.main.plan

import android.view.View
import android.view.ViewGroup
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import com.cyletec.EditModeDialogFragment
import com.cyletec.OnboardingFragment
import com.cyletec.SearchTags
import com.cyletec.TouchfahrplanFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The touch timetable for a new user: its tab opens the introduction, whose continue button
 * closes it (ClickDispatcher2 kind 22) and leaves the grid with its edit button, which opens the
 * tile editor, whose grid lays out with a height.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class TouchGridSearchTest {

    @get:Rule
    val backend = StandInBackend()

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theIntroductionContinuedLeavesTheGridWithItsEditor() {
        val app = AppStart()
        app.tap(R.id.tabPlanning)
        // The Plan tab's second tab, the touch timetable.
        val tabs = app.screen<SearchTags>().requireView().findViewById<SbbTabLayout>(R.id.tabsLayout)
        app.tap(all(tabs).filterIsInstance<TabLayout.TabView>()[1])
        app.screen<TouchfahrplanFragment>()

        // A new user meets the introduction; its continue button closes it.
        val introduction = app.screen<OnboardingFragment>()
        app.tap(R.id.onboardingButtonOk, introduction.requireView())
        app.idleUntil("the introduction closed") { app.fragments().none { it is OnboardingFragment } }

        // The grid's edit button, hidden while the introduction was open, opens the tile editor.
        app.tap(R.id.openEditMode)
        val editor = app.screen<EditModeDialogFragment>().dialog!!.window!!.decorView
        // Its grid stands over the handle with the dialog's height left to it.
        app.idle()
        assertTrue(editor.findViewById<View>(R.id.tf2EditStaticGrid).height > 0)
    }
}
