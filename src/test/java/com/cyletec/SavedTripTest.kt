package com.cyletec

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.savedTrips
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.main.MainActivity
import ch.sbb.mobile.android.vnext.main.plan.TimetableSearchTest
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.ShadowFirebaseMessaging
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A trip saved from its connection detail is listed in the Trips tab and opens from there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFirebaseMessaging::class])
class SavedTripTest {

    @get:Rule
    val backend = StandInBackend()

    @Test
    fun tripSavedFromItsDetailOpensFromTheTripsTab() {
        val context = RuntimeEnvironment.getApplication()
        // Tomorrow's IC 1 that leaves Genève at 07:32, from Bern to Zürich HB (the stand-in's trip id).
        val tripId = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "~0.452.3.4"
        // The connection detail, as a link to a trip opens it.
        val app = AppStart(Intent(context, MainActivity::class.java).setAction("ch.sbb.mobile.android.b2c_CONNECTION_DETAIL")
            .putExtra("ch.sbb.mobile.android.b2c_RECONSTRUCTION_CONTEXT", tripId))
        val detail = app.screen<ConnectionDetailFragment>().also { app.idle() }
        app.idleUntil("the trip loaded") { detail.viewModel.trip.value != null }

        // Its options save the trip; the save reaches the stand-in under the device's registration.
        saveTrip(app, detail)
        app.idleUntil("the trip saved at the stand-in") { backend.backend.savedTrips("device-1").isNotEmpty() }
        val saved = backend.backend.savedTrips("device-1").values.single()
        assertEquals(tripId, saved.reconstructionContext)

        // The Trips tab lists it; its card opens the saved trip's detail.
        app.tap(R.id.tabTrips)
        val list = app.screen<TripListFragment>().also { app.idle() }
        val trips = list.requireView().findViewById<RecyclerView>(R.id.tripListRecyclerView)
        fun card() = list.adapter.items.indexOfFirst { it is TripItem }.takeIf { it >= 0 }?.let { trips.findViewHolderForAdapterPosition(it) }
        app.idleUntil("the saved trip listed") { card() != null }
        app.tap(card()!!.itemView)
        fun opened() = app.fragments().lastOrNull { it is ConnectionDetailFragment && it !== detail && it.isResumed } as ConnectionDetailFragment?
        app.idleUntil("the saved trip opened") { opened()?.viewModel?.trip?.value != null }
        val opened = opened()!!
        assertEquals(tripId, opened.viewModel.trip.value!!.meta.id)
    }

    companion object {
        /** The Plan tab's first connection from Bern to Zürich HB, opened and saved from its detail: its trip id. */
        fun saveFirstConnection(app: AppStart): String {
            val picker = TimetableSearchTest.openPicker(app)
            TimetableSearchTest.pick(app, picker, R.id.departureInput, "ber", "Bern")
            TimetableSearchTest.pick(app, picker, R.id.destinationInput, "zür", "Zürich HB")
            val connections = app.screen<ConnectionOverviewFragment>().requireView().findViewById<RecyclerView>(R.id.connectionRecyclerView)
            fun first() = (0 until connections.childCount).map { connections.getChildViewHolder(connections.getChildAt(it)) }.firstOrNull { it is ConnectionViewHolder }
            app.idleUntil("the connection rows") { first() != null }
            app.tap(first()!!.itemView)
            val detail = app.screen<ConnectionDetailFragment>()
            app.idleUntil("the trip loaded") { detail.viewModel.trip.value != null }
            saveTrip(app, detail)
            return detail.viewModel.trip.value!!.meta.id
        }

        /** The connection [detail]'s options, their "save trip" row touched. */
        fun saveTrip(app: AppStart, detail: ConnectionDetailFragment) {
            app.tap(R.id.customActionHangryButton, detail.requireView())
            val options = app.screen<ListDialog>().also { app.idle() }.requireView().findViewById<android.view.ViewGroup>(R.id.listItemContainer)
            val save = app.activity.getString(R.string.label_mytrip_save_trip)
            app.tap((0 until options.childCount).map { options.getChildAt(it) }
                .first { row -> ArrayList<View>().also { row.findViewsWithText(it, save, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() })
        }
    }
}
