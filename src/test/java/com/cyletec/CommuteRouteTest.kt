package com.cyletec

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import backend.commutingRoutes
import com.google.android.material.tabs.TabLayout
import java.time.DayOfWeek
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Whether [text] is shown in this view or below it. */
private fun View.shows(text: String): Boolean = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

/** A commuting route set up on the Trips tab, saved, listed, opened and deleted. */
@RunWith(RobolectricTestRunner::class)
class CommuteRouteTest {

    @get:Rule
    val backend = StandInBackend()

    /** Types [text] into the picker's [input] field and taps the stand-in's place [name]. */
    private fun pick(app: AppStart, picker: LocationPickerFragment, input: Int, text: String, name: String) {
        val field = picker.requireView().findViewById<DepDestInputLayout>(input).editText
        field.requestFocus()
        field.setText(text)
        val list = picker.requireView().findViewById<RecyclerView>(R.id.depDestSuggestionRecycler)
        fun label() = ArrayList<View>().also { list.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        app.idleUntil("the place $name") { label() != null }
        // The row's click, from the place's name up to the view that takes it.
        var tapped: View = label()!!
        while (!tapped.hasOnClickListeners() && tapped.parent is View) tapped = tapped.parent as View
        tapped.performClick()
        app.idle()
    }

    @Test
    fun routeIsCreatedListedOpenedAndDeleted() {
        val context = RuntimeEnvironment.getApplication()
        // A returning user: the device is registered for pushes and has seen the commute onboarding.
        PushPreferences.DEFAULT_DESCRIPTOR.getInstance(context).saveRegistration("device-1", "token-1")
        context.getSharedPreferences("ch.sbb.mobile.android.repository.apppreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("KEY_COMMUTE_ONBOARDING_COMPLETED", true).commit()
        // No route stored on the device yet (the app's database outlives a test's application).
        TicketConfigRepository(3, context).delete(null, null)
        val app = AppStart()
        app.tap(R.id.tabTrips)
        val trips = app.screen<TripsRootFragment>()
        (trips.requireView().findViewById<View>(R.id.tabsLayout) as android.view.ViewGroup).getChildAt(0).let { it as TabLayout }
            .getTabAt(1)!!.view.performClick()
        val list = app.screen<CommuteListFragment>()
        list.requireView().findViewById<View>(R.id.addCommuteButton).performClick()

        // The route: Basel SBB to Bern on Mondays, outwards only, in the proposed window.
        val create = app.screen<CommuteCreateFragment>()
        val depDest = create.requireView().findViewById<DepDestView>(R.id.commuteDepDestView)
        depDest.getInputLayout(DepDestView.InputSlot.DEPARTURE).editText.performClick()
        val picker = app.screen<LocationPickerFragment>()
        pick(app, picker, R.id.departureInput, "bas", "Basel SBB")
        pick(app, picker, R.id.destinationInput, "ber", "Bern")
        app.idleUntil("the places back on the route") { create.isResumed && create.viewModel.buildRouteDto() != null }
        create.requireView().findViewById<View>(R.id.dayMonday).performClick()
        create.requireView().findViewById<View>(R.id.outwardsOnlySwitch).performClick()
        app.idle()
        create.requireView().findViewById<View>(R.id.continueButton).performClick()

        // The trips of the window to restrict: the stand-in's departures from Basel SBB to Bern.
        val restrict = app.screen<CommuteRestrictFragment>()
        val connections = restrict.requireView().findViewById<RecyclerView>(R.id.connectionRecyclerView)
        app.idleUntil("the planned trips") { connections.findViewHolderForAdapterPosition(0) != null }
        connections.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        app.idle()
        restrict.requireView().findViewById<View>(R.id.continueButton).performClick()
        val notification = app.screen<CommuteNotificationFragment>()
        notification.requireView().findViewById<View>(R.id.finishButton).performClick()

        // Saved at the stand-in under the device's registration, with the blocked trip; back on the list.
        app.idleUntil("the route saved") { backend.backend.commutingRoutes("device-1").isNotEmpty() }
        val saved = backend.backend.commutingRoutes("device-1").values.single()
        assertEquals(listOf("8500010", "8507000", "1"), listOf(saved.from.id, saved.to.id, saved.version))
        assertEquals(listOf(DayOfWeek.MONDAY), saved.daysOfWeek)
        assertEquals(1, saved.outwards.blockedTrips.size)
        val shown = app.screen<CommuteListFragment>()
        val routes = shown.requireView().findViewById<RecyclerView>(R.id.commuteListRecyclerView)
        app.idleUntil("the route listed") { routes.findViewHolderForAdapterPosition(0) != null }

        // The card opens the route; its options delete it.
        routes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = app.screen<CommuteDetailFragment>()
        app.idleUntil("the route read") { detail.viewModel.routeState.value?.id == saved.id }
        detail.requireView().findViewById<View>(R.id.header).findViewById<View>(R.id.moreOptions).performClick()
        app.idle()
        val options = app.screen<ListDialog>().requireView().findViewById<android.view.ViewGroup>(R.id.listItemContainer)
        val delete = app.activity.getString(R.string.delete)
        (0 until options.childCount).map { options.getChildAt(it) }
            .first { it.shows(delete) }.performClick()
        app.idle()
        app.screen<SimpleDialogFragment>().requireView().findViewById<View>(R.id.positive).performClick()
        app.idleUntil("the route deleted") { backend.backend.commutingRoutes("device-1").isEmpty() }
        assertTrue(app.screen<CommuteListFragment>().isResumed)
    }
}
