package com.cyletec

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dialog.ListDialog
import ch.sbb.mobile.android.vnext.common.model.RefundState
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.ShadowFirebaseMessaging
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import ch.sbb.mobile.android.vnext.testing.settled
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout
import backend.refundRequests
import backend.savedTrips
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A ticket's refund, logged in, from its carousel's options to the request the stand-in receives. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class])
class RefundRequestTest {

    @get:Rule
    val backend = StandInBackend()

    /** The login outlives the test's application: the account is logged out, as a logout leaves it. */
    @After
    fun logOut() {
        val context = RuntimeEnvironment.getApplication()
        runBlocking { AccountManager.refreshTravelers(AccountManager.getInstance(context), context) }
    }

    private fun View.type(id: Int, text: String) = findViewById<SbbTextInputLayout>(id).editText.setText(text)

    /** A drop-down picker takes its taps on its foreground. */
    private fun AppStart.tapPicker(form: View, id: Int) = tap(form.findViewById<View>(id).findViewById<View>(R.id.foregroundView))

    @Test
    fun refundOfATicketBoughtTwiceIsSentWithItsDuplicateAndTrip() {
        SwissPassBrowser.install()
        val app = AppStart()
        // The account's tickets are a login's: logged in on the tickets tab through the login's screens.
        SwissPassBrowser.loginFromTickets(app)
        // The trip the ticket was bought for comes with the account's saved trips, synced as a trip is saved on the Plan tab.
        SavedTripTest.saveFirstConnection(app)
        val store = AccountManager.HOLDER.get(app.activity).savedTripsStore
        app.idleUntil("the ticket's trip on the device") { store.getTripsToSync().first.any { it.appId == "app-trip-1" } }
        val ticketTrip = backend.backend.savedTrips("device-1").getValue("app-trip-1").reconstructionContext
        val carousel = openTicketGroup(app, "G-OI-1001")
        app.idleUntil("the carousel's ticket") { carousel.carouselViewModel.ticketCarousel.value != null }
        val refund = app.activity.getString(R.string.label_purchassed_ticket_request_refund)
        fun openForm(): RefundFormFragment {
            app.tap(R.id.moreOptions, carousel.requireView())
            val row = app.screen<ListDialog>().requireView().findViewById<ViewGroup>(R.id.listItemContainer).getChildAt(0)
            assertEquals(refund, (row as ViewGroup).let { r -> (0 until r.childCount).map { r.getChildAt(it) }.filterIsInstance<TextView>().first().text.toString() })
            app.tap(app.settled(row))
            return app.screen()
        }
        // The form shows the ticket it refunds, in its field that cannot be edited.
        fun assertShowsTicket(form: View) = with(form.findViewById<SbbTextInputLayout>(R.id.ticketToRefundId)) {
            assertEquals(listOf("T-1001", false, false), listOf(text, isEnabled, editText.isEnabled))
        }
        // The form's sheet shows its title above its fields, and its close button closes it.
        val closed = openForm()
        val title = closed.requireView().findViewById<TextView>(R.id.title)
        assertEquals(refund, (app.settled(title) as TextView).text.toString())
        val (titleAt, fieldsAt) = listOf<View>(title, closed.requireView().findViewById(R.id.gpid)).map { v -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        assertTrue(titleAt < fieldsAt)
        assertShowsTicket(closed.requireView())
        app.tap(R.id.close, closed.requireView())
        app.idleUntil("the form closed") { !closed.isAdded }

        val form = openForm()
        val view = form.requireView()
        // The form's sheet slides in: its send button, under the scrolled fields, comes to rest first.
        app.settled(view.findViewById(R.id.sendRefundRequestButton))
        // Opened again, it asks the refund conditions again, under a new process.
        assertEquals("GP-1002", view.findViewById<TextView>(R.id.gpid).text.toString())
        assertShowsTicket(view)
        // The reason, from the reasons of the refund conditions.
        app.tapPicker(view, R.id.refundReasonDropDown)
        val reasons = app.screen<RefundReasonFragment>().binding!!.root as RecyclerView
        app.idleUntil("the reasons") { reasons.findViewHolderForAdapterPosition(0) != null }
        app.tap(app.settled(reasons.findViewHolderForAdapterPosition(0)!!.itemView))
        // The duplicate, picked from the other tickets of the account.
        app.tapPicker(view, R.id.ticketToRefundNewId)
        val picker = app.screen<TicketSelectionFragment>().requireView().findViewById<RecyclerView>(R.id.ticketRecyclerView)
        app.idleUntil("the tickets to pick") { picker.findViewHolderForAdapterPosition(0) != null }
        app.tap(app.settled(picker.findViewHolderForAdapterPosition(0)!!.itemView))
        assertEquals("T-1002", form.viewModel.selectedTicket.value)
        view.type(R.id.messageInput, "Bought twice by mistake")
        view.type(R.id.firstNameTextInput, "Anna")
        view.type(R.id.lastNameTextInput, "Muster")
        view.type(R.id.emailTextInput, "anna.muster@example.com")
        view.type(R.id.phoneTextInput, "+41 79 000 00 00")
        // The trip goes with the ticket.
        app.idleUntil("the trip offered") { view.findViewById<View>(R.id.deleteAssociatedTripLayout).visibility == View.VISIBLE }
        app.tap(R.id.deleteAssociatedTrip, view)
        assertShowsTicket(view)
        val send = view.findViewById<View>(R.id.sendRefundRequestButton)
        assertTrue(send.isEnabled)
        app.tap(send)

        app.idleUntil("the request sent") { backend.backend.refundRequests().isNotEmpty() }
        val sent = backend.backend.refundRequests().single()
        assertEquals("T-1001", sent.ticketId)
        assertEquals(listOf("DUPLICATE", "GP-1002", "T-1002", ticketTrip), with(sent.request) { listOf(reason, processId, ticketIdDuplicate, tripId) })
        // The carousel shows the ticket's refund as pending; the trip is deleted with it.
        app.idleUntil("the carousel told") { carousel.carouselViewModel.ticketCarousel.value?.tickets?.single()?.refundState == RefundState.PENDING }
        assertTrue(AccountManager.HOLDER.get(app.activity).savedTripsStore.getTripsToSync().second.any { it.appId == "app-trip-1" })
    }
}
