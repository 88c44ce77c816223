package com.cyletec

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.commutingRoutes
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ch.sbb.mobile.android.vnext.testing.ShadowFirebaseMessaging
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/**
 * The commute detail's options: "edit" opens the route's edit form, the create form started from
 * that route (its save updates the route).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFirebaseMessaging::class])
class CommuteDetailEditTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun editOptionOpensTheRouteEditForm() {
        val context = RuntimeEnvironment.getApplication()
        // No route stored on the device yet (the app's database outlives a test's application).
        TicketConfigRepository(3, context).delete(null, null)
        val app = AppStart()
        CommuteRouteTest.createRoute(app)
        app.idleUntil("the route saved") { backend.backend.commutingRoutes("device-1").isNotEmpty() }
        val saved = backend.backend.commutingRoutes("device-1").values.single()

        // The listed route opens its detail.
        val list = app.screen<CommuteListFragment>().also { app.idle() }
        val routes = list.requireView().findViewById<RecyclerView>(R.id.commuteListRecyclerView)
        app.idleUntil("the route listed") { routes.findViewHolderForAdapterPosition(0) != null }
        app.tap(routes.findViewHolderForAdapterPosition(0)!!.itemView)
        val detail = app.screen<CommuteDetailFragment>().also { app.idle() }
        app.idleUntil("the route read") { detail.viewModel.routeState.value?.id == saved.id && detail.requireView().findViewById<android.view.View>(R.id.moreOptions).isEnabled }

        // The header's options, then the "edit" row.
        app.tap(R.id.moreOptions, detail.requireView().findViewById(R.id.header))
        val edit = app.activity.getString(R.string.tf2_edit_label_title)
        val rows = app.screen<ListDialog>().also { app.idle() }.requireView().findViewById<ViewGroup>(R.id.listItemContainer)
        app.tap((0 until rows.childCount).map { rows.getChildAt(it) }.first { (it as ViewGroup).findTextView()?.text?.toString() == edit })

        // The form starts from the route and gives it back as it stands (same id and version).
        val form = app.screen<CommuteCreateFragment>().also { app.idle() }
        val route = form.viewModel.buildRouteDto()!!
        assertEquals(listOf(saved.id, saved.version, saved.from.id, saved.to.id), listOf(route.id, route.version, route.from.id, route.to.id))
        assertEquals(saved.daysOfWeek, route.daysOfWeek)
        assertEquals(saved.outwards.earliest to saved.outwards.latest, route.outwards.earliest to route.outwards.latest)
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
