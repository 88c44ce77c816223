package ch.sbb.mobile.android.vnext.featurewidgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import ch.sbb.mobile.android.vnext.common.features.WidgetsFeature
import com.cyletec.HomeSection

/**
 * The home screen widgets feature: asks the widget providers of a section to redraw their widgets
 * after the data they show has changed.
 */
class WidgetsSbbFeature : WidgetsFeature {

    override fun updateAllWidgets(context: Context) {
        updateTicketWidgets(context)
        updateTripWidgets(context)
        updateCommutingWidgets(context, null)
    }

    fun updateTicketWidgets(context: Context) {
        updateWidgets(context, HomeSection.TICKET, null)
    }

    fun updateTripWidgets(context: Context) {
        updateWidgets(context, HomeSection.SAVED_TRIPS, null)
    }

    /**
     * Redraws the given commute widgets, or all of them when [appWidgetIds] is null.
     */
    fun updateCommutingWidgets(context: Context, appWidgetIds: IntArray?) {
        updateWidgets(context, HomeSection.COMMUTE_CONNECTIONS, appWidgetIds)
    }

    private fun updateWidgets(context: Context, section: HomeSection, appWidgetIds: IntArray?) {
        // A section without a provider in this build has no widgets to redraw.
        val provider = ComponentName(context.packageName, providerOf(section) ?: return)
        val ids = appWidgetIds ?: AppWidgetManager.getInstance(context).getAppWidgetIds(provider)
        if (ids.isEmpty()) {
            return
        }
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(intent)
    }

    /**
     * The provider (as declared in the manifest) that draws the section's widgets.
     */
    private fun providerOf(section: HomeSection): String? =
        when (section) {
            HomeSection.TICKET -> "ch.sbb.mobile.android.vnext.featurewidgets.ticket.TicketWidget"
            HomeSection.COMMUTE_CONNECTIONS -> "ch.sbb.mobile.android.vnext.featurewidgets.commute.CommuteWidget"
            HomeSection.SAVED_TRIPS -> null
        }
}
