package com.cyletec

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.state.ViewState
import ch.sbb.mobile.android.vnext.main.ticketsandtravelcards.views.SwissPassHeaderView
import ch.sbb.mobile.android.vnext.testing.AppStart
import ch.sbb.mobile.android.vnext.testing.StandInBackend
import ch.sbb.mobile.android.vnext.testing.SwissPassBrowser
import com.google.android.material.button.MaterialButton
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
import org.robolectric.Shadows.shadowOf

/**
 * The tickets tab lists the account's tickets of the stand-in once logged in (through the SwissPass
 * login's screens), none before, while the list rests at its top below the expanded header and its
 * login button; a row opens its carousel.
 */
// Taps are a finger's at a view's centre: the views are measured with native graphics, as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class TicketsTabTest {

    @get:Rule
    val backend = StandInBackend()

    /** The login outlives the test's application: the account is logged out, as a logout leaves it. */
    @After
    fun logOut() {
        val context = RuntimeEnvironment.getApplication()
        runBlocking { AccountManager.refreshTravelers(AccountManager.getInstance(context), context) }
    }

    /** The app from its start, logged in on the tickets tab through the SwissPass login's screens. */
    private fun loggedIn(): AppStart {
        SwissPassBrowser.install()
        return AppStart().also { SwissPassBrowser.loginFromTickets(it) }
    }

    // On a phone's screen (800 x 1600 px).
    @Test
    @Config(qualifiers = "w400dp-h800dp-xhdpi")
    fun accountTicketsAreListedOnlyAfterTheLogin() {
        SwissPassBrowser.install()
        val app = AppStart()
        app.tap(R.id.tabTickets)
        val list = app.screen<ValidTicketListFragment>()
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.ticketsAndAbosRecyclerView)
        fun items() = (recycler.adapter as TicketingListAdapter).items as List<*>

        // Never logged in: once the stand-in answered, no travel card and the empty tickets row.
        app.idleUntil("the tickets fetched") { list.ticketViewModel.loading.value == ViewState.Success }
        app.idle()
        assertEquals(listOf(NoAbosItem.INSTANCE, EmptyTicketsItem(false)), items().filter { it is NoAbosItem || it is EmptyTicketsItem || it is TicketItem2 })
        assertEquals(app.activity.getString(R.string.layout_tickets_no_abos), (recycler.findViewHolderForAdapterPosition(items().indexOf(NoAbosItem.INSTANCE))!!.itemView as TextView).text.toString())

        // Two seconds on with no touch, the list is still at its top and the header expanded: its
        // login button lies whole above the list's first row, where a touch at its centre lands.
        val end = SystemClock.uptimeMillis() + 2_000
        app.idleUntil("two seconds with no touch") { SystemClock.uptimeMillis() >= end }
        val header = list.requireView().findViewById<SwissPassHeaderView>(R.id.header)
        val login = header.findViewById<View>(R.id.setupButton)
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertEquals(0, recycler.computeVerticalScrollOffset())
        assertEquals(header.expandedHeight, header.currentCollapsibleViewHeight)
        assertTrue("the login button (${top(login)}+${login.height}) lies inside the header (${top(header)}+${header.height}) above the first row (${top(recycler.getChildAt(0))})",
            top(login) >= top(header) && top(login) + login.height <= minOf(top(header) + header.height, top(recycler.getChildAt(0))))

        // Logged in: the account's tickets.
        SwissPassBrowser.loginFromTickets(app)
        app.idleUntil("the account's tickets") {
            items().filterIsInstance<TicketItem2>().map { it.groupId }.containsAll(listOf("G-OI-1001", "G-OI-1002", "G-OI-2001"))
        }
    }

    @Test
    fun ticketRowOpensItsCarouselAndTheTicketsDetails() {
        val app = loggedIn()
        val carousel = openTicketGroup(app, "G-OI-1001")
        val page = app.screen<NativeTicketFragment>()
        assertEquals(carousel, page.parentFragment)
        val details = page.requireView().findViewById<View>(R.id.details)
        app.idleUntil("the ticket bound") { details.hasOnClickListeners() }

        app.tap(details)
        val sheet = app.screen<NativeTicketDetailDialogFragment>()
        val rows = sheet.requireView().findViewById<android.view.ViewGroup>(R.id.detailSection)
        val shown = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.value).text.toString() }
        assertEquals(listOf("T-1001", "O-1001"), shown)
    }

    @Test
    fun externalTicketShowsItsPartnersButton() {
        val app = loggedIn()
        openTicketGroup(app, "G-OI-2001")
        val page = app.screen<ExternalTicketFragment>()
        val button = page.requireView().findViewById<MaterialButton>(R.id.thirdPartyButton)
        app.idleUntil("the external ticket bound") { button.hasOnClickListeners() }
        assertEquals("Open partner app", button.text.toString())
        // The button lies below the page's fold: the page is scrolled to it, as a finger does.
        button.requestRectangleOnScreen(android.graphics.Rect(0, 0, button.width, button.height), true)
        app.idle()

        app.tap(button)
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://partner.example/tickets/T-2001", started.dataString)
    }
}

/** Opens the tickets tab and taps the row of the ticket group [groupId] once the stand-in's tickets are listed. */
fun openTicketGroup(app: AppStart, groupId: String): TicketCarouselFragment {
    app.tap(R.id.tabTickets)
    val list = app.screen<ValidTicketListFragment>()
    val recycler = list.requireView().findViewById<RecyclerView>(R.id.ticketsAndAbosRecyclerView)
    fun position() = ((recycler.adapter as TicketingListAdapter).items as List<*>).indexOfFirst { it is TicketItem2 && it.groupId == groupId }
    app.idleUntil("the row of $groupId") { position() >= 0 }
    // The list is rebuilt as the login's travel cards and tickets arrive: its row is touched once it rests.
    app.idleUntil("the tickets list at rest") { val before = position(); app.idle(); before == position() && !recycler.hasPendingAdapterUpdates() && !recycler.isAnimating }
    recycler.scrollToPosition(position())
    app.idle()
    app.idleUntil("the row of $groupId shown") { recycler.findViewHolderForAdapterPosition(position()) != null }
    app.tap(recycler.findViewHolderForAdapterPosition(position())!!.itemView)
    return app.screen()
}
