package ch.sbb.mobile.android.vnext.main.plan

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import com.cyletec.LocationPickerFragment
import com.cyletec.TimetableFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The Plan tab's place search: part of a station's name typed in the picker lists the stand-in's matching stations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaceSearchTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun typedTextListsTheMatchingStations() {
        val app = AppStart()
        app.tap(R.id.tabPlanning)
        val timetable = app.screen<TimetableFragment>().also { app.idle() }
        // The from field opens the place picker.
        app.tap(timetable.requireView().findViewById<DepDestInputLayout>(R.id.departureInput).editText)
        val picker = app.screen<LocationPickerFragment>().also { app.idle() }
        picker.requireView().findViewById<DepDestInputLayout>(R.id.departureInput).editText.setText("zur")
        val list = picker.requireView().findViewById<RecyclerView>(R.id.depDestSuggestionRecycler)
        app.idleUntil("the matching stations") { texts(list).any { it.startsWith("Zürich") } }
        assertEquals(listOf("Zürich Flughafen", "Zürich HB"), texts(list).filter { it.startsWith("Z") || it == "Bern" }.sorted())
    }

    companion object {
        /** The shown view with the text [text] in [view], or null. */
        fun viewWithText(view: View, text: String): View? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
            else -> null
        }

        /** Taps the text [text] shown in [view]: touches the nearest view around it that takes clicks. */
        fun tapText(view: View, text: String) {
            var target: View? = viewWithText(view, text) ?: throw AssertionError("no text $text")
            while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
            AppStart.touch(target ?: throw AssertionError("nothing takes a tap on $text"))
        }

        /**
         * Scrolls [view]'s page (as a finger swipes) until [view] is on the screen, then taps it:
         * for a view under the fold or under a header that the page scrolls away.
         */
        fun scrollToAndTap(app: AppStart, view: View) {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            app.idle()
            app.tap(view)
        }

        /** The texts shown in [view] and its children, in layout order. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() && view.isShown }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
