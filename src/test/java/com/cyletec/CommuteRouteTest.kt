package com.cyletec

import android.Manifest
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.onboarding.SimplePagingOnboardingDialog
import ch.sbb.mobile.android.vnext.main.plan.PlaceSearchTest.Companion.scrollToAndTap
import ch.sbb.mobile.android.vnext.main.plan.TimetableSearchTest.Companion.pick
import ch.sbb.mobile.android.vnext.common.views.DepDestView
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.settled
import backend.commutingRoutes
import com.google.android.material.tabs.TabLayout
import com.shawnlin.numberpicker.NumberPicker
import java.time.DayOfWeek
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ch.sbb.mobile.android.vnext.testing.ShadowFirebaseMessaging
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Whether [text] is shown in this view or below it. */
private fun View.shows(text: String): Boolean = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

/** A commuting route set up on the Trips tab, saved, listed, opened and deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFirebaseMessaging::class])
class CommuteRouteTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun routeIsCreatedListedOpenedAndDeleted() {
        val context = RuntimeEnvironment.getApplication()
        // No route stored on the device yet (the app's database outlives a test's application).
        TicketConfigRepository(3, context).delete(null, null)
        val app = AppStart()
        createRoute(app)

        // Saved at the stand-in under the device's registration, with the blocked trip; back on the list.
        app.idleUntil("the route saved") { backend.backend.commutingRoutes("device-1").isNotEmpty() }
        val saved = backend.backend.commutingRoutes("device-1").values.single()
        assertEquals(listOf("8500010", "8507000", "1"), listOf(saved.from.id, saved.to.id, saved.version))
        assertEquals(listOf(DayOfWeek.MONDAY), saved.daysOfWeek)
        // The window picked on the wheels: from 07:00 for 65 minutes.
        assertEquals("07:00" to "08:05", saved.outwards.earliest to saved.outwards.latest)
        assertEquals(1, saved.outwards.blockedTrips.size)
        val shown = app.screen<CommuteListFragment>().also { app.idle() }
        val routes = shown.requireView().findViewById<RecyclerView>(R.id.commuteListRecyclerView)
        app.idleUntil("the route listed") { routes.findViewHolderForAdapterPosition(0) != null }

        // The card opens the route; its options delete it.
        app.tap(routes.findViewHolderForAdapterPosition(0)!!.itemView)
        val detail = app.screen<CommuteDetailFragment>().also { app.idle() }
        app.idleUntil("the route read") { detail.viewModel.routeState.value?.id == saved.id && detail.requireView().findViewById<View>(R.id.moreOptions).isEnabled }
        app.tap(R.id.moreOptions, detail.requireView().findViewById(R.id.header))
        val options = app.screen<ListDialog>().also { app.idle() }.requireView().findViewById<android.view.ViewGroup>(R.id.listItemContainer)
        val delete = app.activity.getString(R.string.delete)
        app.tap((0 until options.childCount).map { options.getChildAt(it) }.first { it.shows(delete) })
        app.tap(R.id.positive, app.screen<SimpleDialogFragment>().also { app.idle() }.requireView())
        app.idleUntil("the route deleted") { backend.backend.commutingRoutes("device-1").isEmpty() }
        assertTrue(app.screen<CommuteListFragment>().also { app.idle() }.isResumed)
    }

    /** Back at the route's detail twice, each time after two minutes away: the second reload comes while the first runs. */
    @Test
    fun routeReloadedTwiceShowsNoError() {
        TicketConfigRepository(3, RuntimeEnvironment.getApplication()).delete(null, null)
        val app = AppStart()
        createRoute(app)
        val routes = app.screen<CommuteListFragment>().also { app.idle() }.requireView().findViewById<RecyclerView>(R.id.commuteListRecyclerView)
        app.idleUntil("the route listed") { routes.findViewHolderForAdapterPosition(0) != null }
        app.tap(routes.findViewHolderForAdapterPosition(0)!!.itemView)
        val detail = app.screen<CommuteDetailFragment>().also { app.idle() }
        app.idleUntil("the connections") { detail.viewModel.connectionsState.value is CachedOutcome }
        repeat(2) {
            app.controller.pause()
            // Away two minutes (the screen's pause time as a clock two minutes on would leave it).
            detail.lastPauseTimestamp -= 120_000
            app.controller.resume()
        }
        app.idleUntil("the connections again") { detail.viewModel.connectionsState.value is CachedOutcome }
        app.idle()
        // The first return's load, cancelled by the second, leaves no error over the connections.
        assertEquals(null, detail.viewModel.errorState.value)
        assertEquals(View.GONE, detail.requireView().findViewById<View>(R.id.errorView).visibility)
    }

    /**
     * The app's notifications turned off: the commute notice switched on at the route's last step
     * offers the settings, whose button opens them.
     */
    @Test
    fun disabledNoticesDialogOpensTheSettings() {
        val context = RuntimeEnvironment.getApplication()
        TicketConfigRepository(3, context).delete(null, null)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val app = AppStart()
        createRoute(app, finish = false)
        app.tap(R.id.commuteDisruptionsSwitch, app.screen<CommuteNotificationFragment>().requireView())
        val dialog = app.screen<ErrorDialogFragment>().also { app.idle() }
        app.tap(R.id.positive, dialog.requireDialog().window!!.decorView)
        val started = generateSequence { shadowOf(app.activity).nextStartedActivity }.map { it.action }.toList()
        assertTrue("settings opened: $started", "android.settings.APPLICATION_DETAILS_SETTINGS" in started)
    }

    companion object {
        /**
         * Taps [wheel] as a finger does on its row under the picked value, through the window that
         * shows it: the wheel turns on by one step. It turns as its window's frames are drawn, which
         * Robolectric puts on no screen: the test draws them, one each 16 ms for a second and a half.
         */
        private fun tapNextRow(app: AppStart, wheel: NumberPicker) {
            app.settled(wheel)
            val at = IntArray(2)
            wheel.getLocationInWindow(at)
            val root = IntArray(2)
            wheel.rootView.getLocationInWindow(root)
            // The wheel shows three rows: the picked value in the middle, the next one under it.
            val x = at[0] - root[0] + wheel.width / 2f
            val y = at[1] - root[1] + wheel.height * 5f / 6f
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(time, time, action, x, y, 0)
                wheel.rootView.dispatchTouchEvent(event)
                event.recycle()
            }
            val frame = Canvas(Bitmap.createBitmap(wheel.rootView.width, wheel.rootView.height, Bitmap.Config.ARGB_8888))
            repeat(90) {
                app.idle(16)
                wheel.rootView.draw(frame)
            }
        }

        /**
         * A new commuter's first route from the Trips tab: the commute onboarding's pages, then
         * Basel SBB to Bern on Mondays, outwards only, from 07:00 for 65 minutes (picked on the time
         * range's wheels: the hour and the duration one step on from 06:00 and one hour), its first trip
         * blocked; it ends on the routes list once the route is saved at the stand-in (without
         * [finish], on its notification step).
         */
        fun createRoute(app: AppStart, finish: Boolean = true) {
            app.tap(R.id.tabTrips)
            val trips = app.screen<TripsRootFragment>().also { app.idle() }
            app.tap((trips.requireView().findViewById<View>(R.id.tabsLayout) as android.view.ViewGroup).getChildAt(0).let { it as TabLayout }
                .getTabAt(1)!!.view)
            val list = app.screen<CommuteListFragment>().also { app.idle() }
            app.tap(R.id.addCommuteButton, list.requireView())

            // The onboarding's pages, each continued, the last one done.
            val onboarding = app.screen<SimplePagingOnboardingDialog>().also { app.idle() }
            val pager = onboarding.requireView().findViewById<ViewPager2>(R.id.pager)
            assertEquals(2, pager.adapter!!.itemCount)
            repeat(2) { app.tap(R.id.continueButton, onboarding.requireDialog().window!!.decorView) }

            val create = app.screen<CommuteCreateFragment>().also { app.idle() }
            val depDest = create.requireView().findViewById<DepDestView>(R.id.commuteDepDestView)
            app.tap(depDest.getInputLayout(DepDestView.InputSlot.DEPARTURE).editText)
            val picker = app.screen<LocationPickerFragment>().also { app.idle() }
            pick(app, picker, R.id.departureInput, "bas", "Basel SBB")
            pick(app, picker, R.id.destinationInput, "ber", "Bern")
            app.idleUntil("the places back on the route") { create.isResumed && create.viewModel.buildRouteDto() != null }
            // (The form scrolls under the route's places: each is scrolled to first.)
            scrollToAndTap(app, create.requireView().findViewById(R.id.dayMonday))
            scrollToAndTap(app, create.requireView().findViewById(R.id.outwardsOnlySwitch))
            scrollToAndTap(app, create.requireView().findViewById(R.id.timeOutwards))
            val range = app.screen<TimeRangePickerDialogFragment>().also { app.idle() }.requireDialog().window!!.decorView
            tapNextRow(app, range.findViewById(R.id.startHourPicker))
            tapNextRow(app, range.findViewById(R.id.durationPicker))
            app.tap(app.settled(range.findViewById(R.id.timeRangePickerDone)))
            app.idleUntil("the picked window on the route") {
                create.isResumed && create.viewModel.buildRouteDto()?.outwards?.let { it.earliest to it.latest } == ("07:00" to "08:05")
            }
            app.tap(R.id.continueButton, create.requireView())

            // The trips of the window to restrict: the stand-in's departures from Basel SBB to Bern.
            val restrict = app.screen<CommuteRestrictFragment>().also { app.idle() }
            val connections = restrict.requireView().findViewById<RecyclerView>(R.id.connectionRecyclerView)
            app.idleUntil("the planned trips") { connections.findViewHolderForAdapterPosition(0) != null }
            app.tap(connections.findViewHolderForAdapterPosition(0)!!.itemView)
            app.tap(R.id.continueButton, restrict.requireView())
            val notification = app.screen<CommuteNotificationFragment>().also { app.idle() }
            if (finish) app.tap(R.id.finishButton, notification.requireView())
        }
    }
}
