package ch.sbb.mobile.android.vnext.main.plan

import android.content.ContentValues
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.texts
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.ubique.sbb.lib.front.TouchfahrplanGridLayout
import com.cyletec.AppPreferences
import com.cyletec.ConnectionItem2
import com.cyletec.ConnectionOverviewFragment
import com.cyletec.Database
import com.cyletec.SearchTags
import com.cyletec.TouchfahrplanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The touch timetable: a station tile dragged onto another searches the connections between them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class TouchGridSearchTest {

    @get:Rule
    val backend = StandInBackend()

    /** A station tile of the user's grid, as the tile editor stores it (its type as the place type's short name). */
    private fun tile(id: String, name: String, row: Int, column: Int) {
        Database(RuntimeEnvironment.getApplication(), "Tf2UserTile").insertRow(ContentValues().apply {
            put("type", "s"); put("externalId", id); put("locationName", name)
            put("customImagePathVersion", 0); put("row", row); put("column", column); put("rowSpan", 1); put("columnSpan", 1)
        })
    }

    private fun tileView(grid: ViewGroup, name: String): View? =
        (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { it.isShown && name in texts(it) }

    private fun touch(grid: View, action: Int, x: Float, y: Float, down: Long) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        grid.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun aTileDraggedOntoAnotherSearchesBetweenThem() {
        tile("8507000", "Bern", 1, 0)
        tile("8503000", "Zürich HB", 2, 2)
        // A returning user of the touch timetable: its introduction and swipe hint were seen.
        AppPreferences.get(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("onboarding-completed", true)
            .putBoolean("KEY_SHOW_SWIPE_TUTORIAL", false).commit()
        val app = AppStart()
        app.tap(R.id.tabPlanning)
        app.screen<SearchTags>().requireView().findViewById<ViewPager2>(R.id.mainViewPager).setCurrentItem(1, false)
        val grid = app.screen<TouchfahrplanFragment>().requireView() as TouchfahrplanGridLayout
        app.idleUntil("the station tiles") { tileView(grid, "Bern") != null && tileView(grid, "Zürich HB") != null }

        // A finger from the middle of Bern's tile over to the middle of Zürich's.
        val from = tileView(grid, "Bern")!!
        val to = tileView(grid, "Zürich HB")!!
        val down = SystemClock.uptimeMillis()
        val x0 = from.left + from.width / 2f
        val y0 = from.top + from.height / 2f
        val x1 = to.left + to.width / 2f
        val y1 = to.top + to.height / 2f
        touch(grid, MotionEvent.ACTION_DOWN, x0, y0, down)
        for (step in 1..10) {
            touch(grid, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, down)
            app.idle(50)
        }
        touch(grid, MotionEvent.ACTION_UP, x1, y1, down)
        app.idle()

        // The overview searches from Bern to Zürich HB, with no via.
        val overview = app.screen<ConnectionOverviewFragment>()
        assertEquals("Bern", overview.viewModel.input.departure?.displayName)
        assertEquals("Zürich HB", overview.viewModel.input.destination?.displayName)
        assertNull(overview.viewModel.input.via2)
        app.idleUntil("the connections") { overview.viewModel.connectionsFlow.value.any { it is ConnectionItem2 } }
        assertTrue(overview.viewModel.connectionsFlow.value.filterIsInstance<ConnectionItem2>().all { it.departureName == "Bern" && it.arrivalName == "Zürich HB" })
    }
}
