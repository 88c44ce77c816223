package com.cyletec

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.RouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.StopDto
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox
import com.shawnlin.numberpicker.NumberPicker
import java.time.DayOfWeek
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The "edit route" screen: the create screen opened with a stored route (as the change screen's
 * button opens it) starts from that route, and the route it builds is that route, to be updated.
 */
@RunWith(RobolectricTestRunner::class)
class CommuteEditFormTest {

    private val route = CommutingRouteDto(
        id = "route-1",
        version = "3",
        createdAt = Instant.parse("2026-01-05T06:00:00Z"),
        outwards = RouteDto("07:00", "08:00"),
        backwards = null,
        from = StopDto("8503000", "Zürich HB", PlaceType.STATION),
        to = StopDto("8507000", "Bern", PlaceType.STATION),
        via0 = null,
        via1 = null,
        via2 = null,
        daysOfWeek = listOf(DayOfWeek.MONDAY),
    )

    @Test
    fun editFormStartsFromTheRoute() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
        val create = CommuteCreateFactory.create(route)
        activity.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, create).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = create.requireView()
        val depDest = view.findViewById<DepDestView>(R.id.commuteDepDestView)
        assertEquals("Zürich HB", depDest.getInputLayout(DepDestView.InputSlot.DEPARTURE).editText.text.toString())
        assertEquals("Bern", depDest.getInputLayout(DepDestView.InputSlot.DESTINATION).editText.text.toString())
        assertEquals(true, view.findViewById<SbbCheckbox>(R.id.dayMonday).isChecked)
        assertEquals(View.GONE, view.findViewById<View>(R.id.timeBackwards).visibility)
        // Unchanged, the form gives the route back as it stands (same id and version: saved, it is updated).
        assertEquals(route, create.viewModel.buildRouteDto())
    }

    @Test
    fun timePickerShowsARangeOverMidnightAsItsForwardSpan() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
        val create = CommuteCreateFactory.create(route.copy(outwards = RouteDto("23:30", "00:30")))
        activity.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, create).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        create.requireView().findViewById<View>(R.id.timeOutwards).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val range = activity.supportFragmentManager.findFragmentByTag(TimeRangePickerDialogFragment.TAG) as TimeRangePickerDialogFragment
        val window = range.requireDialog().window!!.decorView
        assertEquals(23, window.findViewById<NumberPicker>(R.id.startHourPicker).value)
        // 23:30 to 00:30 is one hour: duration index (60 - 5) / 5 = 11.
        assertEquals(11, window.findViewById<NumberPicker>(R.id.durationPicker).value)
    }
}
