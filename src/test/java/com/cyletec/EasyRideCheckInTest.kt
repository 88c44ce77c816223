package com.cyletec

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import backend.easyRideMemory
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import ch.sbb.mobile.android.vnext.common.model.easyride.DogsAndBikes
import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView
import ch.sbb.mobile.android.vnext.common.views.SbbTabLayout
import ch.sbb.mobile.android.vnext.featureeasyride.dto.GtcAcceptance
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideHeaderView
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideSliderBoxView
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import ch.sbb.mobile.android.vnext.testing.row
import ch.sbb.mobile.android.vnext.testing.settled
import com.cyletec.model.domain.place.GeoPosition
import com.cyletec.model.domain.place.Stop
import com.cyletec.vibe.StopSelection
import com.cyletec.vibe.VibeSdk
import java.time.LocalDate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * EasyRide from the start: a logged-in account, near Bern, opens the EasyRide tab, accepts the terms
 * (the decision reaches the backend; the onboarding panel gives way to the check-in controls),
 * picks the account's Visa from the tab's payment card stack as
 * its EasyRide payment method, slides to check in (the
 * first ride's info first, then the travel token for Bern), opens the EasyRide ticket as the ticket
 * widget does (the travel token from Bern), slides back to check out, and the
 * journey's end shows the journey to Zürich HB with its price; the tickets tab's EasyRide history
 * lists today with that journey.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class EasyRideCheckInTest {

    @get:Rule
    val backend = StandInBackend()

    /** Drags the slider's circle from one end of its track to the other, as a finger does. */
    private fun AppStart.slide(slider: EasyRideSliderBoxView, toStop: Boolean) {
        val circle = slider.findViewById<View>(R.id.circleView)
        val from = if (toStop) 0f else slider.getMaxPosCircle()
        val to = if (toStop) slider.getMaxPosCircle() else 0f
        val time = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
            val event = MotionEvent.obtain(time, time, action, x - circle.x, 1f, 0)
            circle.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** Drags the circle to the check-out end; the finger then leaves the track upwards and lifts there. */
    private fun AppStart.slideAndLeave(slider: EasyRideSliderBoxView) {
        val circle = slider.findViewById<View>(R.id.circleView)
        val end = slider.getMaxPosCircle()
        val above = -2f * slider.height
        val time = SystemClock.uptimeMillis()
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 0f, 1f), Triple(MotionEvent.ACTION_MOVE, end, 1f),
                Triple(MotionEvent.ACTION_MOVE, end, above), Triple(MotionEvent.ACTION_UP, end, above))) {
            val event = MotionEvent.obtain(time, time, action, x - circle.x, y, 0)
            circle.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** The device, the login and EasyRide's state go: they outlive a test's application. */
    @After
    fun forgetTheAccount() = leaveNoAccount()

    @Test
    fun checkInAndOutEndsAJourneyThatTheHistoryLists() {
        val context = RuntimeEnvironment.getApplication()
        accountNearBern()
        val app = AppStart()
        SwissPassBrowser.loginFromTickets(app)
        val tab = acceptTerms(app, backend)
        val easyRide = tab.getEasyRideViewModel()
        val memory = backend.backend.easyRideMemory()
        assertEquals(GtcAcceptance.ACTIVE, memory.gtcDecisions.single().decision)
        assertEquals("2.5", memory.gtcDecisions.single().version)
        app.idleUntil("ready to check in at Bern") { easyRide.checkInState.value is ReadyState }
        // The onboarding panel has given way to the check-in controls.
        assertFalse(tab.requireView().findViewById<View>(R.id.onboardingWelcome).isShown)
        // The payment card stack opens the account's payment methods: its Visa is chosen.
        app.tap(R.id.creditCardStack, tab.requireView())
        val methods = app.screen<PaymentMethodSelectionDialog>()
        app.tap(app.settled(app.row(methods.dialog!!.findViewById(R.id.paymentMethodsRecyclerView), "Visa")))
        assertEquals(PaymentMethodType.VISA, tab.requireView().findViewById<SbbPaymentMethodsStackView>(R.id.creditCardStack).topPaymentMethod)

        // Check-in: the first ride's info comes first, its start button checks in at Bern.
        val slider = tab.requireView().findViewById<EasyRideSliderBoxView>(R.id.sliderBox)
        // A slide whose finger leaves the track before it lifts checks nothing in: the circle goes back.
        app.slideAndLeave(slider)
        app.idleUntil("the circle back at the start") { slider.findViewById<View>(R.id.circleView).x == 0f }
        assertTrue(app.fragments().none { it is ErrorDialogFragment })
        app.slide(slider, toStop = true)
        val firstRide = app.screen<ErrorDialogFragment>().also { app.idle() }
        app.tap(R.id.positive, firstRide.requireView())
        app.idleUntil("checked in") { easyRide.checkInInfo.value != null }
        assertEquals("Bern", PaymentPreferences.getInstance(context).getTravelToken()!!.mainTravelToken.checkinStationName)
        assertEquals("pm-1", synchronized(memory) { memory.checkIns.values.single().request.paymentCard.paymentCardId })

        // The EasyRide ticket (the intent the ticket widget sends while checked in) shows the travel token.
        app.controller.pause().newIntent((context as SbbApplication).buildEasyRideTicketIntent()).resume()
        app.idle()
        val ticket = app.screen<EasyRideTicketFragment>().also { app.idle() }
        assertEquals("Bern", ticket.requireView().findViewById<TextView>(R.id.ticketDepartureStation).text.toString())
        @Suppress("DEPRECATION") app.activity.onBackPressed()
        app.idle()
        app.tap(R.id.tabEasyride)

        // Check-out: the journey's end shows the journey and its price.
        app.slide(app.screen<EasyRideFragment>().also { app.idle() }.requireView().findViewById(R.id.sliderBox), toStop = false)
        val end = app.screen<JourneyEndFragment>().also { app.idle() }
        fun text(id: Int) = end.dialog!!.findViewById<TextView>(id).text.toString()
        app.idleUntil("the journey's price") { end.dialog?.findViewById<TextView>(R.id.journeyInvoicedPrice)?.text?.isNotEmpty() == true }
        assertEquals("Bern", text(R.id.checkinStation))
        assertEquals("Zürich HB", text(R.id.checkoutStation))
        // The login's traveller has the account's Half-Fare travelcard: the journey is charged at half fare.
        assertEquals("11.20", text(R.id.journeyInvoicedPrice))
        assertEquals(null, easyRide.checkInInfo.value)
        end.dismiss()
        app.idle()

        // The history: the tickets tab's expired list ends with the EasyRide history, whose today
        // row opens today's journeys.
        val history = openHistory(app)
        val days = history.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        app.idleUntil("the invoice days") { ((days.adapter as TicketingListAdapter).items as List<*>).any { it is PastTripDayItem } }
        @Suppress("UNCHECKED_CAST")
        val dayRows = (days.adapter as TicketingListAdapter).items as List<Any>
        val today = dayRows.indexOfFirst { it is PastTripDayItem && it.invoiceSummaryDto.day == LocalDate.now(DateTimeUtils.ZURICH_ZONE) }
        assertTrue("today is not listed: $dayRows", today >= 0)
        assertEquals(LocalDate.of(2024, 3, 5), dayRows.filterIsInstance<PastTripDayItem>()[1].invoiceSummaryDto.day)
        tapRow(app, days, today) { (it as PastTripDayViewHolder).binding.secondView }
        val day = app.screen<EasyRideDayHistoryFragment>().also { app.idle() }
        val trips = day.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        app.idleUntil("today's journeys") { (trips.adapter as MultiTypeAdapter).items.any { it is PastTripItem } }
        assertEquals(listOf("Bern – Zürich HB"), (trips.adapter as MultiTypeAdapter).items.filterIsInstance<PastTripItem>().map { it.journey.route })
    }

    @Test
    fun aReturningEasyRideUserIsReadyToCheckInOnTheTab() {
        // The account completed the EasyRide onboarding in the app's last run.
        accountNearBern()
        val lastRun = AppStart()
        SwissPassBrowser.loginFromTickets(lastRun)
        acceptTerms(lastRun, backend)
        lastRun.controller.pause().stop().destroy()

        val app = AppStart()
        app.tap(R.id.tabEasyride)
        val easyRide = app.screen<EasyRideFragment>().also { app.idle() }.getEasyRideViewModel()
        app.idleUntil("ready to check in at a stop") { (easyRide.checkInState.value as? ReadyState)?.nearbyStations?.isNotEmpty() == true }
        assertEquals(listOf("Bern"), (easyRide.checkInState.value as ReadyState).nearbyStations.map { (it as CheckInEvent).label })
    }

    @Test
    fun theHeadersEditButtonCountsTheDogsAndBikesAlong() {
        accountNearBern()
        val app = AppStart()
        SwissPassBrowser.loginFromTickets(app)
        val tab = acceptTerms(app, backend)
        app.idleUntil("ready to check in") { tab.getEasyRideViewModel().checkInState.value is ReadyState }
        // The header's edit button opens the traveller sheet: two dogs and a bike added, applied.
        val header = tab.requireView().findViewById<EasyRideHeaderView>(R.id.easyRideHeader).binding
        app.tap(header.editButton)
        val sheet = app.screen<TravelerSelectionFragment>()
        val sheetView = sheet.dialog!!.window!!.decorView
        val dogsPlus = sheetView.findViewById<View>(R.id.dogCounter).findViewById<View>(R.id.plus)
        app.tap(app.settled(dogsPlus))
        app.tap(dogsPlus)
        app.tap(sheetView.findViewById<View>(R.id.bikeCounter).findViewById(R.id.plus))
        app.tap(app.settled(sheetView.findViewById(R.id.applyButton)))
        app.idleUntil("the sheet closed") { !sheet.isAdded }
        // The header counts them (once it has read the traveller again).
        app.idleUntil("two dogs and a bike in the header") { listOf(header.primaryCounter.count, header.secondaryCounter.count) == listOf(2, 1) }
        // The app closes: its tab would otherwise go on taking the EasyRide events of the view model, which outlives it.
        app.controller.pause().stop().destroy()
    }

    @Test
    fun checkedInOnAnotherDeviceTheSliderChecksNothingIn() {
        accountNearBern()
        val app = AppStart().also { SwissPassBrowser.loginFromTickets(it) }
        val tab = acceptTerms(app, backend)
        val easyRide = tab.getEasyRideViewModel()
        app.idleUntil("ready to check in at Bern") { easyRide.checkInState.value is ReadyState }
        // The server ends the journey that the account started on another device; EasyRide then
        // tells the stops near Bern again.
        PaymentPreferences.getInstance(RuntimeEnvironment.getApplication()).setCheckedInOnAnotherDevice(CheckOutReason.CHECKED_IN_ON_ANOTHER_DEVICE)
        val bern = Stop.StopBuilder().setNameAndSourceId("Bern", "8507000").setPosition(GeoPosition(46.949, 7.4391)).build()
        VibeSdk.setNearbyStops(listOf(StopSelection("departure-bern", "8507000", "signed-bern", true, bern)))
        app.idleUntil("not ready: checked in elsewhere") { easyRide.checkInState.value is NotReadyState }
        // Not ready, the slider is disabled: a slide to the check-out end leaves its circle at the
        // start and checks nothing in.
        val slider = tab.requireView().findViewById<EasyRideSliderBoxView>(R.id.sliderBox)
        app.idleUntil("the slider disabled") { slider.findViewById<TextView>(R.id.circleText).text.isEmpty() }
        app.slide(slider, toStop = true)
        assertEquals(0f, slider.findViewById<View>(R.id.circleView).x)
        assertTrue(app.fragments().none { it is ErrorDialogFragment })
        assertEquals(null, easyRide.checkInInfo.value)
        val memory = backend.backend.easyRideMemory()
        assertTrue(synchronized(memory) { memory.checkIns.isEmpty() })
    }

    companion object {
        /** The device, the login and EasyRide's state go: they outlive a test's application. */
        fun leaveNoAccount() {
            VibeSdk.setNearbyStops(emptyList())
            val context = RuntimeEnvironment.getApplication()
            // The login ends as a logout ends it: the shared login state, the user's store, the
            // account's traveller and the login client's tokens go with the session (they outlive a
            // test's application too).
            runBlocking { AccountManager.refreshTravelers(AccountManager.getInstance(context), context) }
            PaymentPreferences.getInstance(context).getPreferences().edit().clear().commit()
            // The check-in manager and its state outlive a test's application as well.
            val easyRide = EasyRideViewModel.holder.get(context)
            easyRide.getStateMachine().setReadyToCheckInObserverEnabled(false)
            easyRide.updateCheckInState(IdleCheckInState)
            easyRide._status.update { it.copy(isOnboardingCompleted = false) }
            easyRide._dogsAndBikes.value = DogsAndBikes(0, 0)
        }

        /**
         * The browser for the account's login (SwissPassBrowser.loginFromTickets once the app has
         * started); the device lets EasyRide find stops and is near Bern.
         */
        fun accountNearBern() {
            val context = RuntimeEnvironment.getApplication()
            SwissPassBrowser.install()
            shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
            val bern = Stop.StopBuilder().setNameAndSourceId("Bern", "8507000").setPosition(GeoPosition(46.949, 7.4391)).build()
            VibeSdk.setNearbyStops(listOf(StopSelection("departure-bern", "8507000", "signed-bern", true, bern)))
            // The app's location service outlives a test's application: this start gets its own, which
            // reads this device's location.
            FeatureSettings.instance = null
            val locations = shadowOf(context.getSystemService(LocationManager::class.java))
            locations.setLocationEnabled(true)
            locations.setProviderEnabled(LocationManager.FUSED_PROVIDER, true)
            locations.simulateLocation(Location(LocationManager.FUSED_PROVIDER).apply {
                latitude = 46.949
                longitude = 7.4391
                accuracy = 5f
                time = System.currentTimeMillis()
            })
        }

        /** The EasyRide tab's onboarding for a logged-in account: the terms, ticked and confirmed (the decision reaches the stand-in). */
        fun acceptTerms(app: AppStart, backend: StandInBackend): EasyRideFragment {
            app.tap(R.id.tabEasyride)
            val tab = app.screen<EasyRideFragment>().also { app.idle() }
            app.tap(R.id.onboardingButton, tab.requireView())
            val terms = app.screen<EasyRideOnboardingAgbFragment>().also { app.idle() }
            // The terms' sheet is touched once it rests.
            app.tap(app.settled(terms.requireView().findViewById(R.id.termsCheckbox)))
            app.tap(app.settled(terms.requireView().findViewById(R.id.submitButton)))
            val memory = backend.backend.easyRideMemory()
            app.idleUntil("the terms decision sent") { synchronized(memory) { memory.gtcDecisions.isNotEmpty() } }
            return tab
        }

        /** The tickets tab's expired list, whose last row, the EasyRide history, opens the history by day. */
        fun openHistory(app: AppStart): EasyRideDailyHistoryFragment {
            app.tap(R.id.tabTickets)
            val tickets = app.screen<TicketsAndTravelcardsFragment>().also { app.idle() }
            val tabs = tickets.requireView().findViewById<SbbTabLayout>(R.id.tabsLayout)
            app.tap((0 until tabs.childCount).map { tabs.getChildAt(it) }.filterIsInstance<TabLayout>().single().getTabAt(1)!!.view)
            val expired = app.screen<ExpiredTicketListFragment>().also { app.idle() }
            val expiredList = expired.requireView().findViewById<RecyclerView>(R.id.ticketsAndAbosRecyclerView)
            app.idleUntil("the history row") { expiredList.adapter!!.itemCount > 0 && ((expiredList.adapter as TicketingListAdapter).items as List<*>).lastOrNull() is TicketEasyRideHistoryItem }
            tapRow(app, expiredList, expiredList.adapter!!.itemCount - 1) { it.itemView }
            return app.screen<EasyRideDailyHistoryFragment>().also { app.idle() }
        }

        /** Brings the row at [position] onto the screen and taps the view that [view] picks from it. */
        fun tapRow(app: AppStart, list: RecyclerView, position: Int, view: (RecyclerView.ViewHolder) -> View = { it.itemView }) {
            list.scrollToPosition(position)
            app.idleUntil("row $position shown") { list.findViewHolderForAdapterPosition(position) != null }
            app.tap(view(list.findViewHolderForAdapterPosition(position)!!))
        }
    }
}
