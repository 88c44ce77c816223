package com.cyletec

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.featurewidgets.commute.CommuteWidget

/**
 * Written from its caller CommuteWidgetConfigurationActivity (the route list of the commute
 * widget's configuration, MultiTypeAdapter kind 1): the tapped route becomes the widget's route
 * (the KEY_SELECTED_COMMUTING_ROUTE map that CommuteWidget reads and BaseAppWidgetProvider cleans
 * up), the widget is updated and the configuration ends with RESULT_OK for its widget id.
 */
class CommuteItemBinder(
    private val activity: Activity,
    private val appWidgetId: Int,
    private val context: Context,
    @Suppress("unused") private val kind: Int,
) : CommuteRouteClickListener {

    override fun onCommuteRouteClicked(route: Any?) {
        val routeId = (route as CommutingRouteDto).id ?: return
        val widgetSettings = WidgetSettings.from(context)
        val routes = LinkedHashMap(widgetSettings.readMap("KEY_SELECTED_COMMUTING_ROUTE"))
        routes[WidgetSettings.widgetKey(HomeSection.COMMUTE_CONNECTIONS, appWidgetId)] = routeId
        widgetSettings.saveMap(routes, "KEY_SELECTED_COMMUTING_ROUTE")

        // The widget draws itself again with the chosen route.
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
            component = ComponentName(context, CommuteWidget::class.java)
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
        }
        context.sendBroadcast(update)

        activity.setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        activity.finish()
    }
}
