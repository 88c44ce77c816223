package ch.sbb.mobile.android.vnext.featurewidgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.AccountTicketsDto
import ch.sbb.mobile.android.vnext.common.dto.ScreenTicketRepresentationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDto
import ch.sbb.mobile.android.vnext.common.dto.TicketRepresentationsDto
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.featurewidgets.commute.CommuteWidget
import ch.sbb.mobile.android.vnext.featurewidgets.commute.configuration.CommuteWidgetConfigurationActivity
import ch.sbb.mobile.android.vnext.featurewidgets.ticket.TicketWidget
import androidx.recyclerview.widget.RecyclerView
import com.cyletec.TicketConfigRepository
import org.robolectric.Robolectric
import com.cyletec.AccountTicketRepository
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser

/**
 * The home screen's widgets as a launcher hosts them: it reads each widget's provider from the
 * manifest's meta-data, binds a widget id to the receiver with its size, and the receiver's
 * manifest entry gets the update broadcast; the widget then shows what the app stored: the ticket
 * widget the stored tickets, the commute widget the route that its configuration picked.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenWidgetsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(context)

    /** The stored tickets and the route go: the app's database outlives a test's application. */
    @After
    fun leaveNoTicketsOrRoutes() {
        runBlocking { AccountTicketRepository.FACTORY.get(context).saveAccountTickets(AccountTicketsDto(emptyList(), emptyList(), listOf("ticket-1", "ticket-2"))) }
        TicketConfigRepository(3, context).deleteRows("_id = ?", arrayOf("route-1"))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * A touch down and up at the centre of [view], dispatched through the window that shows it (as
     * a finger taps: a view with no size, or one under another, gets no tap).
     */
    private fun tap(view: View) {
        assertTrue("view $view is shown with room", view.isShown && view.width > 0 && view.height > 0)
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** The home screen's window that shows [widget] at 300 x 200 dp, as a launcher hosts it. */
    private fun hostOnHomeScreen(widget: View) {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val density = home.resources.displayMetrics.density
        home.setContentView(FrameLayout(home).apply { addView(widget, FrameLayout.LayoutParams((300 * density).toInt(), (200 * density).toInt())) })
        idle()
    }

    /** The provider attributes that the receiver's android.appwidget.provider meta-data names. */
    private fun providerInfo(receiver: ComponentName): Map<String, String> {
        val info = context.packageManager.getReceiverInfo(receiver, PackageManager.GET_META_DATA)
        val parser = context.resources.getXml(info.metaData.getInt("android.appwidget.provider"))
        while (parser.next() != XmlPullParser.START_TAG) Unit
        assertEquals("appwidget-provider", parser.name)
        return (0 until parser.attributeCount).associate { parser.getAttributeName(it) to parser.getAttributeValue(it) }
    }

    /** Binds [widgetId] to [receiver] at 300 x 200 dp and sends the update to the receiver's manifest entry. */
    private fun addAndUpdate(receiver: ComponentName, widgetId: Int) {
        val size = Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 300)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 300)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 200)
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 200)
        }
        manager.bindAppWidgetIdIfAllowed(widgetId, receiver, size)
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        )
        idle()
    }

    private fun ticket(id: String, dossier: String, from: OffsetDateTime) = TicketDto(
        ticketId = id, orderItemId = "$id-item", dossierId = dossier, validFrom = from.toString(), validUntil = from.plusHours(3).toString(),
        infoLine = "Bern – Zürich HB", b2b = false, displayInfo = TicketDisplayInfoDto(ticketTypeLine = "Point-to-point ticket"),
        representations = TicketRepresentationsDto(screenTicket = ScreenTicketRepresentationDto("QR:$id", ""), externalTicket = null, nativeTicket = null),
    )

    @Test
    fun ticketWidgetShowsTheStoredTicketsAndOpensTheFirst() {
        val now = OffsetDateTime.now()
        runBlocking {
            AccountTicketRepository.FACTORY.get(context)
                .saveAccountTickets(AccountTicketsDto(emptyList(), listOf(ticket("ticket-2", "dossier-2", now.minusMinutes(30)), ticket("ticket-1", "dossier-1", now.minusHours(1))), emptyList()))
        }
        val receiver = ComponentName(context, TicketWidget::class.java)
        assertEquals(R.layout.widget_ticket.toString(), providerInfo(receiver)["initialLayout"]?.removePrefix("@"))

        addAndUpdate(receiver, 7)

        val widget = shadowOf(manager).getViewFor(7)
        assertNotNull("the widget was not drawn", widget)
        // The first of the two stored tickets (the earlier one) is shown, the count tells both.
        assertEquals("1/2 " + context.getString(R.string.label_tickets), widget.findViewById<TextView>(R.id.ticketCount).text.toString())
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.navContainer).visibility)
        hostOnHomeScreen(widget)
        tap(widget.findViewById(android.R.id.background))
        val opened = shadowOf(context).nextStartedActivity
        assertEquals("ch.sbb.mobile.android.b2c_TICKET_DETAIL", opened.action)
        assertEquals("ticket-1", opened.getStringExtra("ch.sbb.mobile.android.b2c_TICKET_ID"))
    }

    @Test
    fun commuteWidgetConfiguredWithAStoredRouteShowsIt() {
        // A commuting route stored on this device, as the MyJourneys sync writes the CommutingRoutes table.
        TicketConfigRepository(3, context).insertRow(ContentValues().apply {
            put("_id", "route-1")
            put("from_id", "8507000"); put("from_displayname", "Bern"); put("from_type", PlaceType.STATION.toShortString())
            put("to_id", "8503000"); put("to_displayname", "Zürich HB"); put("to_type", PlaceType.STATION.toShortString())
            put("outwards_earliest", "07:00"); put("outwards_latest", "08:00"); put("outwards_blocked_trips", "[]")
            put("days_of_week", "[\"MONDAY\",\"TUESDAY\"]"); put("paused", 0); put("creation_timestamp", System.currentTimeMillis())
        })
        val receiver = ComponentName(context, CommuteWidget::class.java)
        val provider = providerInfo(receiver)
        assertEquals(R.layout.widget_commute.toString(), provider["initialLayout"]?.removePrefix("@"))
        addAndUpdate(receiver, 11)
        // Without a route the widget has no header.
        assertEquals(View.GONE, shadowOf(manager).getViewFor(11).findViewById<View>(R.id.commute_connections_header).visibility)

        // The configuration that the provider names lists the stored route; picking it updates the widget.
        val configure = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setComponent(ComponentName(context, provider.getValue("configure")))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 11)
        val configuration = Robolectric.buildActivity(CommuteWidgetConfigurationActivity::class.java, configure).setup().get()
        val routes = configuration.findViewById<RecyclerView>(R.id.commutingRoutesList)
        val end = System.currentTimeMillis() + 10_000
        while (routes.findViewHolderForAdapterPosition(0) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        tap(routes.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(Activity.RESULT_OK, shadowOf(configuration).resultCode)

        val widget = shadowOf(manager).getViewFor(11)
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.commute_connections_header).visibility)
        assertEquals("Bern", widget.findViewById<TextView>(R.id.commute_from).text.toString())
        assertEquals("Zürich HB", widget.findViewById<TextView>(R.id.commute_to).text.toString())
    }
}
