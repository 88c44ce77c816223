package ch.sbb.mobile.android.vnext.main.plan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.viewpager2.widget.ViewPager2
import backend.departures
import backend.station
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.scrollToAndTap
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.texts
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.viewWithText
import ch.sbb.mobile.android.vnext.main.plan.modules.departuretable.table.DepartureTableRow
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import com.cyletec.ConnectionAdditionalDetailsFragment
import com.cyletec.DepartureTableDetailFragment
import com.cyletec.ModuleListDialogFragment
import com.cyletec.TimetableFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * The Plan tab's departure boards: a board added for a station through the board editor lists the
 * stand-in's next departures there, and a departure opens its journey's stops.
 * (On a phone-sized screen: the journey lists all its line's stops, up to six, which the default
 * 470 px lays out only in part.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DepartureBoardTest {

    @get:Rule
    val backend = StandInBackend()

    private fun rows(view: View): List<DepartureTableRow> = when (view) {
        is DepartureTableRow -> listOf(view).filter { it.isShown }
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Plan, then a board for Bern added through the board editor; the time just after Bern was picked. */
    private fun addBoardForBern(app: AppStart): LocalDateTime {
        app.tap(R.id.tabPlanning)
        val timetable = app.screen<TimetableFragment>().also { app.idle() }
        // The boards' edit button, then the list's add button: the board editor in add mode.
        // (The buttons stand under the boards: the page is scrolled to them first.)
        scrollToAndTap(app, timetable.requireView().findViewById(R.id.editDynamicModulesButton))
        val list = app.screen<ModuleListDialogFragment>().also { app.idle() }
        app.tap(R.id.addDepartureTableButton, list.requireDialog().window!!.decorView)
        val editor = app.screen<DepartureTableDetailFragment>().also { app.idle() }
        val from = editor.requireDialog().findViewById<SbbTextInputLayout>(R.id.from)
        from.editText.requestFocus()
        from.editText.setText("ber")
        val places = editor.requireDialog().findViewById<RecyclerView>(R.id.depDestSuggestionRecycler)
        app.idleUntil("the station Bern") { viewWithText(places, "Bern") != null }
        // The editor's sheet rises as its suggestions come: a finger that touches a moving sheet
        // takes the sheet, not the row, so the row is tapped once the sheet is at rest.
        val sheet = BottomSheetBehavior.from(editor.requireDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))
        app.idleUntil("the editor at rest") { sheet.state != BottomSheetBehavior.STATE_SETTLING }
        app.tap(viewWithText(places, "Bern")!!)
        val time = LocalDateTime.now()
        // The picked station stays under the suggestions until back closes them (the editor's back
        // closes its list, not the editor), which shows the form again.
        @Suppress("DEPRECATION") editor.requireDialog().onBackPressed()
        app.idle()
        val save = editor.requireDialog().findViewById<View>(R.id.saveDepartureTableButton)
        app.idleUntil("the save button") { save.isShown }
        app.tap(save)
        return time
    }

    @Test
    fun anAddedBoardListsTheStationsDeparturesAndOpensTheirStops() {
        val app = AppStart()
        val time = addBoardForBern(app)
        val timetable = app.screen<TimetableFragment>()

        // The new board is the last page of the boards; it lists the next departures at Bern.
        val pager = timetable.requireView().findViewById<ViewPager2>(R.id.dynamicModules)
        app.idleUntil("the new board") { (pager.adapter?.itemCount ?: 0) == 2 }
        pager.setCurrentItem(1, false)
        app.idleUntil("the departures laid out") { rows(pager).firstOrNull()?.let { it.width > 0 && it.height > 0 } == true }
        // (The board was asked between the two times: its first departure is the first after one of them.)
        val first = rows(pager).first()
        val expected = listOf(time, LocalDateTime.now()).map { backend.backend.departures(backend.backend.station("8507000"), it.truncatedTo(ChronoUnit.MINUTES), null) }
            .first { texts(first).contains(it.first().departure.format(DateTimeFormatter.ofPattern("HH:mm"))) }
        assertTrue(texts(first).toString(), texts(first).contains(expected.first().line.direction))

        // The first departure opens its journey: the stops of its line from Bern on.
        app.tap(first)
        val journey = app.screen<ConnectionAdditionalDetailsFragment>().also { app.idle() }
        val stops = expected.first().line.stops.map { it.station.name }
        app.idleUntil("the journey's stops") { texts(journey.requireView()).containsAll(stops) }
        assertEquals(stops, texts(journey.requireView()).filter { it in stops }.distinct())
    }

    @Test
    fun theChosenBoardStaysShownWhenTheScreenIsRecreated() {
        // A second board, added through the board editor.
        val app = AppStart()
        addBoardForBern(app)
        // The board pager of the current activity's resumed timetable (a recreation brings a new one).
        var activity: MainActivity = app.activity
        fun timetables(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + timetables(it.childFragmentManager) }
        fun pager() = timetables(activity.supportFragmentManager).filterIsInstance<TimetableFragment>()
            .last { it.isResumed }.requireView().findViewById<ViewPager2>(R.id.dynamicModules)
        app.idleUntil("both boards") { (pager().adapter?.itemCount ?: 0) >= 2 }
        pager().setCurrentItem(1, false)
        app.idle()

        // A configuration change (a rotation) builds the screen anew: the second board is shown again.
        val saved = Bundle()
        app.controller.pause().stop().saveInstanceState(saved).destroy()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        app.idleUntil("both boards again") { runCatching { (pager().adapter?.itemCount ?: 0) >= 2 }.getOrDefault(false) }
        app.idle()
        assertEquals(1, pager().currentItem)
    }
}
