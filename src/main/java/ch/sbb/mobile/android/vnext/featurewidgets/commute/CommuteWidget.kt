/*
 * Widget provider for commute connections, where each instance shows one commuting route whose id
 * is stored in KEY_SELECTED_COMMUTING_ROUTE under the widget's key. updateWidget binds the list to
 * CommuteWidgetService, fills the header with the route's from and to names, and wires header and
 * row clicks. The service's factory supplies the rows, which onWidgetDataChanged refreshes after
 * each update. Row clicks come back as ACTION_CONNECTION_CLICK broadcasts, which onReceive turns
 * into a connection detail screen.
 */
package ch.sbb.mobile.android.vnext.featurewidgets.commute

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.featurewidgets.BaseAppWidgetProvider
import ch.sbb.mobile.android.vnext.main.MainActivity
import com.cyletec.HomeSection
import com.cyletec.TicketConfigRepository
import com.cyletec.TicketUtils2
import com.cyletec.WidgetSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommuteWidget : BaseAppWidgetProvider(HomeSection.COMMUTE_CONNECTIONS) {

    override suspend fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val widgetSettings = WidgetSettings.from(context)
        val widgetKey = WidgetSettings.widgetKey(HomeSection.COMMUTE_CONNECTIONS, appWidgetId)
        // Get assigned commuting route id
        val commutingRoute = widgetSettings.readMap("KEY_SELECTED_COMMUTING_ROUTE")[widgetKey]

        // Bind widget to commuting route
        val svcIntent = Intent(context, CommuteWidgetService::class.java)
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        svcIntent.putExtra("EXTRA_COMMUTING_ROUTE_ID", commutingRoute)
        // The data URI makes the service intent differ per widget and route, so the host keeps a
        // separate list adapter for each rather than reusing one bound to an equal intent.
        svcIntent.data = Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME))

        val remoteViews = RemoteViews(context.packageName, R.layout.widget_commute)
        remoteViews.setRemoteAdapter(R.id.commute_connections_list, svcIntent)
        remoteViews.setEmptyView(R.id.commute_connections_list, R.id.commute_connections_empty)

        // Without a route the list still binds, with a null route id, and the header is hidden,
        // but the click template is still set for the rows.
        if (commutingRoute == null) {
            remoteViews.setViewVisibility(R.id.commute_connections_header, View.GONE)
            val intent = getBroadcastPendingIntent(context, "ACTION_CONNECTION_CLICK", appWidgetId, true)
            remoteViews.setPendingIntentTemplate(R.id.commute_connections_list, intent)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            return
        }

        // The stored route (the CommutingRoutes table). Any failure leaves the route null and the
        // from and to labels empty.
        val travelDataStore = TicketConfigRepository(3, context)
        val route: CommutingRouteDto? = runCatching {
            withContext(Dispatchers.IO) {
                travelDataStore.query(null, "_id = ?", arrayOf(commutingRoute), null).use { cursor ->
                    if (cursor.moveToNext()) TicketUtils2.tripFromCursor(cursor).toCommutingRouteDto() else null
                }
            }
        }.getOrNull()
        // A host reapplies an update to the views it shows, so the header that a widget without a
        // route hid comes back.
        remoteViews.setViewVisibility(R.id.commute_connections_header, View.VISIBLE)
        remoteViews.setTextViewText(R.id.commute_from, route?.from?.name)
        remoteViews.setTextViewText(R.id.commute_to, route?.to?.name)

        (context.applicationContext as SbbApplication).let {
            // Tapping the header opens the commute detail for this route. NEW_TASK is needed
            // because a PendingIntent starts the activity outside any task, and CLEAR_TOP reuses
            // an existing MainActivity.
            val appIntent = Intent(it, MainActivity::class.java).apply {
                action = "ch.sbb.mobile.android.b2c_COMMUTE_DETAIL"
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("ch.sbb.mobile.android.b2c_COMMUTING_ROUTE_ID", commutingRoute)
            }
            val commuteDetailIntent = BaseAppWidgetProvider.getActivityPendingIntent(context, appIntent, appWidgetId)
            remoteViews.setOnClickPendingIntent(R.id.commute_connections_header, commuteDetailIntent)
            // This is mutable so each row's fill-in intent can add the reconstruction context
            // extra that onReceive reads.
            val connectionClickIntent = getBroadcastPendingIntent(context, "ACTION_CONNECTION_CLICK", appWidgetId, true)
            remoteViews.setPendingIntentTemplate(R.id.commute_connections_list, connectionClickIntent)

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super handles the standard widget broadcasts first, which leads to onUpdate,
        // onAppWidgetOptionsChanged and the others; only the custom click action is handled below.
        super.onReceive(context, intent)
        val app = context.applicationContext as SbbApplication
        when (intent.action) {
            "ACTION_CONNECTION_CLICK" -> {
                // Open the detail of the clicked connection
                val connectionReconstructionContext = intent.getStringExtra("EXTRA_CONNECTION_RECONSTRUCTION_CONTEXT")
                // A missing or blank context opens nothing.
                if (!connectionReconstructionContext.isNullOrBlank()) {
                    val activityIntent = Intent(app, MainActivity::class.java).apply {
                        action = "ch.sbb.mobile.android.b2c_CONNECTION_DETAIL"
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("ch.sbb.mobile.android.b2c_RECONSTRUCTION_CONTEXT", connectionReconstructionContext)
                    }
                    context.startActivity(activityIntent)
                }
            }
        }
    }

    /**
     * Makes the host ask the list's factory for fresh rows.
     */
    override fun onWidgetDataChanged(appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.commute_connections_list)
    }
}
