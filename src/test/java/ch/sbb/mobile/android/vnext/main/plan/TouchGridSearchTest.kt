package ch.sbb.mobile.android.vnext.main.plan

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.PickPlaceLayout
import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.texts
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.viewWithText
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import ch.ubique.sbb.lib.front.TouchfahrplanGridLayout
import ch.ubique.sbb.lib.views.EditTouchfahrplanGridLayout
import com.cyletec.AddTileDialogFragment
import com.cyletec.AppPreferences
import com.cyletec.ConnectionItem2
import com.cyletec.ConnectionOverviewFragment
import com.cyletec.Database
import com.cyletec.EditModeDialogFragment
import com.cyletec.OnboardingFragment
import com.cyletec.RemovableViewFactory
import com.cyletec.SearchTags
import com.cyletec.TileFrame
import com.cyletec.TimetableTouchFragment
import com.cyletec.TouchfahrplanFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The touch timetable for a new user: its tab opens the introduction, whose continue button
 * closes it (ClickDispatcher2 kind 22) and leaves the grid with its edit button, which opens the
 * tile editor. The editor's free cells hold plus tiles (ResumableTask kind 11): each adds the
 * station picked in the add-tile dialog. Back on the grid, one tile dragged onto the other opens
 * the connections between them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TouchGridSearchTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun forgetTheTiles() {
        // The app's database outlives the test's application: the added tiles go again, and the
        // introduction counts as unseen, as for a new user.
        val context = RuntimeEnvironment.getApplication()
        Database(context, "Tf2UserTile").delete(null, null)
        AppPreferences.get(context).prefs.edit().remove("onboarding-completed").commit()
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun twoStationTilesAddedInTheEditorAndDraggedOntoEachOtherOpenTheirConnections() {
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
        val grid = editor.findViewById<EditTouchfahrplanGridLayout>(R.id.tf2EditStaticGrid)
        assertTrue(grid.height > 0)

        // The grid's free cells hold plus tiles: each opens the add-tile dialog, whose picked station
        // becomes a tile; Zürich HB goes under Bern.
        app.idleUntil("the plus tiles") { plusTiles(grid).isNotEmpty() }
        addStation(app, grid, "ber", "Bern") { it.row == 0 && it.column == 0 }
        addStation(app, grid, "zür", "Zürich HB") { it.row == 1 && it.column == 0 }

        // Done closes the editor; the grid shows both tiles, and Bern dragged onto Zürich HB opens
        // the connections between them.
        app.tap(R.id.alternativeClose, editor)
        app.idleUntil("the editor closed") { app.fragments().none { it is EditModeDialogFragment } }
        val main = app.screen<TimetableTouchFragment>().childFragmentManager.fragments.filterIsInstance<TouchfahrplanFragment>().single()
        val tiles = main.requireView() as TouchfahrplanGridLayout
        app.idleUntil("the two tiles") { tile(tiles, "Bern") != null && tile(tiles, "Zürich HB") != null }
        app.idleUntil("the grid at rest") { atRest(tiles) }
        drag(tile(tiles, "Bern")!!, tile(tiles, "Zürich HB")!!)
        app.idle()
        val overview = app.screen<ConnectionOverviewFragment>().also { app.idle() }
        app.idleUntil("the connections") { overview.viewModel.connectionsFlow.value.any { it is ConnectionItem2 } }
        val texts = texts(overview.requireView())
        assertTrue(texts.toString(), texts.contains("Bern") && texts.contains("Zürich HB"))
    }

    @Test
    fun theSwipeHintOfAUserWhoClosedTheIntroductionStartsOnATile() {
        // A user closes the introduction and adds two station tiles in the editor.
        val first = AppStart()
        first.tap(R.id.tabPlanning)
        first.tap(all(first.screen<SearchTags>().requireView().findViewById<SbbTabLayout>(R.id.tabsLayout)).filterIsInstance<TabLayout.TabView>()[1])
        first.tap(R.id.onboardingButtonOk, first.screen<OnboardingFragment>().requireView())
        first.idleUntil("the introduction closed") { first.fragments().none { it is OnboardingFragment } }
        first.tap(R.id.openEditMode)
        val editor = first.screen<EditModeDialogFragment>().dialog!!.window!!.decorView
        first.idle()
        val editGrid = editor.findViewById<EditTouchfahrplanGridLayout>(R.id.tf2EditStaticGrid)
        first.idleUntil("the plus tiles") { plusTiles(editGrid).isNotEmpty() }
        addStation(first, editGrid, "ber", "Bern") { it.row == 0 && it.column == 0 }
        addStation(first, editGrid, "zür", "Zürich HB") { it.row == 1 && it.column == 0 }
        first.tap(R.id.alternativeClose, editor)
        first.idleUntil("the editor closed") { first.fragments().none { it is EditModeDialogFragment } }

        // Started again with the introduction done, the touch timetable shows the swipe hint at once.
        AppPreferences.get(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("onboarding-completed", true).commit()
        val app = AppStart()
        app.tap(R.id.tabPlanning)
        app.tap(all(app.screen<SearchTags>().requireView().findViewById<SbbTabLayout>(R.id.tabsLayout)).filterIsInstance<TabLayout.TabView>()[1])
        val hint = app.screen<OnboardingFragment>()
        app.idleUntil("the swipe hint") { hint.animatorSet != null }
        // The hint's image starts 8dp plus half its height up and left of the centre of an
        // upper-row tile.
        val image = hint.requireView().findViewById<View>(R.id.swipeDemo)
        val grid = (hint.parentFragmentManager.findFragmentByTag(TouchfahrplanFragment.TAG) as TouchfahrplanFragment).binding.content as TouchfahrplanGridLayout
        val offset = hint.resources.getDimensionPixelSize(R.dimen.tf2_dp8) + image.height / 2
        assertTrue(image.height > 0)
        val visible = hint.viewModel.getVisibleTiles()
        val centres = (hint.viewModel.filterAllTiles(visible) + visible).filter { it.row < 4 }.map {
            (grid.leftEdge(it.column) + grid.columnOffset(it.columnSpan) / 2) to (grid.topEdge(it.row) + grid.rowOffset(it.rowSpan) / 2)
        }
        assertTrue("${image.x + offset}, ${image.y + offset} in $centres", centres.any { (x, y) ->
            Math.abs(image.x + offset - x) < 1 && Math.abs(image.y + offset - y) < 1
        })
    }

    /** Whether the grid's tiles have moved and grown into place. */
    private fun atRest(grid: ViewGroup): Boolean =
        (0 until grid.childCount).map { grid.getChildAt(it) }.all { it.translationX == 0f && it.translationY == 0f && it.scaleX == 1f }

    /** The shown plus tiles of the editor's grid (a free cell's tile, ComponentFactory8). */
    private fun plusTiles(grid: EditTouchfahrplanGridLayout): List<View> =
        grid.preprocessedTileGrid.occupancy.tiles().filter { it.content is RemovableViewFactory }
            .mapNotNull { grid.findTileView(it) }.filter { it.isShown && it.width > 0 }

    /** Taps the plus tile that [where] picks, types [typed] in the add-tile dialog and taps its suggestion [station]. */
    private fun addStation(app: AppStart, grid: EditTouchfahrplanGridLayout, typed: String, station: String, where: (TileFrame) -> Boolean) {
        // The grid's tiles move and grow into place first, as a finger waits for them.
        app.idleUntil("the editor's grid at rest") { atRest(grid) }
        val plus = grid.preprocessedTileGrid.occupancy.tiles().first { it.content is RemovableViewFactory && where(it) }
        app.tap(grid.findTileView(plus))
        val add = app.screen<AddTileDialogFragment>().also { app.idle() }
        val dialog = add.requireDialog().window!!.decorView
        dialog.findViewById<SbbTextInputLayout>(R.id.textInput).editText.setText(typed)
        val places = dialog.findViewById<PickPlaceLayout>(R.id.pickLocationLayout).recyclerView
        app.idleUntil("the station $station") { viewWithText(places, station) != null }
        // A touch on a settling sheet takes the sheet, not the row.
        val sheet = BottomSheetBehavior.from(add.requireDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))
        app.idleUntil("the dialog at rest") { sheet.state != BottomSheetBehavior.STATE_SETTLING }
        app.tap(viewWithText(places, station)!!)
        app.idleUntil("the dialog closed") { app.fragments().none { it is AddTileDialogFragment } }
        app.idleUntil("the tile $station") { texts(grid).contains(station) }
    }

    /** The tile of the grid that shows [name]. */
    private fun tile(grid: ViewGroup, name: String): View? =
        (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { it.isShown && it.width > 0 && texts(it).contains(name) }

    /**
     * A finger put on [from]'s centre, moved in steps onto [to]'s centre and lifted there, each
     * event dispatched through the window (as AppStart.touch does a tap).
     */
    private fun drag(from: View, to: View) {
        fun centre(view: View): Pair<Float, Float> {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val root = IntArray(2).also { view.rootView.getLocationInWindow(it) }
            return (at[0] - root[0] + view.width / 2f) to (at[1] - root[1] + view.height / 2f)
        }
        assertTrue(from.isShown && from.width > 0 && to.isShown && to.width > 0)
        val (x0, y0) = centre(from)
        val (x1, y1) = centre(to)
        val root = from.rootView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float, time: Long) {
            val event = MotionEvent.obtain(down, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, x0, y0, down)
        for (step in 1..10) {
            send(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, down + step * 20L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        send(MotionEvent.ACTION_UP, x1, y1, down + 220L)
    }
}
