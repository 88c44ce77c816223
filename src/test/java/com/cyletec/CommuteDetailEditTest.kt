package com.cyletec

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.RouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.StopDto
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import java.time.DayOfWeek
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The commute detail's options: "edit" opens the route's edit form, the create form started from
 * that route (its save updates the route).
 */
@RunWith(RobolectricTestRunner::class)
class CommuteDetailEditTest {

    /** The tab's host the commute detail is shown in (its screens open in the same container, in its place). */
    class TabPage : BaseBindingFragment<ViewBinding>() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.fragmentContainer }

        override fun createBinding(view: View): ViewBinding? = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val route = CommutingRouteDto(
        id = "route-1",
        version = "2",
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
    fun editOptionOpensTheRouteEditForm() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.setContentView(FrameLayout(activity).apply { id = R.id.fragmentContainer })
        val page = TabPage()
        activity.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, page).commitNow()
        val detail = CommuteDetailFragment()
        detail.arguments = Bundle().apply { putString("ARG_COMMUTING_ROUTE_ID", route.id) }
        page.childFragmentManager.beginTransaction().add(page.requireView().id, detail).commitNow()

        // The route is not stored on this device, so the detail's own load ends in an error; the
        // route stands in for its answer.
        val end = System.currentTimeMillis() + 10_000
        while (detail.viewModel.errorState.value == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        detail.viewModel.routeState.value = route
        idle()

        // The header's options, then the "edit" row.
        detail.requireView().findViewById<View>(R.id.moreOptions).performClick()
        idle()
        val options = page.childFragmentManager.findFragmentByTag(ListDialog.CLASS_NAME) as ListDialog
        val edit = activity.getString(R.string.tf2_edit_label_title)
        val rows = options.requireView().findViewById<ViewGroup>(R.id.listItemContainer)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { (it as ViewGroup).findTextView()?.text?.toString() == edit }
        row.performClick()
        idle()

        val form = page.childFragmentManager.findFragmentByTag(CommuteCreateFragment.canonicalName)
        assertTrue("edit opened no edit form: $form", form is CommuteCreateFragment)
        // The form starts from the route and gives it back as it stands (same id and version).
        assertEquals(route, (form as CommuteCreateFragment).viewModel.buildRouteDto())
    }

    private fun ViewGroup.findTextView(): TextView? {
        for (i in 0 until childCount) {
            when (val child = getChildAt(i)) {
                is TextView -> return child
                is ViewGroup -> child.findTextView()?.let { return it }
            }
        }
        return null
    }
}
