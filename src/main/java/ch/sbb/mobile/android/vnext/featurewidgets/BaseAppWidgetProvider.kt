/*
 * Shared base for home-screen widget providers of one HomeSection type. It turns system update and
 * resize broadcasts into a saved pixel size followed by a subclass redraw, and it clears that
 * type's per-widget entries from WidgetSettings when widgets are removed. onUpdate and
 * onAppWidgetOptionsChanged both store the size, then call updateWidget, then onWidgetDataChanged,
 * and they block the broadcast thread until the suspend redraw ends. The lifecycle overrides are
 * final, so subclasses only supply updateWidget and may override onWidgetDataChanged.
 */
package ch.sbb.mobile.android.vnext.featurewidgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import com.cyletec.HomeSection
import com.cyletec.WidgetSettings
import com.cyletec.dpToPx
import com.cyletec.fail
import kotlinx.coroutines.runBlocking
import kotlin.math.roundToInt

/**
 * widgetType selects the WidgetSettings keys used for each instance; onDeleted and onDisabled call
 * fail() for any type other than TICKET, SAVED_TRIPS and COMMUTE_CONNECTIONS.
 */
abstract class BaseAppWidgetProvider(val widgetType: HomeSection) : AppWidgetProvider() {

    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val widgetSettings = WidgetSettings.from(context)
        runBlocking {
            // Ids the system sends may include ones no longer bound to this provider class, so
            // only those still reported by getAppWidgetIds are redrawn.
            for (appWidgetId in filterWidgetIds(this@BaseAppWidgetProvider, appWidgetManager, context, appWidgetIds)) {
                // A null size, from empty options or no usable dimension, leaves any earlier
                // stored size in place.
                getWidgetSize(context, appWidgetManager.getAppWidgetOptions(appWidgetId))?.let { widgetSettings.saveSize(widgetType, appWidgetId, it) }
                updateWidget(context, appWidgetManager, appWidgetId)
                onWidgetDataChanged(appWidgetManager, appWidgetId)
            }
        }
    }

    final override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        val size = getWidgetSize(context, newOptions)
        val widgetSettings = WidgetSettings.from(context)
        size?.let { widgetSettings.saveSize(widgetType, appWidgetId, it) }
        runBlocking {
            updateWidget(context, appWidgetManager, appWidgetId)
            onWidgetDataChanged(appWidgetManager, appWidgetId)
        }
    }

    final override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val widgetSettings = WidgetSettings.from(context)
        for (appWidgetId in appWidgetIds) {
            val widgetKey = WidgetSettings.widgetKey(widgetType, appWidgetId)
            // A copy of the stored map is edited and written back, so each deleted id costs one
            // full read and one full write of KEY_SIZE.
            val sizes = LinkedHashMap(widgetSettings.readMap("KEY_SIZE"))
            sizes.remove(widgetKey)
            widgetSettings.saveMap(sizes, "KEY_SIZE")
            when (widgetType) {
                HomeSection.TICKET -> {
                    val tickets = LinkedHashMap(widgetSettings.readMap("KEY_CURRENT_VISIBLE_TICKET"))
                    tickets.remove(widgetKey)
                    widgetSettings.saveMap(tickets, "KEY_CURRENT_VISIBLE_TICKET")
                }
                HomeSection.SAVED_TRIPS -> Unit
                HomeSection.COMMUTE_CONNECTIONS -> {
                    val routes = LinkedHashMap(widgetSettings.readMap("KEY_SELECTED_COMMUTING_ROUTE"))
                    routes.remove(widgetKey)
                    widgetSettings.saveMap(routes, "KEY_SELECTED_COMMUTING_ROUTE")
                }
                else -> fail()
            }
        }
    }

    /**
     * This runs once the last instance of this provider is gone, so whole type-specific preference
     * keys can go rather than single entries.
     */
    final override fun onDisabled(context: Context) {
        val widgetSettings = WidgetSettings.from(context)
        val preferences = widgetSettings.preferences
        // Keep only the sizes stored for other widget types
        val remainingSizes = widgetSettings.readMap("KEY_SIZE").filterNotTo(LinkedHashMap()) { (key, _) ->
            key.startsWith("appWidgetId-" + widgetType.name)
        }
        widgetSettings.saveMap(remainingSizes, "KEY_SIZE")
        when (widgetType) {
            HomeSection.TICKET -> preferences.edit().remove("KEY_CURRENT_VISIBLE_TICKET").apply()
            HomeSection.SAVED_TRIPS -> Unit
            HomeSection.COMMUTE_CONNECTIONS -> preferences.edit().remove("KEY_SELECTED_COMMUTING_ROUTE").apply()
            else -> fail()
        }
    }

    abstract suspend fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int)

    open fun onWidgetDataChanged(appWidgetManager: AppWidgetManager, appWidgetId: Int) {
    }

    /**
     * Builds a broadcast to the concrete subclass that carries the widget id. The intent's own URI
     * form becomes its data, so intents for different widgets are unequal under
     * Intent.filterEquals, and FLAG_UPDATE_CURRENT cannot overwrite another widget's
     * PendingIntent. Pass mutable as true for list templates, because fill-in extras need a
     * mutable PendingIntent from API 31.
     */
    fun getBroadcastPendingIntent(context: Context, action: String, appWidgetId: Int, mutable: Boolean): PendingIntent {

        val intent = Intent(context, this::class.java)

        return intent.run {
            this.action = action
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or (if (mutable) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            PendingIntent.getBroadcast(context, appWidgetId, this, flags)
        }
    }

    companion object {
        /**
         * This is the default for a missing size option; a 0 dimension fails the positive check
         * below and leads to the OPTION_APPWIDGET_SIZES fallback.
         */
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun getWidgetSize(context: Context, options: Bundle): Size? {
            if (!options.isEmpty) {
                var width: Int
                var height: Int
                val cfg = context.resources.configuration
                if (cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, INITIAL_VALUE)
                    width = dpToPx(width.toFloat(), context).toInt()
                    height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, INITIAL_VALUE)
                    height = dpToPx(height.toFloat(), context).toInt()
                } else {
                    width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, INITIAL_VALUE)
                    width = dpToPx(width.toFloat(), context).toInt()
                    height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, INITIAL_VALUE)
                    height = dpToPx(height.toFloat(), context).toInt()
                }
                if (width > 0 && height > 0) {
                    return Size(width, height)
                }
                // From API 31 the largest reported SizeF is used. For example, of 100x50 dp (area
                // 5000) and 80x80 dp (area 6400), the 80x80 entry is taken and its converted sides
                // are rounded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val sizes: List<SizeF>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        options.getParcelableArrayList(AppWidgetManager.OPTION_APPWIDGET_SIZES, SizeF::class.java)
                    } else {
                        options.getParcelableArrayList(AppWidgetManager.OPTION_APPWIDGET_SIZES)
                    }
                    if (sizes != null) {
                        // Largest area wins, the first one on ties
                        val size = sizes.maxByOrNull { it.width * it.height }
                        size?.let {
                            width = dpToPx(size.width, context).roundToInt()
                            height = dpToPx(size.height, context).roundToInt()
                            return Size(width, height)
                        }
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun filterWidgetIds(provider: BaseAppWidgetProvider, appWidgetManager: AppWidgetManager, context: Context, widgetIds: IntArray): List<Int> {
            val allWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, provider::class.java))
            return widgetIds.filter { it in allWidgetIds }
        }

        @JvmStatic
        fun getActivityPendingIntent(context: Context, intent: Intent, appWidgetId: Int): PendingIntent {
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            return PendingIntent.getActivity(context, appWidgetId, intent, flags)
        }
    }
}
